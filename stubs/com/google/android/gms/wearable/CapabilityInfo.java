// Stand-in for play-services-wearable's CapabilityInfo (not served): the nodes with a capability.
package com.google.android.gms.wearable;

import java.util.Set;

/**
 * Lacks the library's getName.
 */
public interface CapabilityInfo {
    Set<Node> getNodes();
}
