/*
 * Ties MsgUserReader to a context and the app-wide AppLogger singleton; all reading behaviour
 * comes from the superclass.
 */
package messages;

import android.content.Context;

import app.log.AppLogger;
import app.ui.MsgUserReader;

/**
 * Reads the developer-message server's answer, a JSON array of {"date", "msg"}, into
 * MsgUserData entries.
 */
public class DeveloperMessageParser extends MsgUserReader {
    public DeveloperMessageParser(Context context) {
        super(context, AppLogger.getInstance());
    }
}
