// Stand-in for play-services-wearable's MessageClient (not served): a send is delivered, on the
// main thread, to this app's own running WearableListenerService, as if a watch had sent it.
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public class MessageClient {
    MessageClient() {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        MessageEvent event = new MessageEvent() {
            @Override public String getPath() { return path; }
            @Override public byte[] getData() { return data; }
            @Override public String getSourceNodeId() { return nodeId; }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            for (WearableListenerService service : WearableListenerService.running) {
                service.onMessageReceived(event);
            }
        });
        return new Task<Integer>() {
        };
    }
}
