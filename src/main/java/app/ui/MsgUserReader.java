/*
 * Turns one JSON object into MsgUserData for the JsonListParser base. It reads the "date" and
 * "msg" string fields and skips every other key.
 */
package app.ui;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;

import app.json.JsonListParser;

import app.logging.Logger;

import ru.ixmevia.lib.msguser.MsgUserData;

public abstract class MsgUserReader extends JsonListParser {
    public MsgUserReader(Context context, Logger logger) {
        super(context, logger);
    }

    @Override
    protected MsgUserData readItem(JsonReader reader) throws IOException {
        // A key that is absent leaves its field null in the result.
        String date = null;
        String msg = null;

        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            if ("date".equals(name)) {
                // nextString throws if this value is a JSON null, object or array.
                date = reader.nextString();
            }
            else if ("msg".equals(name)) {
                msg = reader.nextString();
            }
            else {
                // skipValue also skips nested objects or arrays, which keeps the reader aligned on
                // the next key.
                reader.skipValue();
            }
        }
        reader.endObject();

        return new MsgUserData(date, msg);
    }
}
