package com.solvino.buzzkill.background

import android.app.NotificationManager
import android.util.LruCache
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.utils.NotificationReader
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.data.db.HistoryDb
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.settings.Settings
import common.TimeProvider
import entity.NotificationGroup
import entity.NotificationRecord
import entity.StoredNotification
import java.util.UUID
import notifications.PendingNotification
import org.threeten.bp.Duration
import com.solvino.buzzkill.data.db.HistoryDbRepository
import com.solvino.buzzkill.interactors.ResetHistory
import repository.HistoryRepository

/**
 * The pipeline's side of the history: records posted notifications with the rules that matched
 * them, stamps dismissals, keeps dismissed notifications to restore them, and drops old entries.
 */
class NotificationHistory(
  private val historyDb: HistoryDb,
  private val settings: Settings,
  private val notificationUtils: NotificationUtils,
  private val notificationManager: NotificationManager,
  private val notificationReader: NotificationReader,
  private val timeProvider: TimeProvider,
) {
  /** Dismissed notifications by bundle id, to restore. */
  private val dismissed = LruCache<String, PendingNotification>(RESTORABLE)
  private val lastDismissedByPackage = mutableMapOf<String, String>()
  private val excluded = mutableSetOf<String>()

  /**
   * Stores [sbn] with [rules], unless a rule kept it out, it has no text, or the setting records
   * only notifications that rules acted on and none did.
   */
  suspend fun record(sbn: PendingNotification, rules: List<RuleId>, important: Boolean) {
    if (sbn.bundleId in excluded) return
    if (settings.history() == Settings.History.TRIGGERED_ONLY && rules.isEmpty()) return
    val title = notificationReader.title(sbn.sbn)
    val text = notificationReader.text(sbn.sbn)
    if (title.isBlank() && text.isBlank()) return
    val id = UUID.randomUUID().toString()
    historyDb.insertRuleLinks(
      NotificationGroup(
        StoredNotification(
          id = id,
          packageName = sbn.packageName,
          appName = notificationReader.appName(sbn.packageName),
          icon = "",
          smallImage = null,
          largeImage = null,
          title = title,
          description = text,
          subtext = notificationReader.subText(sbn.sbn),
          color = sbn.notification.color,
          createdAt = timeProvider.now(),
          bundle = sbn.bundleId,
          dismissedAt = null,
          isImportant = important,
          key = sbn.key,
          channelId = sbn.notification.channelId,
          category = sbn.notification.category,
          senderName = null,
          isGroupConversation = false,
        ),
        rules.map { NotificationRecord(id, it.value) },
      ),
    )
  }

  /** Stamps the bundle of [sbn] as dismissed and keeps [sbn] to restore. */
  suspend fun dismissed(sbn: PendingNotification) {
    historyDb.setDismissedAt(sbn.bundleId, timeProvider.now().toEpochMilli())
    synchronized(this) {
      dismissed.put(sbn.bundleId, sbn)
      lastDismissedByPackage[sbn.packageName] = sbn.bundleId
    }
  }

  /** Keeps the bundle [bundleId] out of the history from now on. */
  @Synchronized fun exclude(bundleId: String) {
    excluded.add(bundleId)
  }

  /** The bundle of [packageName]'s notification dismissed last, while it can be restored. */
  @Synchronized fun lastDismissed(packageName: String): String? =
    lastDismissedByPackage[packageName]?.takeIf { dismissed.get(it) != null }

  /**
   * Posts the dismissed notification of [bundleId] again, with its texts and its content intent,
   * under the id `bundleId.hashCode()`; false when it is no longer kept.
   */
  fun restore(bundleId: String): Boolean {
    val sbn = synchronized(this) { dismissed.get(bundleId) } ?: return false
    val notification = notificationUtils.newBuilder(RESTORED_CHANNEL)
      .setSmallIcon(R.drawable.exclamation_circle)
      .setContentTitle(notificationReader.title(sbn.sbn))
      .setContentText(notificationReader.text(sbn.sbn))
      .setContentIntent(sbn.notification.contentIntent)
      .setAutoCancel(true)
      .build()
    notificationManager.notify(bundleId.hashCode(), notification)
    synchronized(this) { dismissed.remove(bundleId) }
    return true
  }

  /** The stored entries, as the clean-up reads them. */
  val repository: HistoryRepository get() = HistoryDbRepository(historyDb)

  /**
   * Deletes the entries older than the retention period, then trims what the history retention setting
   * says; returns how many went for their age.
   */
  suspend fun cleanup(): Int {
    val removed = historyDb.deleteBefore(timeProvider.now().minus(RETENTION).toEpochMilli())
    ResetHistory(HistoryDbRepository(historyDb))(settings.historyRetention())
    return removed
  }

  companion object {
    const val RESTORABLE = 200
    const val RESTORED_CHANNEL = "restored"
    @JvmField val RETENTION: Duration = Duration.ofDays(30)
  }
}
