/*
 * Abstract binding that exposes five views of an ad layout as public final fields: a description
 * button and its layout, a logo image and two text views. It declares no bindable variables. The
 * constructor passes the binding component, root and observed-field count straight to
 * ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdsLayoutBinding extends ViewDataBinding {
    public final Button adsDescriptionButton;
    public final ImageView logoImage;
    public final RelativeLayout adsDescriptionLayout;
    public final TextView appNameText;
    public final TextView statusText;



    protected AdsLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , Button adsDescriptionButton, ImageView logoImage, RelativeLayout adsDescriptionLayout, TextView appNameText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.adsDescriptionButton = adsDescriptionButton;
        this.logoImage = logoImage;
        this.adsDescriptionLayout = adsDescriptionLayout;
        this.appNameText = appNameText;
        this.statusText = statusText;
    }
}
