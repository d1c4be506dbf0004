package app.view.binding;

import java.util.List;

public final class ItemsProvider implements b6.c_2 {
  private final c6.a_2 provider;

  public ItemsProvider(c6.a_2 provider) {
    this.provider = provider;
  }

  public static ItemsProvider of(c6.a_2 listProvider) {
    return new ItemsProvider(listProvider);
  }

  public static ItemList create(List items) {
    return new ItemList(items);
  }

  /**
   * Wraps the list in a new ItemList on every call, so each get() returns a fresh wrapper around
   * whatever the provider returns now.
   */
  @Override
  public ItemList get() {
    return ItemsProvider.create((List) this.provider.get());
  }

}
