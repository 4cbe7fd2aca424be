// Stand-in for play-services-wearable's MessageEvent (not served): a message a node sent.
package com.google.android.gms.wearable;

/**
 * Lacks the library's getRequestId.
 */
public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
