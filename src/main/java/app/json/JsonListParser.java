/*
 * Reads a UTF-8 JSON array from a stream into a list, and each subclass decides how one element
 * becomes an object in readItem. parse wraps the stream in a JsonReader and hands it to readList.
 * If anything fails, it logs the error under the concrete class's name and returns an empty list
 * instead of throwing.
 */
package app.json;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.logging.DefaultErrorLogger;
import app.logging.Logger;

public abstract class JsonListParser {
    protected final Context context;
    protected final Logger store;

    public JsonListParser(Context context, Logger store) {
        this.context = context;
        // A null logger is replaced with a DefaultErrorLogger, so parse can always log.
        this.store = store == null ? new DefaultErrorLogger(context) : store;
    }

    protected abstract Object readItem(JsonReader reader) throws IOException;

    private List readList(JsonReader reader) throws IOException {
        final List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            // readItem must consume exactly one array element, or hasNext and endArray will see a
            // misaligned stream.
            list.add(readItem(reader));
        }
        reader.endArray();

        return list;
    }

    public List parse(InputStream is) {
        try (
            final JsonReader reader = new JsonReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        ) {
            return readList(reader);
        } catch (Exception e) {
            store.logError(e, this.getClass().getCanonicalName());
        }

        return new ArrayList<>(0);
    }
}
