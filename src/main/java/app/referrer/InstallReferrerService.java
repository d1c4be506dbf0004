/*
 * Binder interface for fetching install referrer data: callers pass a Bundle and get a Bundle
 * back. asInterface turns an IBinder into an implementation, and the proxy sends the call to the
 * service in another process.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderBase;
import app.binder.BinderProxy;
import app.ipc.ParcelUtils;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle paramBundle) throws RemoteException;

    abstract class InstallReferrerStub extends BinderBase implements InstallReferrerService {

        /**
         * Returns null for a null binder. It returns the local object when the binder's process
         * already implements this interface under that descriptor, and otherwise a proxy that
         * forwards calls over IPC.
         */
        public static InstallReferrerService asInterface(IBinder paramIBinder) {
            if (paramIBinder == null) {
                return null;
            }
            IInterface iInterface = paramIBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            }
            return new InstallReferrerProxy(paramIBinder);
        }

        public static class InstallReferrerProxy extends BinderProxy implements InstallReferrerService {

            InstallReferrerProxy(IBinder paramIBinder) {
                super(paramIBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle paramBundle) throws RemoteException {
                // Writes the argument bundle into a request parcel, sends it, and reads the result
                // Bundle from the reply. The reply parcel is recycled once the Bundle has been
                // read from it.
                Parcel request = obtainRequest();
                ParcelUtils.writeParcelable(request, paramBundle);
                Parcel reply = transactAndReadReply(request);
                paramBundle = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
                reply.recycle();
                return paramBundle;
            }
        }

    }
}
