// Stand-in for a style of the layout engine shipped inside the ads SDK (not served): its corner radii by key.
package app.model;

import java.util.Map;

public final class StyleDeclaration {
    public Map radius;
}
