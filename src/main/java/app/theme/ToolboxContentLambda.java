/*
 * Composable block that wraps the caller's content in a ToolboxColorProvider and hands it to
 * ColorTheme.provideColors along with the dark-theme flag. ToolboxTheme creates it after settling
 * that flag and passes it to the typography provider, so the colour layer sits inside the
 * typography layer.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.ContinuationBlock;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import runtime.StateStore;

public final class ToolboxContentLambda implements ContinuationBlock {
    public final boolean darkTheme;

    public final ToolboxColors colors;

    public final ComposableLambdaImpl content;

    public ToolboxContentLambda(boolean darkTheme, ToolboxColors colors, ComposableLambdaImpl content) {
        this.darkTheme = darkTheme;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        StateStore stateStore = (StateStore) composer;
        int intValue = ((Integer) changed).intValue();
        // When shouldExecute declines, the block only calls skipToGroupEnd.
        if (stateStore.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The provider gets the colours as given, which may be null; in that case it falls
            // back to the colours already in scope.
            ComposableLambdaImpl colorProvider = ComposableLambdas.remember(-111111274, new ToolboxColorProvider(this.colors, this.content), stateStore);
            ColorTheme.provideColors(this.darkTheme, colorProvider, stateStore, 48);
            return Unit.INSTANCE;
        }
        stateStore.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
