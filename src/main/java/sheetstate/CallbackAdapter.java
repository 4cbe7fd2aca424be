/*
 * Holds one untyped value whose meaning depends on the method called, and each method casts it to
 * the type it expects. onChanged treats it as a BiometricFragment and handles a failed-recognition
 * signal. get indexes it as an AppComponent array, getAvailableDistance reads it as a
 * SideSheetBehavior, and notifyEmpty completes the Task inside a TaskCallback. The caller must
 * pair each method with a value of the matching type, or the cast throws ClassCastException.
 */
package sheetstate;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import app.concurrency.TaskCallback;

import biometric.AuthenticationFailureNotifier;
import biometric.BiometricFragment;
import biometric.BiometricViewModel;

import collections.CollectionUtils;
import collections.RuleDao;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.solvino.buzzkill.R;

import components.AppComponent;
import components.Component;
import components.IndexedComponents;

import defaults.StateDefaults;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ranges.IntSpan;
import ranges.IntSpanIterator;
import ranges.Ranges;

import runtime.Intrinsics;

import state.ViewState;

import tasks.Task;

public final class CallbackAdapter implements Observer, IndexedComponents {

    public Object value;

    @Override
    public final void onChanged(Object obj) {
        // obj must be a non-null Boolean because it is unboxed; false does nothing.
        Boolean success = (Boolean) obj;
        BiometricFragment fragment = (BiometricFragment) this.value;
        if (success) {
            if (fragment.isUsingFingerprintDialog()) {
                fragment.showFingerprintError(fragment.getString(R.string.fingerprint_not_recognized));
            }
            BiometricViewModel viewModel = fragment.viewModel;
            // When no result is awaited the failure is only logged, but the pending flag below is
            // still reset.
            if (!viewModel.awaitingResult) {
                Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
                Executor executor = viewModel.clientExecutor;
                // Without a client executor, a fresh DefaultExecutor delivers the notification.
                if (executor == null) {
                    executor = new BiometricViewModel.DefaultExecutor();
                }
                executor.execute(new AuthenticationFailureNotifier(fragment));
            }
            BiometricViewModel viewModel2 = fragment.viewModel;
            // The holder is created lazily so updateValue always receives an object.
            if (viewModel2.authenticationFailurePending == null) {
                viewModel2.authenticationFailurePending = new z_2<>();
            }
            BiometricViewModel.updateValue(viewModel2.authenticationFailurePending, Boolean.FALSE);
        }
    }

    @Override
    public final Component get(int i) {
        return ((AppComponent[]) this.value)[i];
    }

    public int getAvailableDistance() {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.value;
        // The difference is clamped at zero: p=100 and o=30 give 70, while p=20 and o=30 give 0.
        return Math.max(0, sideSheetBehavior.p - sideSheetBehavior.o);
    }

    /**
     * Completes the wrapped Task with a null result, so value must be the TaskCallback built by
     * the int constructor with 7.
     */
    public void notifyEmpty() {
        ((Task) ((TaskCallback) this.value).target).setResult(null);
    }

    /**
     * Any object is accepted, and its type is checked only when a method casts it.
     */
    public CallbackAdapter(Object obj) {
        this.value = obj;
    }

    /**
     * The argument picks a preset value: 3 gives an initial ViewState, 7 gives a TaskCallback with
     * a new Task, and any other number takes the middle branch.
     */
    public CallbackAdapter(int i) {
        if (i == 3) {
            Intrinsics.checkNotNull(TimeUnit.MINUTES, "timeUnit");
            this.value = new ViewState(StateDefaults.INITIAL);
            return;
        } else if (i != 7) {
            Intrinsics.checkNotNull(null, "requestHolderFactory");
            IntSpan range = Ranges.span(0, 0);
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(range, 10));
            Iterator<Integer> it = range.iterator();
            while (true) {
                IntSpanIterator rangeIterator = (IntSpanIterator) it;
                if (!rangeIterator.hasNext) {
                    // Only when the range yields no element does value become a deque of the empty
                    // list.
                    this.value = new ArrayDeque(arrayList);
                    return;
                } else {
                    ((RuleDao) it).nextInt();
                    // No factory is supplied, so producing any element fails.
                    throw null;
                }
            }
        } else {
            TaskCallback taskCallback = new TaskCallback();
            taskCallback.target = new Task();
            this.value = taskCallback;
        }
    }

    /**
     * value starts null, and since it is public it can be assigned before any method runs.
     */
    public CallbackAdapter() {
        this.value = null;
    }
}
