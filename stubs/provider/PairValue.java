// Stand-in for a value of the layout engine shipped inside the ads SDK (not served) built from a request and a response.
package provider;

import spec.RequestSpec;
import spec.ResponseSpec;

public final class PairValue {
    private final RequestSpec request;
    private final ResponseSpec response;

    public PairValue(RequestSpec request, ResponseSpec response) {
        this.request = request;
        this.response = response;
    }
}
