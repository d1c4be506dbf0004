/*
 * Opens a web page for a clicked view, choosing the address from the view's id. Views with any
 * other id are ignored. The index passed to the constructor is only stored and returned by
 * getIndex, which ContentBindingImpl binds to its title view.
 */
package app.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.resources3.IdRes;

import app.util2.BrowserUtils;
import app.util2.PackageNameUtils;

public class LinkClickHandler {

    private final String vkName;
    private final Context context;

    private final int index;

    public LinkClickHandler(Context context, String vkName, int index) {
        super();
        this.context = context;
        this.vkName = vkName;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public void openLink(View v) {
        if(v==null) return;

        int id = v.getId();
        if (id == IdRes.telegramLink) {
            BrowserUtils.openUrl(context, "https://t.me/example_app_chat");
        } else if (id == IdRes.vkLink) {
            // With an empty or null name, no page is opened for this id.
            if(!TextUtils.isEmpty(vkName))
                BrowserUtils.openUrl(context, String.format("https://vk.com/%s", vkName));
        } else if (id == IdRes.siteLink) {
            // The path appends the app name from PackageNameUtils to the site base, joined by a
            // slash.
            BrowserUtils.openUrl(context, String.format("%s/%s", "https://www.appsite.example", PackageNameUtils.getAppName(context)));
        }
    }
}
