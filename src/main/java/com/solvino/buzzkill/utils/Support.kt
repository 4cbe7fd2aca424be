/*
 * Gathers the app's state into a plain-text report and opens an e-mail draft containing it. The
 * report is built in a coroutine on the shared main scope, because reading the rules suspends, and
 * the draft is started once the report is ready.
 */
package com.solvino.buzzkill.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvino.buzzkill.R
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.ui.settings.BillingManager
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.permissions.BatteryManager
import com.solvino.buzzkill.utils.permissions.NotificationAccess
import com.solvino.buzzkill.utils.permissions.UsageAccess
import com.solvino.buzzkill.utils.settings.Settings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import repository.RuleRepository

/**
 * Support for the user: the contact flow drafts an e-mail to support with a report of the app's
 * state (purchase, system access, settings, the rules' actions) and the device.
 */
class Support(
  private val purchases: BillingManager,
  private val permissionsManager: AndroidPermissionManager,
  private val notificationAccess: NotificationAccess,
  private val batteryManager: BatteryManager,
  private val usageAccess: UsageAccess,
  private val ruleRepository: RuleRepository,
  private val preferences: Settings,
  private val pluginLookup: PluginLookup,
  private val deviceInfo: DeviceDiagnostics,
) {
  /**
   * One scope serves every contact flow, and nothing here cancels it.
   */
  val scope = MainScope()

  fun startContactFlow(context: Context) {
    scope.launch {
      // ACTION_SENDTO with a mailto: URI offers the draft only to apps that handle e-mail.
      context.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
          .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_support))
          .putExtra(Intent.EXTRA_TEXT, report()),
      )
    }
  }

  private suspend fun report(): String {
    // For example, three rules with two enabled, where the second rule's configuration matches no
    // plugin, give "Rules: 2 of 3 on; actions cooldown, ?, reminder".
    val rules = ruleRepository.getRules()
    // One fact per line, joined with newlines.
    return listOf(
      "Full version: ${purchases.isPaid()}",
      "Notification access: ${notificationAccess.isEnabled()}",
      "Battery optimisation lifted: ${batteryManager.isIgnoringOptimizations()}",
      "Usage access: ${usageAccess.isGranted()}",
      "Location access: ${permissionsManager.hasLocationPermissions()}",
      "History: ${preferences.history()}, kept ${preferences.historyRetention()}",
      "Rules: ${rules.count { it.enabled }} of ${rules.size} on; actions " +
        rules.joinToString { pluginLookup.forConfiguration(it.configuration)?.id ?: "?" },
      "Device: ${deviceInfo.describe()}",
    ).joinToString("\n")
  }
}
