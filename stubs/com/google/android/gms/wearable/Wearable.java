// Stand-in for play-services-wearable's Wearable entry point (not served): hands out the
// in-process MessageClient stand-in.
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {
    private Wearable() {
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }
}
