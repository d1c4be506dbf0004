// Stand-in for the mapper type of the layout engine shipped inside the ads SDK (not served).
package function;

public interface Mapper {
}
