// Stand-in for the Play services IObjectWrapper proxy (not served under this name): a binder proxy for the
// IObjectWrapper descriptor over app.ipc.RemoteProxy; the interface declares no calls.
package dynamic;

import android.os.IBinder;

import app.ipc.RemoteProxy;

final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
