/*
 * Composable block with two behaviours chosen by selector. Selector 0 provides three locals at
 * once: a null material value, default widget colours and a haptics implementation picked by
 * platform level. It then composes the content inside them. Selector 1 passes the content to
 * ContentHost.show with flags from ChangedFlags.update(7). ToolboxSwitchLambda creates the
 * selector 0 form inside the material theme wrapper.
 */
package app.theme;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import checks.Intrinsics;

import content.ContentHost;

import flags.ChangedFlags;

import functions.ContinuationBlock;

import app.ui.feedback.NoOpHaptics;
import app.ui.feedback.ProviderRegistry;
import app.ui.feedback.VibratorHaptics;

import kotlin.Unit;

import material.MaterialLocals;

import runtime.LocalProviders;
import runtime.LocalValue;
import runtime.ProvidableLocal;
import runtime.StateStore;

import widgets.WidgetColors;
import widgets.WidgetLocals;

public final class ToolboxProviderLambda implements ContinuationBlock {
    /**
     * Picks the branch in invoke: 0 from the one-argument constructor, 1 from the two-argument
     * one.
     */
    public final int selector;

    public final ComposableLambdaImpl content;

    public ToolboxProviderLambda(ComposableLambdaImpl content) {
        this.selector = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                StateStore stateStore = (StateStore) composer;
                Integer num = (Integer) changed;
                int intValue = num.intValue();
                if (stateStore.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LocalValue materialValue = MaterialLocals.materialLocal.provides(null);
                    LocalValue widgetValue = WidgetLocals.widgetLocal.provides(WidgetColors.Factory.create(null, null, null, stateStore, 127));
                    ProvidableLocal hapticsLocal = ProviderRegistry.provider;
                    // The Android context comes from LocalContext and is only used to build the
                    // vibrator-backed haptics.
                    Context context = (Context) stateStore.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // VibratorHaptics is provided on API level 31 and above; below it, for example
                    // on API 30, NoOpHaptics is provided instead.
                    LocalProviders.provideAll(new LocalValue[]{materialValue, widgetValue, hapticsLocal.provides(Build.VERSION.SDK_INT >= 31 ? new VibratorHaptics(context) : new NoOpHaptics())}, this.content, stateStore, 8);
                    return Unit.INSTANCE;
                }
                stateStore.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                StateStore stateStore2 = (StateStore) composer;
                ((Integer) changed).getClass();
                int updatedFlags = ChangedFlags.update(7);
                ContentHost.show(this.content, stateStore2, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument does not affect the result; this overload always sets selector 1.
     */
    public ToolboxProviderLambda(ComposableLambdaImpl content, int selector) {
        this.selector = 1;
        this.content = content;
    }
}
