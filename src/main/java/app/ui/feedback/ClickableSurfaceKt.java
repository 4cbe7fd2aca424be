/*
 * Composable entry point for a clickable colored surface. It works out change bits for each
 * parameter, fills in defaulted arguments, then passes a content color and the float 1.0 to
 * k0.w_2.b around a ClickableContent body. A defaulted content color is the first of three
 * candidates whose contrast with the surface color exceeds 10, with a fallback otherwise. Before
 * returning, it stores a ClickableSurfaceUpdater on the scope from composer.Q, holding the
 * resolved values, so the same call can be made again.
 */
package app.ui.feedback;

import app.lambdas.o_2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.core.graphics.ColorUtils;

import com.solvino.buzzkill.plugins.keep.GpVf.ASWSQA;

import java.util.Iterator;

import k0.t2_2;

import kotlin.jvm.functions.Function0;

import theme.ThemeLocals;
import app.theme.ToolboxColors;

public final class ClickableSurfaceKt {
    public static final void ClickableSurface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor, float elevation,
            boolean clip, MutableInteractionSource interactionSource, ComposableLambdaImpl content, Composer callerComposer, int changed, int defaults) {
        ComposerImpl composer = callerComposer.q(857318590);
        int dirty;
        // Each parameter owns a bit field in changed. Where the caller left a field at zero, it is
        // filled from a composer check, taking the higher value when the check returns true:
        // onClick gives 4 or 2, modifier 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.j(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.B(modifier) ? 32 : 16;
        }
        // The defaults bits pick arguments to replace: 4 for enabled, 0x20 for content color, 0x80
        // for elevation and 0x200 for the interaction source. A defaulted argument gets its whole
        // field set, like 0x180 here, without any check.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.G(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.B(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(color) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            int contentColorBits;
            // A defaulted content color is never checked and always gets 65536, since the caller's
            // value is replaced later.
            if ((defaults & 0x20) == 0 && composer.h(contentColor)) {
                contentColorBits = 131072;
            } else {
                contentColorBits = 65536;
            }
            dirty |= contentColorBits;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.B(null) ? 1048576 : 524288;
        }
        int elevationDefault = defaults & 0x80;
        if (elevationDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // Elevation is compared with the value from composer.a0. Only when that value is not
            // an equal Float is elevation passed to composer.v0 and given 8388608; for example,
            // 4.0 against a stored 4.0 gives 4194304.
            Object slot = composer.a0();
            int elevationChanged;
            if (slot instanceof Float && elevation == ((Number) slot).floatValue()) {
                elevationChanged = 0;
            } else {
                composer.v0(elevation);
                elevationChanged = 1;
            }
            dirty |= elevationChanged != 0 ? 8388608 : 4194304;
        }
        // 0x6000000 is set in every case; a defaulted interaction source also adds 0x30000000,
        // giving 0x36000000 over dirty.
        int dirtyAll = 0x6000000 | dirty;
        int interactionSourceDefault = defaults & 0x200;
        if (interactionSourceDefault != 0) {
            dirtyAll = 0x36000000 | dirty;
        } else if ((0x30000000 & changed) == 0) {
            dirtyAll |= composer.B(interactionSource) ? 536870912 : 268435456;
        }
        float finalElevation;
        boolean finalEnabled;
        MutableInteractionSource finalInteractionSource;
        // 306783378 is 0x12492492, which is the mask without bit 0. The second argument is false
        // only when every masked field has its lowest bit set; any field lacking it makes the
        // argument true.
        if (composer.p(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
            composer.o0();
            // With bit 0 of changed set and composer.V false, every argument is kept as passed and
            // no defaults are applied.
            if ((changed & 1) != 0 && !composer.V()) {
                composer.d();
                finalInteractionSource = interactionSource;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x20) != 0) {
                    // Use the first candidate color with enough contrast against the surface color,
                    // otherwise fall back to the current content color.
                    Object[] candidates = new Color[3];
                    candidates[0] = composer.D(i0.d_2.a_4);
                    t2_2 colorsLocal = ThemeLocals.colors;
                    long secondaryColor = ((ToolboxColors) composer.D(colorsLocal)).secondaryPalette.content.main;
                    candidates[1] = new Color(secondaryColor);
                    long primaryColor = ((ToolboxColors) composer.D(colorsLocal)).primaryPalette.content.alternate;
                    candidates[2] = new Color(primaryColor);
                    Iterator iterator = t.c_2.p(candidates).iterator();
                    while (true) {
                        Color match;
                        if (iterator.hasNext()) {
                            long candidate = ((Color) iterator.next()).a;
                            int colorArgb = o_2.M(color);
                            int candidateArgb = o_2.M(candidate);
                            ThreadLocal tempArray = ColorUtils.a;
                            // Every candidate must be fully opaque or an IllegalArgumentException
                            // carrying its hex value is thrown, whereas a translucent surface
                            // color is composited over the candidate before its luminance is
                            // taken.
                            if (android.graphics.Color.alpha(candidateArgb) != 255) {
                                throw new IllegalArgumentException(new StringBuilder(ASWSQA.RbsXsbN)
                                        .append(Integer.toHexString(candidateArgb)).toString());
                            }
                            if (android.graphics.Color.alpha(colorArgb) < 255) {
                                colorArgb = ColorUtils.compositeColors(colorArgb, candidateArgb);
                            }
                            double colorLuminance = ColorUtils.calculateLuminance(colorArgb) + 0.05;
                            double candidateLuminance = ColorUtils.calculateLuminance(candidateArgb) + 0.05;
                            // This is the usual contrast ratio of luminances each raised by 0.05.
                            // A candidate of luminance 1.0 against a surface of 0.1 gives 1.05 /
                            // 0.15 = 7 and is rejected; against 0.0 it gives 21 and is accepted. A
                            // ratio of exactly 10 is rejected.
                            double contrast = Math.max(colorLuminance, candidateLuminance) / Math.min(colorLuminance, candidateLuminance);
                            match = new Color(candidate);
                            if (!(contrast > 10.0)) {
                                match = null;
                            }
                            if (match == null) {
                                continue;
                            }
                        } else {
                            match = null;
                        }
                        // When no candidate passes and the iterator runs out, the content color
                        // falls back to the value read from i0.d_2.a_4, the same source as the
                        // first candidate.
                        if (match == null) {
                            composer.C(170374533);
                            contentColor = ((Color) composer.D(i0.d_2.a_4)).a;
                            composer.O(false);
                        } else {
                            composer.C(170367434);
                            composer.O(false);
                            contentColor = match.a;
                        }
                        break;
                    }
                }
                if (elevationDefault != 0) {
                    elevation = 0;
                }
                if (interactionSourceDefault != 0) {
                    // Only when the value from composer.f equals Composer.a_2.a is a new
                    // MutableInteractionSourceImpl built and passed to composer.t; otherwise the
                    // earlier object is used again.
                    Object remembered = composer.f();
                    if (remembered == Composer.a_2.a) {
                        remembered = new MutableInteractionSourceImpl();
                        composer.t(remembered);
                    }
                    finalInteractionSource = (MutableInteractionSource) remembered;
                } else {
                    finalInteractionSource = interactionSource;
                }
                clip = true;
            }
            composer.P();
            k0.w_2.b(new ProvidedValue[]{i0.d_2.a_4.a(new Color(contentColor)), i0.c_2.a.a(1.0F)},
                    s0.b_2.b(1097062782, new ClickableContent(modifier, shape, color, finalElevation = elevation, clip, finalInteractionSource, finalEnabled = enabled, onClick, content), composer), composer, 56);
        } else {
            // Nothing is resolved on this branch, so the updater receives the arguments exactly as
            // passed.
            composer.d();
            finalEnabled = enabled;
            finalElevation = elevation;
            finalInteractionSource = interactionSource;
        }
        RecomposeScopeImpl scope = composer.Q();
        if (scope != null) {
            // The updater carries the resolved enabled, elevation, interaction source and content
            // color, but the original changed and defaults masks. Defaulted arguments are
            // therefore resolved again when it runs.
            scope.d = new ClickableSurfaceUpdater(onClick, modifier, finalEnabled, shape, color, contentColor, finalElevation, clip, finalInteractionSource, content, changed, defaults);
        }
    }
}
