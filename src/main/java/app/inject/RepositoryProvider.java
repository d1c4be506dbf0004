/*
 * Factory for a Repository. get resolves only the RetryConfig and passes the other two providers
 * unresolved to ServiceModule.Provides.repository.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retry.RetryConfig;
import v4.Repository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryProvider implements Factory<Repository> {
  private final Provider primary;

  private final Provider secondary;

  private final Provider tertiary;

  public RepositoryProvider(Provider primary, Provider secondary,
      Provider tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public Repository get() {
    return provide((RetryConfig) primary.get(), secondary, tertiary);
  }

  public static RepositoryProvider create(Provider primary, Provider secondary,
      Provider tertiary) {
    return new RepositoryProvider(primary, secondary, tertiary);
  }

  public static Repository provide(RetryConfig primary, Provider secondary,
      Provider tertiary) {
    // A null from repository throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.Provides.repository(primary, secondary, tertiary));
  }
}
