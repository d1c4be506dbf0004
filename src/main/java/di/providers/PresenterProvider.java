package di.providers;

import dependency.PresenterDependency;

import factory.Factory;

import provision.DependencyProvider;

/**
 * Every get() asks all three providers again, so each call builds a new Presenter.
 */
public final class PresenterProvider implements Factory {
   private final DependencyProvider firstProvider;
   private final DependencyProvider secondProvider;
   private final DependencyProvider thirdProvider;

   public PresenterProvider(DependencyProvider firstProvider, DependencyProvider 
secondProvider, DependencyProvider thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   public static PresenterProvider create(DependencyProvider firstProvider, DependencyProvider 
secondProvider, DependencyProvider thirdProvider) {
      return new PresenterProvider(firstProvider, secondProvider, thirdProvider);
   }

   @Override
   public Presenter get() {
      // The casts fix the provider order: NamesRecord, then Boolean, then PresenterDependency.
      // Swapping them throws ClassCastException, and a null Boolean fails on unboxing.
      return PresenterProvider.providePresenter((NamesRecord)this.firstProvider.get(), (Boolean)this.secondProvider.get(), (PresenterDependency)this.thirdProvider.get());
   }

   public static Presenter providePresenter(NamesRecord namesRecord, boolean flag, PresenterDependency dependency) {
      return new Presenter(namesRecord, flag, dependency);
   }
}
