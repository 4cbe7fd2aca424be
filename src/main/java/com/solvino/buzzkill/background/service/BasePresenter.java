package com.solvino.buzzkill.background.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import checks.NullChecks;

import coroutine.DispatcherPool;
import coroutine.Scope;

import dispatching.MainDispatcherHolder;

import jobs.JobFactory;

import kotlinx.coroutines.CoroutineScopeKt;

import scheduling.DefaultDispatcher;

/**
 * Subclasses observe a lifecycle; ON_CREATE must come before ON_DESTROY, because onDestroy needs
 * the scope that onCreate assigns.
 */
public abstract class BasePresenter<V> implements LifecycleObserver {
    public V view;

    public Scope scope;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Reads the default dispatcher; the value is not used
        DefaultDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
        // Create a coroutine scope that lives for the lifetime of this view
        scope = CoroutineScopeKt.CoroutineScope(JobFactory.newJob().plus(MainDispatcherHolder.dispatcher.immediate()));
    }

    // Clean up when the view is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A destroy with no earlier create leaves scope null, which ends in an exception rather
        // than a silent return.
        Scope currentScope = scope;
        if (currentScope == null) {
            NullChecks.throwUninitialized("scope");
            throw null;
        }
        // Cancelling the scope stops every coroutine launched in it; the null cause means a plain
        // cancellation.
        CoroutineScopeKt.cancel(currentScope, null);
    }
}
