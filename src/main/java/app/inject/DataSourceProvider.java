/*
 * Factory for a DataSource. get resolves a RetryScope and hands it to ProvidersModule.dataSource,
 * and a null result throws instead of being returned.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retry.RetryScope;
import source.DataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceProvider implements Factory<DataSource> {
  private final Provider provider;

  public DataSourceProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public DataSource get() {
    return provide((RetryScope) provider.get());
  }

  public static DataSourceProvider create(Provider provider) {
    return new DataSourceProvider(provider);
  }

  public static DataSource provide(RetryScope provider) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.dataSource(provider));
  }
}
