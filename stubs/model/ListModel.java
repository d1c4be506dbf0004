// Stand-in for the list model of an SDK's dependency graph (not served); provider.ResultListener receives its entries.
package model;

public final class ListModel {
    public interface Entry {
    }
}
