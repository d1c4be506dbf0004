/*
 * Shows an AppCompat PopupMenu anchored to whichever view is clicked, through the listener that
 * createClickListener returns. Each click builds a fresh menu and lets the MenuListener fill or
 * adjust it in onBeforeShow. The menu is then shown, onShown is called, and the menu is kept in
 * popupMenu.
 */
package ui.popupmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import menures.MenuAttrs;
import menures.MenuStyles;

public class FloatingMenuHelper {
   private final Context context;
   private final View anchorView;
   private final ViewGroup parentGroup;
   private PopupMenu popupMenu;
   private int gravity = 51;
   private int maxWidth = -1;
   private int alpha = 255;
   private int popupGravity = 83;
   private final int defStyleRes;
   private final int themeRes;
   private int defStyleAttr = MenuStyles.defaultStyle;
   private View[] itemViews = null;
   private View[] hiddenViews = null;
   private boolean isOpen = false;
   private MenuListener listener;

   public FloatingMenuHelper setMenuListener(MenuListener listener) {
      this.listener = listener;
      return this;
   }

   public FloatingMenuHelper setGravity(int gravity) {
      this.gravity = gravity;
      return this;
   }

   public View.OnClickListener createClickListener() {
      return v -> showPopup(v);
   }

   /**
    * Uses the default style and theme resources from MenuAttrs.
    */
   public FloatingMenuHelper(Context context, View anchorView, ViewGroup parentGroup) {
      this(context, anchorView, parentGroup, MenuAttrs.styleRes, MenuAttrs.themeRes);
   }

   /**
    * Makes a new PopupMenu on each call with popupGravity, replacing the one kept from the
    * previous click.
    */
   private void showPopup(View v) {
      PopupMenu popupMenu = new PopupMenu(v.getContext(), v, this.popupGravity);
      if (this.listener != null) {
         MenuListener listener = this.listener;
         if (listener != null) {
            // Called before show, so items added here appear in the menu.
            listener.onBeforeShow(popupMenu);
         }
      }

      popupMenu.show();
      if (this.listener != null) {
         MenuListener listener = this.listener;
         if (listener != null) {
            listener.onShown();
         }
      }

      this.popupMenu = popupMenu;
   }

   public FloatingMenuHelper(Context context, View anchorView, ViewGroup parentGroup, int defStyleRes, int themeRes) {
      this.context = context;
      this.anchorView = anchorView;
      this.parentGroup = parentGroup;
      this.defStyleRes = defStyleRes;
      this.themeRes = themeRes;
   }

   public interface MenuListener {
      void onBeforeShow(PopupMenu popupMenu);

      void onShown();

      /**
       * Supplies a no-op onShown, so implementers only need to write onBeforeShow.
       */
      abstract class MenuListenerAdapter implements MenuListener {
         @Override
         public void onShown() {
         }
      }
   }
}
