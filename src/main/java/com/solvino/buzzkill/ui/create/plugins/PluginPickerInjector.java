/*
 * Contract that HiltBindingFragment casts its generated component to, to inject a
 * PluginPickerFragment.
 */
package com.solvino.buzzkill.ui.create.plugins;

public interface PluginPickerInjector {
  abstract void injectFragment(PluginPickerFragment pluginPickerFragment);
}
