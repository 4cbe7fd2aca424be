/*
 * Haptics backed by the system Vibrator: each perform builds a new composition holding only the
 * 0.6-scale low tick from HapticUtilsKt and plays it.
 */
package app.ui.feedback;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibratorHaptics implements Haptics {
    public final Vibrator vibrator;

    public VibratorHaptics(Context context) {
        // getSystemService can return null when no Vibrator is available, and perform then does
        // nothing.
        this.vibrator = context.getSystemService(Vibrator.class);
    }

    @Override // app.ui.feedback.Haptics
    public final void perform() {
        Vibrator vibrator;
        if ((vibrator = this.vibrator) != null) {
            VibrationEffect.Composition vibrationEffectWithComposition = VibrationEffect.startComposition();
            HapticUtilsKt.addClickPrimitive(vibrationEffectWithComposition);
            VibrationEffect compose = vibrationEffectWithComposition.compose();
            vibrator.vibrate(compose);
        }
    }
}
