/*
 * Adapts the support contact flow to a no-argument function: each invoke launches a coroutine in
 * the Support object's scope with the stored context and that Support, then returns Unit at once
 * without waiting for the flow.
 */
package com.solvino.buzzkill.utils;

import android.content.Context;

import coroutines.CoroutineLaunchers;

import functions.NoArgFunction;

import kotlin.Unit;

/**
 * Launches the support contact flow in the scope of [Support].
 */
public final class ContactFlowAction implements NoArgFunction {
    public final Support support;
    public final Context context;

    public ContactFlowAction(Support support, Context context) {
        this.support = support;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Support support = this.support;
        CoroutineLaunchers.launch(support.scope, null, new Support$startContactFlow$1$1$1(this.context, support, null), 3);
        return Unit.INSTANCE;
    }
}
