/*
 * Looks up one required LinearLayout child of an included layout and wraps it with the layout's
 * root. This is a single lookup in bind, with no model, no observed fields and no rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import ru.ixmevia.birthdays.R;

public final class AdmobIncludeBinding {
  private final View rootView;

  public final LinearLayout layoutAdmob;

  private AdmobIncludeBinding(View rootView, LinearLayout layoutAdmob) {
    this.rootView = rootView;
    this.layoutAdmob = layoutAdmob;
  }

  public static AdmobIncludeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_admob;
      LinearLayout layoutAdmob = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdmob == null) {
        break missingId;
      }

      return new AdmobIncludeBinding((View) rootView, layoutAdmob);
    }
    // Reached only when the lookup found nothing. The exception message names the missing id by
    // its resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
