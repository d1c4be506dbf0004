/*
 * Dagger Factory that, on each get, takes the list from the wrapped Provider and wraps it in a new
 * ItemList.
 */
package app.view.binding;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ItemsProvider implements Factory {
  private final Provider provider;

  public ItemsProvider(Provider provider) {
    this.provider = provider;
  }

  public static ItemsProvider of(Provider listProvider) {
    return new ItemsProvider(listProvider);
  }

  public static ItemList create(List items) {
    return new ItemList(items);
  }

  @Override
  public ItemList get() {
    // The raw cast throws ClassCastException if the provider yields something other than a List.
    return ItemsProvider.create((List) this.provider.get());
  }

}
