package com.solvino.buzzkill.background.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Subclasses observe a lifecycle; ON_CREATE must come before ON_DESTROY, because onDestroy needs
 * the scope that onCreate assigns.
 */
public abstract class BasePresenter<V> implements LifecycleObserver {
    public V view;

    public CoroutineScope scope;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Reads the default dispatcher; the value is not used
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Create a coroutine scope that lives for the lifetime of this view
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain().getImmediate()));
    }

    // Clean up when the view is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A destroy with no earlier create leaves scope null, which ends in an exception rather
        // than a silent return.
        CoroutineScope currentScope = scope;
        if (currentScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        // Cancelling the scope stops every coroutine launched in it; the null cause means a plain
        // cancellation.
        CoroutineScopeKt.cancel(currentScope, null);
    }
}
