// Stand-in for play-services-wearable's MessageOptions (not served): a message's priority, which
// has no effect on the in-process MessageClient stand-in.
package com.google.android.gms.wearable;

public class MessageOptions {
    public MessageOptions(int priority) {
    }
}
