/*
 * Repeats a ClickableSurface call. The constructor captures every argument plus the changed and
 * defaults masks, and invoke passes them back with the Composer it receives, ignoring its second
 * argument. Since defaults is passed as stored, any defaulted argument is computed again rather
 * than taken from the captured value.
 */
package app.ui.feedback;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableSurfaceUpdater implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final long color;
    public final long contentColor;
    public final float elevation;
    public final boolean clip;
    public final MutableInteractionSource interactionSource;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public ClickableSurfaceUpdater(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor, float elevation, boolean clip, MutableInteractionSource interactionSource, ComposableLambdaImpl content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.clip = clip;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object state, Object i) {
        Composer composer = (Composer) state;
        // Bit 0 is forced on before a9.g_2.L, so for changed = 0 the value passed in is 1.
        int updateChangedFlags = a9.g_2.L(this.changed | 1);
        ClickableSurfaceKt.ClickableSurface(this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.elevation, this.clip, this.interactionSource, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
