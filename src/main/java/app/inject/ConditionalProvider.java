/*
 * Factory for a ResultListener that chooses between two providers by a boolean. get resolves only
 * the condition and passes both branch providers unresolved to ConditionalFactory.create.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import provider.ResultListener;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConditionalProvider implements Factory<ResultListener> {
  private final Provider condition;

  private final Provider trueProvider;

  private final Provider falseProvider;

  public ConditionalProvider(Provider condition, Provider trueProvider,
      Provider falseProvider) {
    this.condition = condition;
    this.trueProvider = trueProvider;
    this.falseProvider = falseProvider;
  }

  @Override
  public ResultListener get() {
    // The Boolean is unboxed here, so a null from the condition provider throws
    // NullPointerException.
    return provide((Boolean) condition.get(), trueProvider, falseProvider);
  }

  public static ConditionalProvider create(Provider condition,
      Provider trueProvider, Provider falseProvider) {
    return new ConditionalProvider(condition, trueProvider, falseProvider);
  }

  public static ResultListener provide(boolean condition, Provider trueProvider,
      Provider falseProvider) {
    // checkNotNullFromProvides throws if the factory returns null, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        ConditionalFactory.create(condition, trueProvider, falseProvider));
  }
}
