package com.solvino.buzzkill.background.utils

/** Why the rules are asked about a notification. */
enum class NotificationTrigger {
  /** It was just posted. */
  NEW_NOTIFICATION,

  /** It was already shown when the rules changed. */
  OLD_NOTIFICATION,

  /** It was dismissed. */
  DISMISS_NOTIFICATION,
}
