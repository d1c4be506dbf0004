// Stand-in for the value callback of the layout engine shipped inside the ads SDK (not served): it maps a property's new value.
package function;

public interface Callback {
    Object invoke(Object value);
}
