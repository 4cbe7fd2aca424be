/*
 * Adapts TorchPickerViewModel.pickedPresetOption to Kotlin's Function1: the constructor hands the
 * bound receiver to FunctionReferenceImpl, and invoke forwards each position to it.
 */
package com.solvino.buzzkill.ui.create.torch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference TorchPickerViewModel::pickedPresetOption that the picker's option popup calls with the picked position. */
public final class TorchPickerFragment$onActivityCreated$3$1 extends FunctionReferenceImpl implements Function1 {

    public TorchPickerFragment$onActivityCreated$3$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The receiver must be a TorchPickerViewModel and the argument an Integer; a null position
     * throws when unboxed, and the result is always Unit.
     */
    @Override
    public Object invoke(Object position) {
        ((TorchPickerViewModel) this.receiver).pickedPresetOption((Integer) position);
        return Unit.INSTANCE;
    }
}
