/*
 * Declares the GMS CLIENT_TELEMETRY feature at version 1, both singly and as a one-element array.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public abstract class GmsFeatures {

    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1);
    public static final Feature[] telemetryFeatures = { telemetryFeature };

}
