/*
 * Abstract binding for a privacy-policy screen. It exposes accept and decline buttons, their
 * container and a WebView as public final fields, and holds one variable, a PrivacyPolicyActivity,
 * which a subclass stores through setActivity() and uses to route clicks.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.ixmevia.birthdays.PrivacyPolicyActivity;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    public final Button acceptButton;
    public final Button declineButton;
    public final LinearLayout buttonLayout;
    public final WebView webView;
    protected PrivacyPolicyActivity activity;



    protected PrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount
            , Button acceptButton, Button declineButton, LinearLayout buttonLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.buttonLayout = buttonLayout;
        this.webView = webView;
    }
    public abstract void setActivity(PrivacyPolicyActivity activity);
}
