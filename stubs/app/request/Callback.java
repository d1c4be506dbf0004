// Stand-in for the download callback of the layout engine shipped inside the ads SDK (not served).
package app.request;

public interface Callback {
}
