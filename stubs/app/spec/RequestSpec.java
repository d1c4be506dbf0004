// Stand-in for the view type of the layout engine shipped inside the ads SDK (not served) that a download is made for.
package app.spec;

public interface RequestSpec {
}
