/*
 * Resolves this app's data-binding layouts to their generated binding classes. A static table
 * turns each layout resource id into a small case index. getDataBinder switches on that index,
 * checks the root view's tag string and builds the matching binding from the given component and
 * view. Layouts missing from the table yield null, so the lookup can go on in the two mappers that
 * collectDependencies returns. Adding a layout needs both a table entry and a case with the same
 * index.
 */
package ru.ixmevia.birthdays;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AboutActivityBindingImpl;
import app.ui.binding.AdsBannerBinding;
import app.ui.binding.AdsLayoutBindingImpl;
import app.ui.binding.BackgroundSettingsBindingImpl;
import app.ui.binding.ContactNameLayoutBinding;
import app.ui.binding.ContactSpinnerBinding;
import app.ui.binding.ContactSummaryBinding;
import app.ui.binding.EditTextBindingImpl;
import app.ui.binding.FilterSpinnersBinding;
import app.ui.binding.FontInputBinding;
import app.ui.binding.FontTextBinding;
import app.ui.binding.InsertActivityBinding;
import app.ui.binding.PreferenceColorBinding;
import app.ui.binding.PrefContactsFullBinding;
import app.ui.binding.PrefItemBindingImpl;
import app.ui.binding.PreferencesBinding;
import app.ui.binding.PreferencesBinding2;
import app.ui.binding.PreferencesScreenBinding;
import app.ui.binding.PrivacyPolicyBindingImpl;
import app.ui.binding.ReminderSettingsBinding;
import app.ui.binding.ReminderSwitchBinding;
import app.ui.binding.SeekBarBinding2;
import app.ui.binding.SeekBarPreferenceBinding;
import app.ui.binding.SeekBarRowBinding;
import app.ui.binding.SettingsFragmentBindingImpl;
import app.ui.binding.ShapeableImageBinding;
import app.ui.binding.ShapedTextBinding;
import app.ui.binding.SpinnerBinding;
import app.ui.binding.SpinnerPreferenceBinding;
import app.ui.binding.SwitchItemBindingImpl;
import app.ui.binding.WebScrollBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a case index from 1 to 30, and the initial capacity of 30 equals
   * the entry count. Index 0 is never stored, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as a layout it does not handle.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(30);
  static {
    // Each index must be unique and must have a case with the same number in getDataBinder.
    // Putting the same layout id twice would overwrite the earlier index.
    layoutIdToIndex.put(R.layout.activity_about, 1);
  layoutIdToIndex.put(R.layout.activity_insert, 2);
  layoutIdToIndex.put(R.layout.activity_license, 3);
  layoutIdToIndex.put(R.layout.activity_preferences_w2x1_names, 4);
  layoutIdToIndex.put(R.layout.activity_preferences_w4x1_birthday, 5);
  layoutIdToIndex.put(R.layout.activity_preferences_w4x1_listview, 6);
  layoutIdToIndex.put(R.layout.activity_privacypolicy, 7);
  layoutIdToIndex.put(R.layout.activity_start, 8);
  layoutIdToIndex.put(R.layout.activity_version, 9);
  layoutIdToIndex.put(R.layout.dialog_buycode, 10);
  layoutIdToIndex.put(R.layout.dialog_edit, 11);
  layoutIdToIndex.put(R.layout.fragment_pref_contacts, 12);
  layoutIdToIndex.put(R.layout.fragment_pref_decoration, 13);
  layoutIdToIndex.put(R.layout.fragment_pref_notify, 14);
  layoutIdToIndex.put(R.layout.fragment_pref_other, 15);
  layoutIdToIndex.put(R.layout.include_bg_group_month_alpha, 16);
  layoutIdToIndex.put(R.layout.include_bg_group_month_color, 17);
  layoutIdToIndex.put(R.layout.include_bg_group_month_font_size, 18);
  layoutIdToIndex.put(R.layout.include_bg_group_month_preview, 19);
  layoutIdToIndex.put(R.layout.include_insert_activity_date_death, 20);
  layoutIdToIndex.put(R.layout.include_insert_activity_date_fixed, 21);
  layoutIdToIndex.put(R.layout.include_insert_activity_date_move, 22);
  layoutIdToIndex.put(R.layout.include_preferences_font_size, 23);
  layoutIdToIndex.put(R.layout.include_preferences_mode_date, 24);
  layoutIdToIndex.put(R.layout.include_preferences_quant_row, 25);
  layoutIdToIndex.put(R.layout.include_preferences_quant_symbols, 26);
  layoutIdToIndex.put(R.layout.include_preferences_selectcolor, 27);
  layoutIdToIndex.put(R.layout.include_preferences_selectcolornotifytoday, 28);
  layoutIdToIndex.put(R.layout.include_preferences_widget_alpha, 29);
  // Highest index in use; a new layout would take 31 and needs a matching case.
  layoutIdToIndex.put(R.layout.include_preferences_widget_bg, 30);
  }
  /**
   * Returns two more mappers, the data-binding base adapters and the library module's own mapper,
   * which cover layouts outside this table. The list capacity of 2 matches the two mappers added.
   */
  @Override
  public List collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.ixmevia.lib.DataBinderMapperImpl());
    return result;
  }
  /**
   * Builds the binding for a single-root layout. The root view's tag must be the resource folder,
   * the layout name and a _0 suffix, and it picks between resource variants that share one layout
   * id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_insert gives 2, while a layout id from another module gives
    // 0.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // An index of 0 skips the switch, and the method ends by returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names. For example, activity_license builds
      // WebScrollBinding and activity_version builds ContactSummaryBinding, so this switch is
      // where to look up the class a layout gets.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is compared with equals against the Object tag, so only a String with
          // exactly this text matches. A tag of another type, or with a different folder or
          // suffix, falls through to the exception.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBindingImpl(component, view);
          }
          // A tag meant for another layout or variant raises IllegalArgumentException, and the
          // message carries the received tag.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_insert_0".equals(tag)) {
            return new InsertActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insert is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_license_0".equals(tag)) {
            return new WebScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_preferences_w2x1_names_0".equals(tag)) {
            return new PreferencesScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences_w2x1_names is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_preferences_w4x1_birthday_0".equals(tag)) {
            return new PreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences_w4x1_birthday is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_preferences_w4x1_listview_0".equals(tag)) {
            return new PreferencesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences_w4x1_listview is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_privacypolicy_0".equals(tag)) {
            return new PrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacypolicy is invalid. Received: " + tag);
        }
        // activity_start is the only layout here with two variants. The default folder builds
        // AdsLayoutBindingImpl and the landscape folder builds AdsBannerBinding, so the two
        // orientations get different binding classes.
        case  8: {
          if ("layout/activity_start_0".equals(tag)) {
            return new AdsLayoutBindingImpl(component, view);
          }
          // Checked only after the default tag has failed to match. A root tagged for any other
          // folder reaches the exception below.
          if ("layout-land/activity_start_0".equals(tag)) {
            return new AdsBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ContactSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_buycode_0".equals(tag)) {
            return new FontTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buycode is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new FontInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_pref_contacts_0".equals(tag)) {
            return new PrefContactsFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pref_contacts is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_pref_decoration_0".equals(tag)) {
            return new BackgroundSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pref_decoration is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_pref_notify_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pref_notify is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_pref_other_0".equals(tag)) {
            return new ReminderSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pref_other is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/include_bg_group_month_alpha_0".equals(tag)) {
            return new SeekBarPreferenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bg_group_month_alpha is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/include_bg_group_month_color_0".equals(tag)) {
            return new ShapeableImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bg_group_month_color is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/include_bg_group_month_font_size_0".equals(tag)) {
            return new SeekBarRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bg_group_month_font_size is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/include_bg_group_month_preview_0".equals(tag)) {
            return new ShapedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bg_group_month_preview is invalid. Received: " + tag);
        }
        // The three insert-screen date includes map to SwitchItemBindingImpl,
        // ReminderSwitchBinding and FilterSpinnersBinding in that order. Each has a single
        // accepted tag.
        case  20: {
          if ("layout/include_insert_activity_date_death_0".equals(tag)) {
            return new SwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_insert_activity_date_death is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/include_insert_activity_date_fixed_0".equals(tag)) {
            return new ReminderSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_insert_activity_date_fixed is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/include_insert_activity_date_move_0".equals(tag)) {
            return new FilterSpinnersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_insert_activity_date_move is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/include_preferences_font_size_0".equals(tag)) {
            return new SeekBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_font_size is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/include_preferences_mode_date_0".equals(tag)) {
            return new ContactSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_mode_date is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/include_preferences_quant_row_0".equals(tag)) {
            return new ContactNameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_quant_row is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/include_preferences_quant_symbols_0".equals(tag)) {
            return new EditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_quant_symbols is invalid. Received: " + tag);
        }
        // The two colour includes use different classes: selectcolor builds PrefItemBindingImpl
        // and selectcolornotifytoday builds PreferenceColorBinding.
        case  27: {
          if ("layout/include_preferences_selectcolor_0".equals(tag)) {
            return new PrefItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_selectcolor is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/include_preferences_selectcolornotifytoday_0".equals(tag)) {
            return new PreferenceColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_selectcolornotifytoday is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/include_preferences_widget_alpha_0".equals(tag)) {
            return new SpinnerPreferenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_widget_alpha is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/include_preferences_widget_bg_0".equals(tag)) {
            return new SpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preferences_widget_bg is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that has no entry in the table.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a known layout the first
   * view must carry a tag, and even then the method returns null for every layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
