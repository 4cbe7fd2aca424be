package com.solvino.buzzkill.plugins.verification

import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.widget.Toast
import builders.CopyVerificationBuilder
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.utils.RegexMatcher
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.CopyVerificationConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.TimeSchedule
import configurable.Configurable
import builders.ChunkConfigurable as ConfigurationBuilder
import javax.inject.Inject
import javax.inject.Provider
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import providers.ResourceProvider

/**
 * Copies a verification code found in a notification to the clipboard, shows a toast, and
 * dismisses the notification unless keepNotification is set.
 */
class CopyVerificationPlugin @Inject constructor(
  private val builderProvider: Provider<CopyVerificationBuilder>,
  private val notificationUtils: NotificationUtils,
  private val clipboardManager: ClipboardManager,
  private val application: Application,
  private val powerManager: PowerManager,
  private val regexMatcher: RegexMatcher,
  private val resources: ResourceProvider,
  private val keyguardManager: KeyguardManager,
) : Plugin<CopyVerificationConfiguration>(
  key = "copy-verification",
  meta = Plugin.Meta(
    name = R.string.copy_verification_code,
    description = R.string.automatically_copy_the_sms_verification_code,
    icon = R.drawable.plugin_copy_code,
    color = R.color.pink_500,
  ),
  CopyVerificationConfiguration::class,
),
  Configurable<CopyVerificationConfiguration> {

  // Regex to match a potential code
  private val codeRegex = Regex("(?:^|\\s)(?:[A-Z]{1,4}-)?([a-zA-Z0-9]{4,9})(?=\\s|$|\\.|,|-)", RegexOption.IGNORE_CASE)

  // Regex to match a single numeric code surrounded by text without digits, underscores or hyphens
  private val numericRegex = Regex("^[^0-9_-]*([0-9]{4,9})[^0-9_-]*$", RegexOption.DOT_MATCHES_ALL)

  // Codes at least this long are ranked after shorter ones
  private val maxCodeLength = 9

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: CopyVerificationConfiguration,
    importance: Importance, sbn:
    PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ): List<TriggerAction> {
    // A CUSTOM action is requested only when a code is found. perform then extracts the code again
    // from the same notification.
    return if (extractCode(sbn) != null) {
      listOf(TriggerAction.CUSTOM)
    } else {
      emptyList()
    }
  }

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: CopyVerificationConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Ignore if we're locked or the screen is off
    if (keyguardManager.isDeviceLocked || !powerManager.isInteractive) return

    // Copy to clipboard
    val code = extractCode(sbn)
    // The clip is created without a label.
    val clipData = ClipData.newPlainText(null, code)
    clipboardManager.setPrimaryClip(clipData)

    // Notify the user, on the main thread: a toast can't be shown from the pipeline's coroutine
    Handler(Looper.getMainLooper()).post {
      Toast.makeText(
        application,
        resources.getString(R.string.buzzkill_copied_code, code ?: ""),
        Toast.LENGTH_LONG,
      ).show()
    }

    // Dismiss the notification unless told otherwise
    if (!configuration.keepNotification) {
      actionCoordinator.dismiss(sbn)
    }
  }

  override fun asConfigurable(): Configurable<CopyVerificationConfiguration> {
    return this
  }

  override fun createBuilder(): ConfigurationBuilder<CopyVerificationConfiguration> {
    return builderProvider.get()
  }

  /**
   * Returns the best code candidate in a single string, or null when no match passes the filters.
   */
  private fun findCode(input: String): String? {
    val regex = codeRegex.findAll(input)
    return (
      if (regexMatcher.containsDigits(input)) {
        // The numeric regex runs only when the input has digits. Its matches follow the general
        // ones, and duplicates are not removed.
        sequenceOf(regex, numericRegex.findAll(input))
          .flatten()
      } else {
        regex
      }
      ).mapNotNull {
      // Group 1 leaves out the optional prefix of up to four letters and a hyphen.
      val group = it.groups[1]?.value
      val current = Clock.systemDefaultZone().instant()
      val zoneOffset = Clock.systemDefaultZone().zone.rules.getOffset(current)
      // This is the current year in the device's zone, used to drop candidates that contain it,
      // such as dates.
      val currentYear = LocalDateTime.ofEpochSecond(current.epochSecond, current.nano, zoneOffset).year.toString()

      // Keep codes of 4 to 9 characters that contain digits and don't look like the current year
      group?.takeIf { it.length in 4..9 && it.any { it.isDigit() } && !group.contains(currentYear) && !group.endsWith(currentYear) }
    }
      // Codes shorter than maxCodeLength first, then longer codes before shorter ones
      .sortedWith { a, b ->
        when {
          // For example, candidates of lengths 4, 6 and 9 sort as 6, 4, 9. The first all-digit
          // candidate in that order is then chosen.
          a.length >= maxCodeLength && b.length < maxCodeLength -> 1
          a.length < maxCodeLength && b.length >= maxCodeLength -> -1
          else -> b.length.compareTo(a.length)
        }
      }
      .toList()
      // Prefer numeric
      .let { it.firstOrNull { it.all { it.isDigit() } } ?: it.getOrNull(0) }
  }

  /**
   * Sources are checked in order: title, text, MessagingStyle messages, then text lines. The first
   * source that yields a code wins.
   */
  private fun extractCode(sbn: PendingNotification): String? {
    // Look at the title
    val title = notificationUtils.getTitle(sbn)

    // Look at the text
    val text = NotificationUtils.getText(sbn) ?: ""

    // Look at the MessagingStyle messages
    val messages = sbn.notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES)
      ?.map { it as? Bundle }
      ?.map { it?.getCharSequence("text").toString() }
      .orEmpty()

    // Look at the text lines
    val lines = NotificationUtils.getTextLines(sbn)

    // The sequence is lazy, so later sources are searched only when earlier ones give no code.
    return listOf(title, text)
      .asSequence()
      .plus(messages)
      .plus(lines)
      .firstNotNullOfOrNull { findCode(it) }
  }
}
