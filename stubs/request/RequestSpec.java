// Stand-in for the view type of the layout engine shipped inside the ads SDK (not served) that extension binders get.
package request;

public interface RequestSpec {
}
