/*
 * Implements a three-argument callback whose behaviour is chosen by kind. Kind 0 draws the target
 * string as text inside an AnimatedVisibility scope, using the regular style from the themed
 * typography. Any other kind treats the first argument as a Throwable and hands it to the target
 * error callback.
 */
package gd;

import d2.h0_2;

import app.theme.BuzzkillTypography;
import app.theme.ToolboxTypography;

import i0.x_2;

import jf.q_2;

import k0.i_2;

import kotlin.Unit;

public final class DispatchLambda implements q_2 {
    public final Object target;
    public final int kind;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object object, Object object2, Object object3) {
        switch (this.kind) {
            // Every kind except 0 lands here. The third argument is cast to a continuation, and
            // the callback is invoked synchronously with the throwable.
            default: {
                com.solvino.buzzkill.ui.create.bluetooth.ErrorCallback errorCallback = (com.solvino.buzzkill.ui.create.bluetooth.ErrorCallback)this.target;
                Throwable throwable = (Throwable)object;
                kotlin.coroutines.d_2 continuation = (kotlin.coroutines.d_2)object3;
                errorCallback.invoke(throwable);
                return Unit.INSTANCE;
            }
            case 0: 
                String text = (String)this.target;
                u.b_2 visibilityScope = (u.b_2)object;
                i_2 composer = (i_2)object2;
                ((Integer)object3).getClass();
                // Throws if the visibility scope is null, because Kotlin's receiver must be
                // non-null.
                kf.g_2.e(visibilityScope, "$this$AnimatedVisibility");
                // Reads the typography from the composition local, so the text follows whatever
                // theme is provided above this point.
                h0_2 textStyle = ((ToolboxTypography)composer.D(BuzzkillTypography.localTypography)).regular.f;
                x_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, textStyle, composer, 0, 65534);
                return Unit.INSTANCE;
        }
    }
}
