// Stand-in for play-services-wearable's MessageClient (not served): a send is delivered, on the
// main thread, to every running WearableListenerService of this process: this app's own, as if a
// watch had sent it, and a watch's, where one stands in for a watch.
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {
    MessageClient() {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        MessageEvent event = new MessageEvent() {
            @Override public String getPath() { return path; }
            @Override public byte[] getData() { return data; }
            // Reports the addressed node as the source, while the library gives the sending node's
            // id.
            @Override public String getSourceNodeId() { return nodeId; }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            for (WearableListenerService service : WearableListenerService.running) {
                service.onMessageReceived(event);
            }
        });
        return Tasks.forResult(0);
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data, MessageOptions options) {
        return sendMessage(nodeId, path, data);
    }
}
