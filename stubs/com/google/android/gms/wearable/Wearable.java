// Stand-in for play-services-wearable's Wearable entry point (not served): hands out the
// in-process MessageClient and CapabilityClient stand-ins.
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {
    private Wearable() {
    }

    /**
     * Ignores context, which the library builds its client on.
     */
    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }
}
