/*
 * Builds a semantics block that marks a node's toggleable state as On when checked and Off
 * otherwise, so accessibility services report it as a two-state toggle.
 */
package gd;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ToggleableSemantics implements Function1<SemanticsPropertyReceiver, Unit> {
    public final boolean checked;

    public ToggleableSemantics(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Unit invoke(SemanticsPropertyReceiver semanticsConfiguration) {
        // Throws if the receiver is null, because the Kotlin semantics lambda requires a receiver.
        Intrinsics.checkNotNullParameter(semanticsConfiguration, "$this$semantics");
        ToggleableState toggleableState = this.checked ? ToggleableState.On : ToggleableState.Off;
        SemanticsPropertiesKt.setToggleableState(semanticsConfiguration, toggleableState);
        return Unit.INSTANCE;
    }
}
