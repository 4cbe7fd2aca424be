package com.solvino.buzzkill.background.utils

/**
 * What a plugin will do with a notification, as [com.solvino.buzzkill.plugins.Plugin.getActions]
 * reports it: the pipeline resolves conflicts between rules on these before anything is performed.
 */
enum class TriggerAction {
  /** Removes the notification at once. */
  DISMISS_IMMEDIATELY,

  /** Removes the notification later. */
  DISMISS_DELAYED,

  /** Silences the notification's sound and vibration. */
  MUTE,

  /** Makes the notification alert (sound, vibration, light) of its own. */
  ALERT,

  /** Changes the notification or posts a replacement. */
  MODIFY,

  /** Anything else the plugin does in perform. */
  CUSTOM,
}
