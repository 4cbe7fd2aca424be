package com.solvino.buzzkill.ui.create.plugins;

/**
 * Each action is a stateless singleton; compare by identity with the instance fields.
 */
public abstract class PluginPickerAction {
  public static final class Cancel extends PluginPickerAction {
    public static final Cancel instance = new Cancel();
  }

  public static final class Confirm extends PluginPickerAction {
    public static final Confirm instance = new Confirm();
  }

  public static final class Reset extends PluginPickerAction {
    public static final Reset instance = new Reset();
  }

  public static final class Search extends PluginPickerAction {
    public static final Search instance = new Search();
  }
}
