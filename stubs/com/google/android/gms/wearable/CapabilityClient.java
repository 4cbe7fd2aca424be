// Stand-in for play-services-wearable's CapabilityClient (not served). A watch is a device: here
// each running WearableListenerService of this process is a reachable node with every capability.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class CapabilityClient {
    public static final int FILTER_REACHABLE = 1;

    CapabilityClient() {
    }

    /**
     * nodeFilter is ignored here, while the library uses it to choose reachable or all nodes.
     */
    public Task<CapabilityInfo> getCapability(String name, int nodeFilter) {
        Set<Node> nodes = new HashSet<>();
        for (WearableListenerService service : WearableListenerService.running) {
            String id = service.getClass().getName();
            nodes.add(() -> id);
        }
        return Tasks.forResult(() -> nodes);
    }
}
