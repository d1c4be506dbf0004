/*
 * Holds two empty marker interfaces; the private constructor keeps the class from being
 * instantiated.
 */
package app.events;

/**
 * Listener and callback types that MainActivity hands to the BillingManager. Their implementers
 * define no methods.
 */
public final class EventDispatcher {
    private EventDispatcher() {}

    public interface Listener {}

    public interface Callback {}
}
