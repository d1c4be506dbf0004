/*
 * Dagger factory with one shared instance held in a lazily loaded holder, yet each get or create
 * call returns a new DefaultRetryConfig.
 */
package retry;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<DefaultRetryConfig> {

    public static SingletonFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static DefaultRetryConfig create() {
        return new DefaultRetryConfig();
    }

    @Override
    public DefaultRetryConfig get() {
        return create();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the factory is built on first
     * use without explicit locking.
     */
    private static abstract class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
