// Stand-in for the data module of an SDK's dependency graph (not served); AppComponent.Builder takes it.
package data;

public final class DataModule {
}
