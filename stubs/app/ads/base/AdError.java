// Stand-in for the ads SDK's ad error (not served).
package app.ads.base;

public final class AdError {
}
