/*
 * Factory that builds a new Model on every get, reached through one shared instance. The holder
 * class creates that instance the first time getInstance runs.
 */
package ui.state;

import dagger.internal.Factory;

public final class ModelProvider implements Factory {
    public static ModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Model newModel() {
        return new Model();
    }

    @Override
    public Model get() {
        return newModel();
    }

    private static abstract class InstanceHolder {
        private static final ModelProvider INSTANCE = new ModelProvider();
    }
}
