// Stand-in for play-services-tasks' Task (not served): the result type of the wearable
// MessageClient stand-in, which completes each send at once.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
