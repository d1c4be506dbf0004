/*
 * Parses HTML with Jsoup, treating null input as an empty string.
 */
package app.parsing;

import org.jsoup.nodes.Document;

import org.jsoup.Jsoup;

public abstract class DefaultParser {

    public static Document parse(String html) {
        return Jsoup.parse(html == null ? "" : html, "");
    }
}
