/*
 * Checks and requests Android runtime permissions and notification access through the application
 * context. Each check goes through isGranted, and hasAnyPermission passes a list if any one entry
 * is granted. A request first drops permissions already granted, then suspends the caller and
 * starts PermissionActivity, handing it the pending continuation and the remaining permissions
 * through its shared fields.
 */
package com.solvino.buzzkill.utils.permissions

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.main.core.utils.permissions.PermissionResult
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidPermissionManager(
  private val application: Application
) {

  fun hasLocationPermissions(): Boolean = hasAnyPermission(LOCATION_PERMISSIONS)

  fun hasBackgroundLocationPermission(): Boolean {
    // Background location is only a separate permission from Android 10 on, so older versions
    // report it as held.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      hasAnyPermission(
        permissions = listOf(
          Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
      )
    } else {
      true
    }
  }

  /** Whether the app may show full-screen intents (the alarm's screen): from Android 14 on the user allows it. */
  fun canUseFullScreenIntent(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
    application.getSystemService(NotificationManager::class.java)!!.canUseFullScreenIntent()

  /** Whether the app may turn Do Not Disturb on and off (notification policy access). */
  fun hasNotificationPolicyAccess(): Boolean =
    application.getSystemService(NotificationManager::class.java)!!.isNotificationPolicyAccessGranted

  private fun isGranted(permission: String): Boolean = ContextCompat.checkSelfPermission(
        application,
        permission
      ) == PackageManager.PERMISSION_GRANTED

  /**
   * Returns true as soon as one entry is granted, so coarse location alone satisfies
   * LOCATION_PERMISSIONS; an empty list gives false.
   */
  fun hasAnyPermission(permissions: List<String>): Boolean {
    return permissions.any { isGranted(it) }
  }

  suspend fun requestBackgroundLocationPermissions(): PermissionResult {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return requestPermissions(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
    }
    // Below Android 10 nothing is asked and both lists are empty.
    return PermissionResult(emptyList(), emptyList())
  }

  suspend fun requestPermissions(permissions: List<String>): PermissionResult {
    val toRequest = permissions.filterNot { isGranted(it) }
    // If nothing is missing, no activity starts and the full input list fills both positions.
    if (toRequest.isEmpty()) return PermissionResult(permissions, permissions)
    // PermissionActivity resumes the continuation once the user has answered
    return suspendCancellableCoroutine { k ->
        PermissionActivity.listener = k
        PermissionActivity.rationale = false
        PermissionActivity.permissions = toRequest
        // FLAG_ACTIVITY_NEW_TASK is required because an Application context has no task to start
        // an activity in.
        application.startActivity(
          Intent(application, PermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
      }
  }

  companion object {
    /** Tasker's permission to run its tasks, which Tasker rules need. */
    const val REQUESTED_PERMISSION = "net.dinglisch.android.tasker.PERMISSION_RUN_TASKS"

    val LOCATION_PERMISSIONS = listOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    )
  }
}
