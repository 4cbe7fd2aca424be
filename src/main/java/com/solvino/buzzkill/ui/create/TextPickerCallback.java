/*
 * Passes the text entered in a text picker to the create fragment's view model, along with the
 * chunk of the action that opened the picker.
 */
package com.solvino.buzzkill.ui.create;

import dialogs.TextPicker;

public final class TextPickerCallback implements TextPicker.Callback {

    public final CreateFragment fragment;

    public final CreateAction action;

    public TextPickerCallback(CreateFragment createFragment, CreateAction createAction) {
        this.fragment = createFragment;
        this.action = createAction;
    }

    @Override
    public final void onTextEntered(String str) {
        // Works only if the stored action is an OpenTextPicker; any other action throws
        // ClassCastException when text is entered.
        this.fragment.getViewModel().onTextPicked(((CreateAction.OpenTextPicker) this.action).chunk, str);
    }
}
