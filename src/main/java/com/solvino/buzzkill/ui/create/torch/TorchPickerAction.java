/*
 * Holds two field-free torch picker actions, dismiss and clear. Each is exposed as one shared
 * INSTANCE and, with no equals override, compares by identity.
 */
package com.solvino.buzzkill.ui.create.torch;

public abstract class TorchPickerAction {

    public static final class DismissAction extends TorchPickerAction {
        public static final DismissAction INSTANCE = new DismissAction();
    }

    public static final class ClearAction extends TorchPickerAction {
        public static final ClearAction INSTANCE = new ClearAction();
    }
}
