/*
 * Decodes incoming binder transactions for the descriptor handed to RemoteStub. For codes 3, 4, 6,
 * 7 and 9 the parcelable arguments are read from data, code 8 is passed to onResolveAccount, and
 * any other code returns false. Code 8 is the only one that reaches a SignInCallbacks method.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;

public abstract class SignInCallbacksStub extends RemoteStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean onDispatch(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Arguments must be read in the order the caller wrote them, the connection result
            // before the zaa, or the second read would parse the wrong bytes.
            case 3: {
                ConnectionResult connectionResult = (ConnectionResult) ParcelUtils.readParcelable(data, ConnectionResult.CREATOR);
                zaa signInResult = (zaa) ParcelUtils.readParcelable(data, zaa.CREATOR);
                break;
            }
            case 4: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                onResolveAccount((zak) ParcelUtils.readParcelable(data, zak.CREATOR));
                break;
            }
            case 9:
                zag response = (zag) ParcelUtils.readParcelable(data, zag.CREATOR);
                break;
            default:
                return false;
        }

        // Each handled code writes an empty success reply, while returning false above marks the
        // code as not handled.
        reply.writeNoException();
        return true;
    }
}
