// Stand-in for play-services-wearable's WearableListenerService (not served). A watch is a
// device: here the service receives what the MessageClient stand-in sends in this process.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WearableListenerService extends Service {
    static final CopyOnWriteArrayList<WearableListenerService> running = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        running.add(this);
    }

    @Override
    public void onDestroy() {
        running.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, while the library's service gives one through which the system
        // delivers events.
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
