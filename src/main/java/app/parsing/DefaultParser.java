package app.parsing;

import document.ParsedDocument;

import parser.DocumentFactory;

public abstract class DefaultParser {

    /**
     * Every call passes the same fixed second argument; callers can supply only the markup.
     */
    public static ParsedDocument parse(String html) {
        return DocumentFactory.create(html, "");
    }
}
