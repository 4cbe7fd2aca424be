/*
 * Static helpers over Android framework builders. Two append a vibration primitive with no delay
 * and return the same composition for chaining: one at a fixed 0.6 scale and one at full scale for
 * any id. The rest forward a CloseGuard open with a fixed close-method name and a
 * WindowInsets.Builder setInsets call.
 */
package app.ui.feedback;

import android.graphics.Insets;
import android.os.VibrationEffect;
import android.util.CloseGuard;
import android.view.WindowInsets;

public final class HapticUtilsKt {

    // Primitive 8 is the low tick, played at 60% scale.
    public static VibrationEffect.Composition addClickPrimitive(VibrationEffect.Composition composition) {
        return composition.addPrimitive(8, 0.6F, 0);
    }

    public static VibrationEffect.Composition addPrimitive(VibrationEffect.Composition composition, int primitiveId) {
        return composition.addPrimitive(primitiveId, 1.0F, 0);
    }

    public static void noOp() {
    }

    public static void openCloseGuard(CloseGuard guard) {
        guard.open("response.body().close()");
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
