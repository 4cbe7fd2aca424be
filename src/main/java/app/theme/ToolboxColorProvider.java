/*
 * Composable block that makes a ToolboxColors value the current one under ColorTheme.localColors.
 * It then composes the content through ToolboxSwitchLambda in its selector 0 form, which sets up
 * the material theme. When no colours were passed in, the value already provided by an enclosing
 * scope is reused.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.ContinuationBlock;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import runtime.LocalProviders;
import runtime.ProvidableLocal;
import runtime.StateStore;

public final class ToolboxColorProvider implements ContinuationBlock {
    /**
     * Colours to provide; null means the current localColors value is read and provided again.
     */
    public final ToolboxColors colors;

    public final ComposableLambdaImpl content;

    public ToolboxColorProvider(ToolboxColors colors, ComposableLambdaImpl content) {
        this.colors = colors;
        this.content = content;
    }

    @Override // functions.ContinuationBlock
    public final Object invoke(Object composer, Object changed) {
        StateStore stateStore = (StateStore) composer;
        int intValue = ((Integer) changed).intValue();
        // Runs only when shouldExecute accepts bit 0 of the flags and whether the low two bits
        // differ from 2; otherwise the group is skipped below.
        if (stateStore.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ProvidableLocal localColors = ColorTheme.localColors;
            ToolboxColors toolboxColors = this.colors;
            if (toolboxColors == null) {
                // The two branches open replace groups with different keys, and only the null
                // branch reads from the store.
                stateStore.startReplaceGroup(596251741);
                toolboxColors = (ToolboxColors) stateStore.consume(localColors);
            } else {
                stateStore.startReplaceGroup(596250842);
            }
            stateStore.endReplaceGroup();
            LocalProviders.provide(localColors.provides(toolboxColors), ComposableLambdas.remember(-1828731178, new ToolboxSwitchLambda(this.content, 0), stateStore), stateStore, 56);
            return Unit.INSTANCE;
        }
        stateStore.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
