/*
 * Factory for a UrlHandler. On every get it fetches a Context and LinkParams from their providers
 * and passes them to ProvidersModule.urlHandler.
 */
package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import deeplink.LinkParams;
import deeplink.UrlHandler;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextBoundProvider implements Factory<UrlHandler> {
  private final Provider contextProvider;

  private final Provider prefsProvider;

  public ContextBoundProvider(Provider contextProvider,
      Provider prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UrlHandler get() {
    return provide((Context) contextProvider.get(), (LinkParams) prefsProvider.get());
  }

  public static ContextBoundProvider create(Provider contextProvider,
      Provider prefsProvider) {
    return new ContextBoundProvider(contextProvider, prefsProvider);
  }

  // The parameters are resolved values despite their names. Unlike the other provide methods here,
  // the result is not null-checked, so a null from urlHandler is returned as is.
  public static UrlHandler provide(Context contextProvider, LinkParams prefsProvider) {
    return ProvidersModule.urlHandler(contextProvider, prefsProvider);
  }
}
