package app.pages;

/**
 * A page of a PageView.
 */
public interface Page {
}
