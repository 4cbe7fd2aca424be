/*
 * Entry point of the theme. It settles the dark-theme flag, then composes the content through the
 * typography provider, ToolboxContentLambda, the colour provider and the material and widget
 * layers. Its restart scope stores a ToolboxThemeUpdate so that the same call can be replayed.
 */
package app.theme;

import android.content.res.Configuration;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import lambdas.ComposableLambdas;

import runtime.RestartScope;
import runtime.StateStore;
import runtime.StateStoreImpl;

public final class ToolboxThemeKt {
    public static final void ToolboxTheme(ToolboxColors toolboxColors, boolean darkTheme, ComposableLambdaImpl content, StateStore stateStore, int changed) {
        StateStoreImpl composer = stateStore.startRestartGroup(-275550128);
        // The value 4 or 2 records whether composer.changed saw new colours, and 16 is always
        // added. With changed 0 and unchanged colours, dirty is 2 | 0 | 16 = 18, and 18 & 147 =
        // 18, which differs from 146, so the body runs.
        int dirty = (composer.changed(toolboxColors) ? 4 : 2) | changed | 16;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.startDefaults();
            // The caller's darkTheme is replaced by the night-mode setting whenever bit 0 of
            // changed is clear or the defaults are invalid; otherwise the group is skipped to its
            // end and the passed value stands.
            if ((changed & 1) == 0 || composer.defaultsInvalid()) {
                // Dark theme defaults to the system night mode
                if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 48) == 32) {
                    darkTheme = true;
                } else {
                    darkTheme = false;
                }
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            BuzzkillTypography.provideTypography(ComposableLambdas.remember(-287954284, new ToolboxContentLambda(darkTheme, toolboxColors, content), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The stored flag is darkTheme after the defaults step, not necessarily the value the
            // caller passed.
            restartScope.updateBlock = new ToolboxThemeUpdate(toolboxColors, darkTheme, content, changed);
        }
    }
}
