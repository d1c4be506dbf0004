/*
 * Exposes a single text label for an object.
 */
package app.model;

public interface Labeled {
    String getLabel();
}
