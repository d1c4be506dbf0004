// Stand-in for the request builder of the layout engine shipped inside the ads SDK (not served).
package app.request;

public final class RequestBuilder {
}
