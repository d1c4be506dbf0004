/*
 * Exposes KEY, the single CancelKeyImpl instance, as the Configurable.Options value that job
 * cancellation passes to configure.
 */
package app.cancel;

import app.ads.api.Configurable;

public interface CancelKey extends Configurable.Configured {

  final CancelKeyImpl KEY = CancelKeyImpl.INSTANCE;

  final class CancelKeyImpl implements Configurable.Options {
    static final CancelKeyImpl INSTANCE = new CancelKeyImpl();

    private CancelKeyImpl() {
    }
  }

}
