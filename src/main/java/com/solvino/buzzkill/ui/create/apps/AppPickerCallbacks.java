/*
 * Implements a single Function1 whose branch is fixed at construction. Indexes 0 through 8 each
 * have their own branch, and any other index runs the Duration branch. Each branch casts target
 * and the argument to the types it expects, so a mismatched pair fails with ClassCastException.
 * The branches share no state beyond the two final fields.
 */
package com.solvino.buzzkill.ui.create.apps;

import android.view.View;

import androidx.compose.runtime.Recomposer;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.data.model.AppType;
import com.solvino.buzzkill.ui.rules.RecomposerCleanup;

import d1.u_2;
import d1.w_2;

import d2.d0_2;
import d2.e0_2;
import d2.h0_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import k0.s2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.threeten.bp.Duration;

// Bundles several unrelated one-argument callbacks; the index picks which one runs.
public final class AppPickerCallbacks implements Function1 {
    public final int index;
    public final Object target;

    public AppPickerCallbacks(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0:
                    AppPickerFragment appPickerFragment = (AppPickerFragment) this.target;
                    // Unboxing a null argument throws. An int outside the range of
                    // AppType.values() throws ArrayIndexOutOfBoundsException; 0, for example,
                    // selects the first declared AppType.
                    int intValue = (Integer) obj;
                    AppPickerViewModel viewModel = appPickerFragment.getViewModel();
                    viewModel.appType = AppType.values()[intValue];
                    viewModel.refresh();
                    return Unit.INSTANCE;
                case 1:
                    MaterialButton materialButton = (MaterialButton) this.target;
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Works as a filter that is true for every view except the target button
                    // itself.
                    return Boolean.valueOf(!view.equals(materialButton));
                case 2:
                    androidx.compose.foundation.text.modifiers.b_2 textNode = (androidx.compose.foundation.text.modifiers.b_2) this.target;
                    List layoutList = (List) obj;
                    e0_2 layoutResult = textNode.i1().n;
                    e0_2 copiedResult = null;
                    // With no result, nothing is added and false is returned. Otherwise the copy
                    // keeps the input's other fields and the result's other two parts, replaces
                    // only the second input field with the value from h0_2.d, and is appended to
                    // the list.
                    if (layoutResult != null) {
                        d0_2 layoutInput = layoutResult.a;
                        w_2 colorProducer;
                        d0_2 newInput = new d0_2(layoutInput.a,
                                h0_2.d(textNode.s, (colorProducer = textNode.z) != null ? colorProducer.a() : u_2.g, 0L, 0L, 0, 0L, 16777214),
                                layoutInput.c, layoutInput.d, layoutInput.e, layoutInput.f, layoutInput.g, layoutInput.h,
                                layoutInput.i, layoutInput.j);
                        long size = layoutResult.c;
                        copiedResult = new e0_2(newInput, layoutResult.b, size);
                        layoutList.add(copiedResult);
                    }
                    return Boolean.valueOf(copiedResult != null);
                case 3:
                    g0.k_2 simpleNode = (g0.k_2) this.target;
                    boolean booleanValue = (Boolean) obj;
                    g0.k_2.a_2 substitution = simpleNode.C;
                    // When C is null, nothing changes and FALSE is returned. Otherwise the boolean
                    // is stored in it, three follow-up calls run on the node, and TRUE is
                    // returned.
                    if (substitution != null) {
                        substitution.c = booleanValue;
                        v1.f_2.f(simpleNode).M();
                        v1.f_2.f(simpleNode).K();
                        v1.k_2.a(simpleNode);
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                case 4:
                    o2.e_2 scope = (o2.e_2) this.target;
                    androidx.compose.ui.text.font.k_2.a_2 setting = (androidx.compose.ui.text.font.k_2.a_2) obj;
                    // Quotes the first value and appends the second after a space; for the values
                    // abc and 1.0 the result is 'abc' 1.0.
                    return "'" + setting.c() + "' " + setting.b(scope);
                case 5:
                    s2_2 state = (s2_2) this.target;
                    d1.e0_2 layerScope = (d1.e0_2) obj;
                    Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                    // The state's value is read as a Number and converted to float on every call.
                    layerScope.d(((Number) state.getValue()).floatValue());
                    return Unit.INSTANCE;
                case 6:
                    String id = (String) this.target;
                    // Binds the target id to the first placeholder and reads column 0 of the first
                    // row. The result is null when there is no row or the column is null, true for
                    // any nonzero value and false for 0.
                    f5.c_2 statement = ((f5.a_2) obj).B0("\n        SELECT EXISTS(\n            SELECT id FROM history WHERE id = ?\n        )\n    ");
                    try {
                        statement.d0(1, id);
                        Boolean exists = null;
                        if (statement.r0()) {
                            Integer integer;
                            if (statement.isNull(0)) {
                                integer = null;
                            } else {
                                integer = (int) statement.getLong(0);
                            }
                            if (integer != null) {
                                exists = integer.intValue() != 0;
                            }
                        }
                        return exists;
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                case 7:
                    Recomposer recomposer = (Recomposer) this.target;
                    Throwable cause = (Throwable) obj;
                    CancellationException cancellation = m7.a_2.a("Recomposer effect job completed", cause);
                    // Both paths run under the recomposer's lock object. If a runner job exists,
                    // the state becomes ShuttingDown, the job is cancelled with a cancellation
                    // that carries the given cause, and cleanup waits for the job to complete. If
                    // there is none, the cancellation is stored directly and the state becomes
                    // ShutDown.
                    synchronized (recomposer.b) {
                        Job runnerJob = recomposer.c;
                        if (runnerJob != null) {
                            StateFlowImpl stateFlowImpl = recomposer.t;
                            Recomposer.State shuttingDown = Recomposer.State.ShuttingDown;
                            stateFlowImpl.i(null, shuttingDown);
                            runnerJob.cancel(cancellation);
                            recomposer.q = null;
                            runnerJob.invokeOnCompletion(new RecomposerCleanup(recomposer, 2, cause));
                        } else {
                            recomposer.d = cancellation;
                            StateFlowImpl stateFlowImpl2 = recomposer.t;
                            Recomposer.State shutDown = Recomposer.State.ShutDown;
                            stateFlowImpl2.i(null, shutDown);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                case 8:
                    // Membership test whose equality rules are those of the target collection's
                    // contains.
                    return Boolean.valueOf(((Collection) this.target).contains(obj));
                default:
                    Function1 callback = (Function1) this.target;
                    Duration duration = Duration.q((Long) obj);
                    // The Long becomes a Duration first. The callback runs only when that
                    // Duration's l() check is false, and Unit is returned either way.
                    if (!duration.l()) {
                        callback.invoke(duration);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only satisfies Java's flow rules; the original
            // throwable propagates with its own type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from closing the statement) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
