/*
 * Abstract base whose subclasses handle a target Uri using a parameter map and a JSON object.
 */
package deeplink;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public abstract class UrlHandler {
    public abstract void handle(Uri target, Map params, JSONObject jsonObject);
}
