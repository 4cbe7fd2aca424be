/*
 * Composable block with three behaviours picked by selector, each skipped when shouldExecute
 * declines. Selector 0 sets up the material theme host with every colour set to
 * ColorValue.defaultColor, default typography and default shapes. It then nests a
 * ToolboxProviderLambda around the content. Selector 1 provides widget colours from a fixed value,
 * the theme's colorSurface attribute and the current ToolboxColors, then composes the content
 * through MaterialContentLambda. Any other selector just invokes the content.
 */
package app.theme;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontFamily;

import attrs.ThemeAttributes;

import convert.ColorConversions;

import functions.ContinuationBlock;

import graphics.ColorValue;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import material.MaterialColors;
import material.MaterialContentLambda;
import material.MaterialShapes;
import material.MaterialThemeHost;
import material.MaterialTypography;

import runtime.LocalProviders;
import runtime.ProvidableLocal;
import runtime.StateStore;

import shape.RoundedShape;
import shape.RoundedShapes;

import widgets.WidgetColors;
import widgets.WidgetLocals;

public final class ToolboxSwitchLambda implements ContinuationBlock {
    /**
     * Values 0 and 1 choose the set-up branches; any other value reaches the default branch.
     */
    public final int selector;

    public final ComposableLambdaImpl content;

    public ToolboxSwitchLambda(ComposableLambdaImpl content, int selector) {
        this.selector = selector;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                StateStore stateStore = (StateStore) composer;
                int intValue = ((Integer) changed).intValue();
                if (stateStore.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    long color = ColorValue.defaultColor;
                    // All twelve colour slots share ColorValue.defaultColor, so the material
                    // palette built here has no distinct colours of its own.
                    MaterialColors materialColors = new MaterialColors(color, color, color, color, color, color, color, color, color, color, color, color, true);
                    MaterialTypography typography = new MaterialTypography(FontFamily.Default, 16382);
                    RoundedShape shape = RoundedShapes.defaultShape;
                    // The wrapped content is a ToolboxProviderLambda in its selector 0 form, so
                    // the locals it provides sit inside this material theme.
                    MaterialThemeHost.wrap(materialColors, typography, new MaterialShapes(shape, shape, shape), ComposableLambdas.remember(984538242, new ToolboxProviderLambda(this.content), stateStore), stateStore, 3072);
                    return Unit.INSTANCE;
                }
                stateStore.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                StateStore stateStore2 = (StateStore) composer;
                int intValue2 = ((Integer) changed).intValue();
                if (stateStore2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ProvidableLocal widgetLocal = WidgetLocals.widgetLocal;
                    // The third widget colour is read from ColorTheme.localColors, so this branch
                    // needs a ToolboxColors value provided above it; a null value would fail when
                    // its legacyBackground is read. The surface colour is resolved from the
                    // current context's theme attributes each time the branch runs.
                    LocalProviders.provide(widgetLocal.provides(WidgetColors.Factory.create(
                            new ColorValue(ColorConversions.fromArgb(285212671)),
                            new ColorValue(ColorConversions.fromArgb(ThemeAttributes.resolve((Context) stateStore2.consume(AndroidCompositionLocals_androidKt.LocalContext), com.solvino.buzzkill.R.attr.colorSurface))),
                            new ColorValue(((ToolboxColors) stateStore2.consume(ColorTheme.localColors)).legacyBackground.palette.baseColor),
                            stateStore2, 49)), ComposableLambdas.remember(234217277, new MaterialContentLambda(this.content), stateStore2), stateStore2, 56);
                    return Unit.INSTANCE;
                }
                stateStore2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                StateStore stateStore3 = (StateStore) composer;
                int intValue3 = ((Integer) changed).intValue();
                if (stateStore3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The content is invoked with changed flags of 0.
                    this.content.invoke(stateStore3, 0);
                    return Unit.INSTANCE;
                }
                stateStore3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
