// Stand-in for the background model of the layout engine shipped inside the ads SDK (not served).
package app.model;

public interface BgColorBinding {
}
