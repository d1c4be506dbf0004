// Stand-in for the ads SDK's mediation adapter base (not served).
package app.ads.base;

public abstract class AdAdapterBase {
}
