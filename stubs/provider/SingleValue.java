// Stand-in for a value of the layout engine shipped inside the ads SDK (not served) built from a request.
package provider;

import spec.RequestSpec;

public final class SingleValue {
    private final RequestSpec request;

    public SingleValue(RequestSpec request) {
        this.request = request;
    }
}
