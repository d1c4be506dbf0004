/*
 * Server side of a Binder interface, paired with RemoteProxy. The constructor registers this
 * object under its descriptor, and onTransact vets each incoming call before passing it to the
 * subclass's onDispatch.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user call code go to the system handler first
        if (transactionCode > 16777215) {
            boolean handled = super.onTransact(transactionCode, data, reply, flags);
            if (handled) {
                return true;
            }
        } else {
            // User codes must carry the descriptor token that RemoteProxy writes; a mismatch
            // throws SecurityException before onDispatch runs.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return onDispatch(transactionCode, data, reply, flags);
    }

    protected abstract boolean onDispatch(int transactionCode, Parcel data, Parcel reply, int flags);

}
