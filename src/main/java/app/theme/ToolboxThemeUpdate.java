/*
 * Restart block stored by ToolboxTheme. When invoked, it calls ToolboxTheme again with the
 * colours, dark-theme flag and content it captured, using flags from ChangedFlags.update(385).
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import flags.ChangedFlags;

import functions.ContinuationBlock;

import kotlin.Unit;

import runtime.StateStore;

public final class ToolboxThemeUpdate implements ContinuationBlock {
    public final ToolboxColors colors;

    public final boolean darkTheme;

    public final ComposableLambdaImpl content;

    /**
     * The changed argument is not kept; the replay flags come from the fixed value in invoke
     * instead.
     */
    public ToolboxThemeUpdate(ToolboxColors toolboxColors, boolean darkTheme, ComposableLambdaImpl content, int changed) {
        this.colors = toolboxColors;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override // functions.ContinuationBlock
    public final Object invoke(Object composer, Object changed) {
        StateStore stateStore = (StateStore) composer;
        ((Integer) changed).intValue();
        ToolboxThemeKt.ToolboxTheme(this.colors, this.darkTheme, this.content, stateStore, ChangedFlags.update(385));
        return Unit.INSTANCE;
    }
}
