/*
 * Keeps state values under string keys, together with an expiry time fixed at construction. The
 * package constructor without a map backs the store with an ArrayMap. putState replaces any value
 * already under the key, and getState returns null for a key never stored.
 */
package ui.state;

import androidx.collection.ArrayMap;

import java.util.Map;

public class StateStore {
    private final long expiryTime;
    private final Map states;

    StateStore(long expiryTime) {
        this(expiryTime, new ArrayMap());
    }

    public StateValue getState(String key) {
        return (StateValue) states.get(key);
    }

    Map getStates() {
        return states;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void putState(String key, StateValue stateValue) {
        this.states.put(key, stateValue);
    }

    StateStore(long expiryTime, Map map) {
        this.expiryTime = expiryTime;
        this.states = map;
    }

    public interface StateValue {
    }
}
