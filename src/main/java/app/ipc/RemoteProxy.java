/*
 * Client side of a Binder interface. A subclass builds each request with obtainRequestParcel,
 * which stamps the interface descriptor as the token that RemoteStub.onTransact checks. It then
 * writes its arguments and sends the parcel with transactAndRead or transactOneway. Both send
 * methods take ownership of the data parcel and recycle it, so the caller must not touch it
 * afterwards.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final void transactAndRead(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionCode, data, reply, 0);
            // Any exception the remote side wrote into the reply is rethrown here as a local
            // exception, and the finally block still recycles both parcels.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * One-way call: no reply parcel. A RemoteException is rethrown unchecked.
     */
    protected final void transactOneway(int transactionCode, Parcel data) {
        try {
            try {
                remote.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
