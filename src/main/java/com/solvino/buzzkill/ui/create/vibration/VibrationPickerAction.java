/*
 * Holds two field-free vibration picker actions, dismiss and clear. Each is exposed as one shared
 * INSTANCE and, with no equals override, compares by identity.
 */
package com.solvino.buzzkill.ui.create.vibration;

public abstract class VibrationPickerAction {

    public static final class DismissAction extends VibrationPickerAction {
        public static final DismissAction INSTANCE = new DismissAction();
    }

    public static final class ClearAction extends VibrationPickerAction {
        public static final ClearAction INSTANCE = new ClearAction();
    }
}
