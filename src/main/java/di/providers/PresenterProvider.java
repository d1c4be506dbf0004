/*
 * Dagger factory for Presenter. It keeps three providers, and on each get it pulls a NamesRecord,
 * a Boolean and a PresenterDependency from them in that order to build a new Presenter.
 */
package di.providers;

import dependency.PresenterDependency;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProvider implements Factory {
   private final Provider firstProvider;
   private final Provider secondProvider;
   private final Provider thirdProvider;

   public PresenterProvider(Provider firstProvider, Provider 
secondProvider, Provider thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   public static PresenterProvider create(Provider firstProvider, Provider 
secondProvider, Provider thirdProvider) {
      return new PresenterProvider(firstProvider, secondProvider, thirdProvider);
   }

   @Override
   public Presenter get() {
      // The Boolean is unboxed for providePresenter, so a null from the second provider throws a
      // NullPointerException.
      return PresenterProvider.providePresenter((NamesRecord)this.firstProvider.get(), (Boolean)this.secondProvider.get(), (PresenterDependency)this.thirdProvider.get());
   }

   public static Presenter providePresenter(NamesRecord namesRecord, boolean flag, PresenterDependency dependency) {
      return new Presenter(namesRecord, flag, dependency);
   }
}
