/*
 * Runnable that calls LocalAppSetIdClient.cleanUp with the client's context when its expiry is
 * set.
 */
package appset;

import com.google.android.gms.internal.appset.zzi;

import app.util.SystemTimeSource;

final class ServiceCleanupTask implements Runnable {

    final LocalAppSetIdClient client;

    ServiceCleanupTask(LocalAppSetIdClient client, zzi token) {
        this.client = client;
    }

    // Runs the cleanup once the expiry time has passed
    @Override
    public final void run() {
        long expiry = this.client.getExpiry();
        // -1 means no expiry; the check is strict, so cleanup runs only after the expiry
        // millisecond, not at it.
        if (expiry != -1 && SystemTimeSource.getInstance().currentTimeMillis() > expiry) {
            LocalAppSetIdClient.cleanUp(LocalAppSetIdClient.contextOf(this.client));
        }
    }
}
