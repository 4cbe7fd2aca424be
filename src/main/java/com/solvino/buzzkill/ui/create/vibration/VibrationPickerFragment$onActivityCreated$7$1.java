/*
 * Adapts VibrationPickerViewModel.pickedSilenceOption to Kotlin's Function1; the constructor keeps
 * the view model as receiver for invoke.
 */
package com.solvino.buzzkill.ui.create.vibration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference VibrationPickerViewModel::pickedSilenceOption that the picker's option popup calls with the picked position. */
public final class VibrationPickerFragment$onActivityCreated$7$1 extends FunctionReferenceImpl implements Function1 {

    public VibrationPickerFragment$onActivityCreated$7$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The receiver is cast to the view model and the position unboxed, so a null throws; the pause
     * is appended and Unit returned.
     */
    @Override
    public Object invoke(Object position) {
        ((VibrationPickerViewModel) this.receiver).pickedSilenceOption((Integer) position);
        return Unit.INSTANCE;
    }
}
