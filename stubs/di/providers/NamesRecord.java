// Stand-in for a record of the layout engine shipped inside the ads SDK (not served).
package di.providers;

public final class NamesRecord {
}
