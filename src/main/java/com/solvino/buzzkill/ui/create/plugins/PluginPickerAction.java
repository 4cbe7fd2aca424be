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

  /** The alarm was chosen while the app may not show full-screen intents: their settings open. */
  public static final class FullScreenIntentSettings extends PluginPickerAction {
    public static final FullScreenIntentSettings instance = new FullScreenIntentSettings();
  }

  /** Do not disturb was chosen while the app has no notification policy access: its settings open. */
  public static final class NotificationPolicySettings extends PluginPickerAction {
    public static final NotificationPolicySettings instance = new NotificationPolicySettings();
  }
}
