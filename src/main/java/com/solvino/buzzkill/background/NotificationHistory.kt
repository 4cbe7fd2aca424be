/*
 * Keeps in-memory state shared across calls: excluded bundles, keys a rule is about to dismiss,
 * and for each app the last bundle a rule dismissed. record writes an entry with its rule links
 * and image files. dismissing must come before the removal that reaches dismissed, which then
 * moves the bundle into lastDismissedByPackage and hands the notification to the restoration
 * cache. lastDismissed and restore read that cache, and restore takes entries out of it. All this
 * state is guarded by the object's lock.
 */
package com.solvino.buzzkill.background

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import com.solvino.buzzkill.background.utils.NotificationReader
import com.solvino.buzzkill.utils.BitmapUtils
import java.io.File
import com.solvino.buzzkill.data.db.HistoryDb
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.settings.Settings
import common.TimeProvider
import entity.NotificationGroup
import entity.NotificationRecord
import entity.StoredNotification
import java.util.UUID
import notifications.PendingNotification
import com.solvino.buzzkill.data.db.HistoryDbRepository
import com.solvino.buzzkill.interactors.ResetHistory
import repository.HistoryRepository

/**
 * The pipeline's side of the history: records posted notifications with the rules that matched
 * them and the app's icon and pictures, stamps dismissals, keeps dismissed notifications in the
 * [RestorationManager] to restore them, and drops old entries.
 */
class NotificationHistory(
  private val historyDb: HistoryDb,
  private val settings: Settings,
  private val restorationManager: RestorationManager,
  private val bitmapUtils: BitmapUtils,
  private val notificationReader: NotificationReader,
  private val timeProvider: TimeProvider,
) {
  /**
   * App package to bundle id, one entry per app, so a later rule dismissal replaces the earlier
   * one.
   */
  private val lastDismissedByPackage = mutableMapOf<String, String>()
  /**
   * Keys announced by dismissing and not yet removed; dismissed consumes each one.
   */
  private val dismissedByRule = mutableSetOf<String>()
  /**
   * Nothing here removes a bundle, so an exclusion lasts as long as this object.
   */
  private val excluded = mutableSetOf<String>()

  /**
   * Stores [sbn] with [rules], unless a rule kept it out, it has no text, or the setting records
   * only notifications that rules acted on and none did.
   */
  suspend fun record(sbn: PendingNotification, rules: List<RuleId>, important: Boolean) {
    // Checked before any reading, so excluded bundles cost no work.
    if (sbn.bundleId in excluded) return
    // With TRIGGERED_ONLY, a notification that no rule matched is not stored.
    if (settings.history() == Settings.History.TRIGGERED_ONLY && rules.isEmpty()) return
    val title = notificationReader.title(sbn.sbn)
    val text = notificationReader.text(sbn.sbn)
    // Skips only when both are blank: an empty title with the text "hi" is still stored.
    if (title.isBlank() && text.isBlank()) return
    // The random id names both the entry and its image files, so files of different entries do not
    // collide.
    val id = UUID.randomUUID().toString()
    val context = bitmapUtils.context
    val extras = sbn.notification.extras
    // Prefers the big large-icon extra, then the notification's large icon; any failure gives
    // null, and the entry is stored without that image.
    val largeIcon = runCatching {
      (extras.getParcelable(Notification.EXTRA_LARGE_ICON_BIG, Icon::class.java) ?: sbn.notification.getLargeIcon())?.loadDrawable(context)
    }.getOrNull()
    // A bitmap picture wins over a picture icon; a failure again gives null instead of aborting
    // the record.
    val picture = runCatching {
      extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)?.let { BitmapDrawable(context.resources, it) }
        ?: extras.getParcelable(Notification.EXTRA_PICTURE_ICON, Icon::class.java)?.loadDrawable(context)
    }.getOrNull()
    // One link per matched rule, all under the entry's id, so an empty rule list stores the entry
    // with no links. The app icon goes to filesDir and the notification images to cacheDir, which
    // the system may clear.
    historyDb.insertRuleLinks(
      NotificationGroup(
        StoredNotification(
          id = id,
          packageName = sbn.packageName,
          appName = notificationReader.appName(sbn.packageName),
          icon = image(context.filesDir, "icons", id, restorationManager.packageFinder.getAppIcon(sbn.packageName)),
          smallImage = largeIcon?.let { image(context.cacheDir, "smallImages", id, it) },
          largeImage = picture?.let { image(context.cacheDir, "largeImages", id, it) },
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

  /** Writes [drawable] to the file [id] in the folder [name] of [dir]; returns its path. */
  private fun image(dir: File, name: String, id: String, drawable: Drawable): String =
    File(File(dir, name).apply { mkdirs() }, id).also { bitmapUtils.memoize(drawable, it) }.path

  /** Stamps the bundle of [sbn] as dismissed and keeps [sbn] to restore; undo finds it when a rule dismissed it. */
  suspend fun dismissed(sbn: PendingNotification) {
    // Keyed by bundle id rather than entry id; the time is in epoch milliseconds.
    historyDb.setDismissedAt(sbn.bundleId, timeProvider.now().toEpochMilli())
    // The object's lock guards the collections and the restoration cache, shared with the
    // @Synchronized methods and restore.
    synchronized(this) {
      restorationManager.putMatching(sbn.bundleId, sbn)
      // Only removals announced by dismissing count: remove is true once per announcement, so a
      // removal with no earlier dismissing call leaves lastDismissedByPackage unchanged.
      if (dismissedByRule.remove(sbn.key)) lastDismissedByPackage[sbn.packageName] = sbn.bundleId
    }
  }

  /** Notes that a rule dismisses the notification of [key] (its removal follows). */
  @Synchronized fun dismissing(key: String) {
    // Must run before the removal reaches dismissed, or that removal is not counted as a rule's.
    dismissedByRule.add(key)
  }

  /** Keeps the bundle [bundleId] out of the history from now on. */
  @Synchronized fun exclude(bundleId: String) {
    // Checked at the start of record, so entries already stored are kept.
    excluded.add(bundleId)
  }

  /** The bundle of [packageName]'s notification that a rule dismissed last, while it can be restored. */
  @Synchronized fun lastDismissed(packageName: String): String? =
    lastDismissedByPackage[packageName]?.takeIf { restorationManager.entryCache[it] != null }

  /**
   * Posts the dismissed notification of [bundleId] again, with its texts and its content intent,
   * under the id `bundleId.hashCode()`; false when it is no longer kept.
   */
  fun restore(bundleId: String): Boolean {
    // Taking the entry out under the lock means a bundle is posted at most once: a second call
    // finds nothing and returns false.
    val entry = synchronized(this) { restorationManager.entryCache.remove(bundleId) } ?: return false
    // Posted outside the lock; the same bundle id always gives the same notification id.
    restorationManager.notificationUtils.postNotification(bundleId.hashCode(), entry.notification)
    return true
  }

  /** The stored entries, as the clean-up reads them. */
  val repository: HistoryRepository get() = HistoryDbRepository(historyDb)

  /**
   * Trims what the history retention setting says, with the entries' image files; the entries older than
   * the retention period go next, through [com.solvino.buzzkill.interactors.CleanupHistory].
   */
  suspend fun cleanup() = ResetHistory(repository)(settings.historyRetention())
}
