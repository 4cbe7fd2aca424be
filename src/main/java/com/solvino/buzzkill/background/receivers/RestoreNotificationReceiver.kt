/*
 * Restores a notification kept in the history when a broadcast carrying a bundle id arrives. The
 * receiver fills its injected fields on first use, reads the id from the extra that intent()
 * writes, then launches a coroutine that calls history.restore and logs the id together with the
 * result.
 */
package com.solvino.buzzkill.background.receivers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.solvino.buzzkill.background.NotificationHistory
import android.content.BroadcastReceiver
import app.component.AppComponent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import com.solvino.buzzkill.utils.LogManager as Logger2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives requests to restore a notification kept in the [NotificationHistory].
 */
class RestoreNotificationReceiver : BroadcastReceiver() {

  /**
   * Set by the application component when the first broadcast arrives, unless already set.
   */
  @Inject lateinit var notificationManager: NotificationManager
  @Inject lateinit var notificationStore: Logger2
  @Inject lateinit var history: NotificationHistory

  /**
   * With Main.immediate, the launched block starts at once when onReceive is already on the main
   * thread.
   */
  private val scope = CoroutineScope(Dispatchers.Main.immediate)

  override fun onReceive(context: Context, intent: Intent) {
    // Only history is checked, so injection runs when that field is still unset.
    if (!::history.isInitialized) {
      (BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent).injectRestoreNotificationReceiver(this)
    }
    // Without the extra, nothing is restored or logged.
    val bundleId = intent.getStringExtra(EXTRA_BUNDLE_ID) ?: return
    scope.launch {
      // The logged value is whatever restore returns for this id.
      notificationStore.log("Restore $bundleId restored=${history.restore(bundleId)}")
    }
  }

  companion object {
    /**
     * intent() writes and onReceive reads this key, so both rely on it.
     */
    const val EXTRA_BUNDLE_ID = "bundleId"

    /** The broadcast that restores the dismissed notification of [bundleId]. */
    @JvmStatic
    fun intent(context: Context, bundleId: String): Intent =
      Intent(context, RestoreNotificationReceiver::class.java).putExtra(EXTRA_BUNDLE_ID, bundleId)
  }

}
