// Stand-in for the deep-link settings of an SDK's dependency graph (not served).
package deeplink;

public final class LinkParams {
}
