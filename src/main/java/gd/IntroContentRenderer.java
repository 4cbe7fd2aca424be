/*
 * Implements a restartable two-argument composable callback. It captures the intro content's
 * state, callbacks and modifier, then calls IntroComposables.IntroContent again with the composer
 * it is given. The composition can therefore redraw that content on its own, without rerunning the
 * caller.
 */
package gd;

import com.solvino.buzzkill.ui.intro.IntroComposables;

import jf.p_2;

import k0.i_2;

import kotlin.Unit;

public final class IntroContentRenderer implements p_2 {
    public final boolean checked;
    public final boolean enabled;
    public final jf.a_2 onCheckedChange;
    public final jf.a_2 onClick;
    public final jf.a_2 onDismiss;
    public final jf.a_2 onLongClick;
    public final androidx.compose.ui.b_2 modifier;
    /**
     * Passed along with checked and enabled as the three boolean states of the content.
     */
    public final boolean selected;

    public IntroContentRenderer(boolean checked, boolean enabled, boolean selected, jf.a_2 onCheckedChange, jf.a_2 onClick, jf.a_2 onLongClick, jf.a_2 onDismiss, androidx.compose.ui.b_2 modifier, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i_2 composer = (i_2)composerObject;
        ((Integer)changedObject).getClass();
        // The flags passed on are derived from the constant 1 only, so the result does not depend
        // on the incoming changed value.
        int updatedFlags = a9.g_2.L(1);
        IntroComposables.IntroContent(this.checked, this.enabled, this.selected, this.onCheckedChange, this.onClick, this.onLongClick, this.onDismiss, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
