/*
 * Styles a TabLayout tied to a ViewPager2. setupTabs colors the bar and indicator and adds a
 * listener that moves the pager and recolors titles. applyTabStyle gives each tab a custom
 * TextView title. The listener recolors only tabs that already have a custom view, so
 * applyTabStyle must run for its colors to show.
 */
package app.util2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.ViewIds;

import com.google.android.material.tabs.TabLayout;

/**
 * Класс для работы с тамбами
 */
public abstract class TabLayoutUtils {

    /**
     * Настройка отображения табов в зависимости от выбранного таба
     */
    public static void setupTabs(final ViewPager2 viewPager, TabLayout tabLayout, int selectedIndicatorColor, int selectedTabColor, int titleTabColor, int darken, int tabIndicator) {

        tabLayout.setBackgroundColor(ResourceUtils.getColor3(tabLayout.getContext(), ResourceIds.tabBackground));
        tabLayout.setSelectedTabIndicator(tabIndicator);
        // Any nonzero darken value lowers the indicator color's brightness by 20 through
        // ColorUtils.adjustBrightness; 0 keeps the color as given.
        tabLayout.setSelectedTabIndicatorColor(darken!=0?ColorUtils.adjustBrightness(selectedIndicatorColor, -20):selectedIndicatorColor);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            private void setTitleColor(TabLayout.Tab tab, @ColorInt int titleColor) {
                if (tab == null) return;
                View view = tab.getCustomView();
                // Tabs without a custom view are left unchanged. The cast assumes the custom view
                // is a TextView, as applyTabStyle sets it.
                if(view!=null) {
                    TextView tv = (TextView) view;
                    tv.setTextColor(titleColor);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                setTitleColor(tab, selectedTabColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTitleColor(tab, titleTabColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection repeats the same handling as selection.
                viewPager.setCurrentItem(tab.getPosition());
                setTitleColor(tab, selectedTabColor);
            }

        });
    }

    public static void applyTabStyle(@NonNull AppCompatActivity activity, TabLayout tabLayout, @ColorInt int colorSelectedTab, @ColorInt int colorTab, Typeface typeface) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(LayoutIds.tabTitle, null);
                // The custom view is the inner TextView found in the inflated layout, not the
                // layout root. Its first color follows isSelected, so it matches what the listener
                // sets later.
                tv = (TextView) tv.findViewById(ViewIds.tabTitleText);
                tab.setCustomView(tv);
                tv.setText(tab.getText());
                tv.setTypeface(typeface);
                tv.setTextColor(tab.isSelected() ? colorSelectedTab : colorTab);
            }
        }
    }

}
