/*
 * Binder interface wrapper for the IObjectWrapper descriptor. asInterface returns null for a null
 * binder, returns the local object when the binder lives in the same process, and otherwise wraps
 * the binder in an ObjectWrapperProxy.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteStub;

public interface ObjectWrapper extends IInterface {
    abstract class ObjectWrapperStub extends RemoteStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
