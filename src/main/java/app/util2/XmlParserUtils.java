/*
 * Creates an XmlPullParser from the default XmlPullParserFactory and sets it to read the given
 * string. The caller advances it with next() and handles parse errors.
 */
package app.util2;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Утилиты для работы с XML парсером.
 */
public abstract class XmlParserUtils {

    public static XmlPullParser createParser(String xml) throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }

}
