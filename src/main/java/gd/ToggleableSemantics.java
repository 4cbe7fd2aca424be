package gd;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;

import b2.x_2;
import b2.y_2;

import jf.l_2;

import kotlin.Unit;

/**
 * Semantics block that publishes the checked state as On or Off for accessibility.
 */
public final class ToggleableSemantics implements l_2 {
    public final boolean checked;

    public ToggleableSemantics(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object object) {
        y_2 semanticsConfiguration = (y_2)object;
        kf.g_2.e(semanticsConfiguration, "$this$semantics");
        ToggleableState toggleableState = this.checked ? ToggleableState.On : ToggleableState.Off;
        // These reads have no effect; only the write through stateKey changes the configuration.
        qf.f_2<Object>[] properties = x_2.a;
        androidx.compose.ui.semantics.b_2 stateKey = SemanticsProperties.E;
        qf.f_2<Object> property = x_2.a[24];
        semanticsConfiguration.m(stateKey, toggleableState);
        return Unit.INSTANCE;
    }
}
