/*
 * Single-method contract for firing haptic feedback, implemented here by a silent class and a
 * Vibrator-backed one.
 */
package app.ui.feedback;

public interface Haptics {
    void perform();
}
