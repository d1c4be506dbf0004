/*
 * Base for binder proxies that call a remote service: newRequestParcel starts a request with the
 * interface token, a subclass writes its arguments, and transact sends it and waits for the reply.
 * transact recycles both parcels, so callers must not touch the request parcel afterwards.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AbstractServiceProxy implements IInterface {
   
    private final IBinder remote;

    private final String descriptor;

    protected AbstractServiceProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected final void transact(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                // readException rethrows any exception the service wrote into the reply, and the
                // catch below passes it on unchecked.
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
