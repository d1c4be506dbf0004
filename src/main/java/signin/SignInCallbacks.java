/*
 * Binder callback interface with one method taking a zak; SignInCallbacksStub decodes incoming
 * calls into it.
 */
package signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onResolveAccount(zak resultAccount);
}
