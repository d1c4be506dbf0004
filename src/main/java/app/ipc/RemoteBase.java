/*
 * Abstract ValueBase subclass whose no-argument constructor always passes 0 to its superclass.
 */
package app.ipc;

import app.common.ValueBase;

public abstract class RemoteBase extends ValueBase {

    protected RemoteBase() {
        super(0);
    }

}
