// Stand-in for play-services-wearable's Node (not served): a connected device.
package com.google.android.gms.wearable;

/**
 * Lacks getDisplayName and isNearby.
 */
public interface Node {
    String getId();
}
