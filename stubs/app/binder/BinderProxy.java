// Stand-in for the proxy base of the install-referrer library's binder helpers (kept internal in the served AAR): requests carry the remote's descriptor, and call 1 returns
// its reply once the remote's exception, if any, is rethrown.
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    private final IBinder remote;

    protected BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected Parcel obtainRequest() throws RemoteException {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(remote.getInterfaceDescriptor());
        return request;
    }

    protected Parcel transactAndReadReply(Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, request, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
