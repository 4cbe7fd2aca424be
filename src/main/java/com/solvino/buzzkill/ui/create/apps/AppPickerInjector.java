/*
 * Injection entry point that the fragment base casts its component to.
 */
package com.solvino.buzzkill.ui.create.apps;

public interface AppPickerInjector {
    void injectFragment(AppPickerFragment appPickerFragment);
}
