// Stand-in for a record type of the layout engine shipped inside the ads SDK (not served).
package providers;

public interface NamesRecord {
}
