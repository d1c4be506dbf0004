/*
 * Base type for content values; Text holds a string and returns it from toString.
 */
package tree;

public abstract class Content {

    protected Content() { }

    public static final class Text extends Content {

        private final String text;

        public Text(String text) {
            super();
            this.text = text;
        }

        @Override
        public String toString() {
            // Formatting with "%s" turns a null text into the string "null" instead of failing.
            return String.format("%s", text);
        }
    }
}
