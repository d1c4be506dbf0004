/*
 * Appends a map of strings to a builder as one JSON object. Keys and values are quoted with
 * JSONObject.quote, and null values become JSON null.
 */
package app.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Set;

public abstract class JsonMapWriter {
    public static void writeMap(StringBuilder builder, HashMap<String, String> methodParams) {
        builder.append("{");
        // first suppresses the comma before the first entry, giving for example
        // {"a":"1","b":null}. An empty map gives {}. Entries follow HashMap iteration order.
        boolean first = true;
        final Set<String> keys = methodParams.keySet();

        for (String key : keys) {
            if (!first) builder.append(",");
            String val = methodParams.get(key);

            builder.append(JSONObject.quote(key)).append(":");

            if (val == null) {
                builder.append("null");
            } else {
                builder.append(JSONObject.quote(val));
            }

            first = false;
        }

        builder.append("}");
    }
}
