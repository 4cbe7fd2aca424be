package helpers

import android.app.Application
import android.app.NotificationManager
import android.view.accessibility.AccessibilityManager
import com.solvino.buzzkill.utils.settings.Settings

/**
 * The screens' view of the app's notification access: the application, the accessibility and
 * notification services and the app's preferences, built once per screen by the fragment
 * injector. No screen reads a member of it yet.
 */
class NotificationHelper(
  val application: Application,
  val accessibilityManager: AccessibilityManager,
  val preferences: Settings,
  val notificationManager: NotificationManager,
)
