/*
 * Factory for a RetryExecutor. get resolves only the RetryConfig; the second and third providers
 * reach ServiceModule.Provides.retryExecutor unresolved, so that method decides whether and when
 * to call them.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retry.RetryConfig;
import retry.RetryExecutor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GraphProvider implements Factory<RetryExecutor> {
  private final Provider primary;

  private final Provider secondary;

  private final Provider tertiary;

  public GraphProvider(Provider primary, Provider secondary,
      Provider tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public RetryExecutor get() {
    return provide((RetryConfig) primary.get(), secondary, tertiary);
  }

  public static GraphProvider create(Provider primary, Provider secondary,
      Provider tertiary) {
    return new GraphProvider(primary, secondary, tertiary);
  }

  public static RetryExecutor provide(RetryConfig primary, Provider secondary,
      Provider tertiary) {
    // A null from retryExecutor throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(ServiceModule.Provides.retryExecutor(primary, secondary, tertiary));
  }
}
