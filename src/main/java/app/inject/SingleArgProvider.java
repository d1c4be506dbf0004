/*
 * Factory for an Interactor. It resolves a Repository on each get and passes it to
 * InteractorModule.Provides.interactor; a null result throws instead of being returned.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import v4.Interactor;
import v4.Repository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleArgProvider implements Factory<Interactor> {
  private final Provider provider;

  public SingleArgProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Interactor get() {
    return provide((Repository) provider.get());
  }

  public static SingleArgProvider create(Provider provider) {
    return new SingleArgProvider(provider);
  }

  public static Interactor provide(Repository provider) {
    return Preconditions.checkNotNullFromProvides(
        InteractorModule.Provides.interactor(provider));
  }
}
