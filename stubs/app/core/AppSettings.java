// Stand-in for the configuration type of the layout engine shipped inside the ads SDK (not served) that factory.TabsBinderFactory resolves.
package app.core;

public interface AppSettings {
}
