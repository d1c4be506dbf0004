/*
 * Root dependency graph that hands out a widget component builder and feature flags; its Builder
 * takes a Context and a DataModule before build.
 */
package app.inject;

import android.content.Context;

import data.DataModule;
import retry.FeatureFlags;

public interface AppComponent {
  WidgetComponent.WidgetBuilder getWidgetBuilder();

  FeatureFlags getSettings();

  interface Builder {
    Builder setContext(Context context);

    Builder setDataModule(DataModule module);

    AppComponent build();
  }
}
