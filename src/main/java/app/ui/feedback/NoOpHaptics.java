/*
 * Haptics whose perform does nothing, for places that require a Haptics but should not vibrate.
 */
package app.ui.feedback;

public final class NoOpHaptics implements Haptics {
    @Override // app.ui.feedback.Haptics
    public final void perform() {
    }
}
