/*
 * Tracks posted and dismissed notifications in an in-memory list of bundles keyed by package and
 * notification id, and decides which posts become history rows. onNotification refreshes or
 * creates a bundle and clears the restoration entry stored under an existing bundle's id. When the
 * history setting and a duplicate throttle allow it, onNotification calls saveToDb, which writes
 * the icon and images to files named by the bundle id and then adds a HistoryEntry.
 * onNotificationDismissed makes sure a bundle exists, records the dismissal in the database and in
 * memory, and hands the notification to the restoration manager under that bundle id.
 */
package com.solvino.buzzkill.background

import android.app.Notification
import android.app.NotificationChannel
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import app.common.core.data.entities.HistoryChannel
import app.common.core.data.entities.HistoryEntry
import app.common.core.data.repositories.ChannelRepository
import app.common.core.data.repositories.HistoryRepository
import app.common.core.restoration.RestorationManager
import app.common.core.utils.BitmapUtils
import app.common.core.utils.NotificationUtils
import app.common.core.utils.PackageFinder
import app.common.core.utils.logging.Logger
import com.solvino.buzzkill.data.model.HistoryId
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.interactors.CleanupHistory
import com.solvino.buzzkill.utils.settings.Settings
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationHistoryManager(
  private val historyRepository: HistoryRepository,
  private val bitmapUtils: BitmapUtils,
  private val notificationUtils: NotificationUtils,
  private val settings: Settings,
  private val cleanupHistory: CleanupHistory,
  private val packageFinder: PackageFinder,
  private val channelRepository: ChannelRepository,
  private val restorationManager: RestorationManager,
  private val logger: Logger,
) {
  /**
   * Lookups by key and by id are linear scans over this list. Entries whose last post is more than
   * seven days old are pruned at the start of each onNotification.
   */
  private val bundles = mutableListOf<BundleHolder>()
  private val scope = CoroutineScope(Job() + Dispatchers.Main)

  /**
   * The id is a random UUID kept across updates for the same key, so repeated posts share one id
   * for history rows, image files and restoration entries.
   */
  data class BundleHolder(
    val id: String,
    val key: String,
    val title: String,
    val description: String,
    val lastNotified: Instant,
    val count: Int,
    val dismissed: Boolean,
    val dismissedAt: Instant?,
  )

  /**
   * Runs once per instance on the main-dispatcher scope without being awaited, so it may still be
   * running when the first notification arrives.
   */
  init {
    scope.launch {
      cleanupHistory.execute()
    }
  }

  private fun findBundle(key: String): BundleHolder? {
    return bundles.find { it.key == key }
  }

  private fun notificationKey(sbn: NotificationUtils.NotificationInfo): String {
    // A package "p" posting id 42 gives "p-42". Any later post from that package with the same id
    // updates the same bundle.
    return "${sbn.packageName}-${sbn.id}"
  }

  suspend fun onNotification(
    sbn: NotificationUtils.NotificationInfo,
    triggeredRules: List<RuleId>,
    exclude: Boolean,
    save: Boolean,
  ) {
    // Remove any old bundles
    bundles.removeIf { it.lastNotified.isBefore(Instant.now().minus(Duration.ofDays(7))) }

    val title = notificationUtils.makeTitle(sbn)
    // For messaging-style notifications, the texts of at most the last five messages are joined
    // one per line and used in place of the plain content.
    val messages =
      sbn.notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES)?.takeLast(5)?.map { it as? Bundle }
        ?.map { it?.getCharSequence("text") }
    val content = messages?.joinToString("\n") ?: notificationUtils.getContent(sbn)

    val newBundle =
      findBundle(notificationKey(sbn))?.let {
        it.copy(
          title = title,
          description = content,
          lastNotified = Instant.now(),
          count = it.count + 1,
          dismissed = false,
          dismissedAt = null,
        )
      }
        ?: BundleHolder(
          id = UUID.randomUUID().toString(),
          key = notificationKey(sbn),
          title = title,
          description = content,
          lastNotified = Instant.now(),
          count = 1,
          dismissed = false,
          dismissedAt = null,
        )

    // Clear out the old messages from the restoration manager
    findBundle(notificationKey(sbn))?.id?.also { id ->
      restorationManager.clearOne(id)
    }

    // Skips when both title and content are blank, or when the setting is neither ALL nor
    // TRIGGERED_ONLY with at least one triggered rule. For example, TRIGGERED_ONLY with an empty
    // rule list skips.
    val shouldSkip = (title.isBlank() && content.isBlank())
        || !(settings.history() == Settings.History.ALL
        || (settings.history() == Settings.History.TRIGGERED_ONLY && triggeredRules.isNotEmpty()))

    // Should we save the notification to the database, this is different to saving to the bundle
    // cache
    val shouldSave = if (shouldSkip) {
      false
    } else {
      // Check against the existing values
      val old = findBundle(notificationKey(sbn))
      // This reads the bundle as it was before saveBundle below, so count and lastNotified
      // describe the previous post. Identical title and content are never saved. With old.count 4
      // and no exclusion, the post saves; with old.count 5, it saves only if more than ten minutes
      // have passed since the last post. Excluded notifications keep saving until the count
      // reaches 100.
      if (old != null) {
        val count = old.count
        val lastNotified = Duration.between(old.lastNotified, Instant.now())
        val sameContent = old.title == title && old.description == content
        if (sameContent) {
          false
        } else {
          (count < 5 && !exclude) || (count < 100 && exclude) || lastNotified > Duration.ofMinutes(
            10
          )
        }
      } else {
        true
      }
    }

    // The cache is updated even when the post is skipped or save is false, so counting and
    // dismissal tracking still work.
    saveBundle(newBundle)
    if (shouldSave && save) {
      saveToDb(sbn, newBundle, triggeredRules, title, content, exclude)
    }
  }

  /**
   * Handles a dismissed notification by doing the following:
   *  - correlating it with the history
   *  - storing the original by the bundle ID so it can be restored
   *  - the in-memory bundle is marked as dismissed
   */
  suspend fun onNotificationDismissed(sbn: NotificationUtils.NotificationInfo): String? {
    // An unseen notification gets a bundle with save set to false, so nothing is written to
    // history for it here.
    if (findBundle(notificationKey(sbn)) == null) {
      logger.i("Saving notification from dismiss ${sbn.packageName}")
      onNotification(sbn, emptyList(), false, false)
    }

    // Update the db representation for history
    val bundle = findBundle(notificationKey(sbn))
    if (bundle != null) {
      // The dismissal time is written in the background, keyed by bundle id, and this method does
      // not wait for it.
      scope.launch {
        historyRepository.updateDismissal(bundle.id, Instant.now())
      }
    }

    // Update the in-memory cache to store the dismissed time
    findBundle(notificationKey(sbn))?.also {
      saveBundle(it.copy(dismissed = true, dismissedAt = Instant.now()))
    }

    // Returns the bundle id. It is normally non-null, since onNotification always caches a bundle
    // before returning.
    return findBundle(notificationKey(sbn))?.also {
      restorationManager.putMatching(it.id, sbn)
    }?.id
  }

  /**
   * The row keeps file paths rather than images. Only Android O and above yield a channelId, and a
   * notification colour of 0 is stored as white.
   */
  private suspend fun saveToDb(
    sbn: NotificationUtils.NotificationInfo,
    newBundle: BundleHolder,
    triggeredRules: List<RuleId>,
    title: String,
    content: String,
    exclude: Boolean,
  ) {
    // Save icon image to the file system
    val icon: Drawable = try {
      // Any failure to load the small icon falls back to a transparent drawable, so an icon file
      // is still written.
      sbn.notification.smallIcon
        .loadDrawable(notificationUtils.context)
    } catch (ex: Exception) {
      ColorDrawable(Color.TRANSPARENT)
    }
    // Icons go under filesDir and the images below go under cacheDir. Each file is named by the
    // bundle id, so later saves for the same bundle reuse the same path. mkdir creates only one
    // directory level, and its result is ignored.
    val iconPath = File(bitmapUtils.context.filesDir, "icons")
      .apply { mkdir() }
      .let { File(it, newBundle.id) }
      .apply { createNewFile() }
      .apply { bitmapUtils.memoize(icon, this) }

    // Save small image to file system if available
    val smallImage = try {
      // Prefers the big large-icon extra, then the notification's largeIcon. Errors are logged and
      // treated as having no image.
      sbn.notification.extras.getParcelable<Icon>(
        Notification.EXTRA_LARGE_ICON_BIG,
      )
        ?.loadDrawable(notificationUtils.context)
        ?: sbn.notification.largeIcon?.loadDrawable(notificationUtils.context)
    } catch (ex: Exception) {
      notificationUtils.logger.e(ex)
      null
    }

    val smallImagePath = smallImage?.let { img ->
      File(bitmapUtils.context.cacheDir, "smallImages")
        .apply { mkdir() }
        .let { File(it, newBundle.id) }
        .apply { createNewFile() }
        .apply { bitmapUtils.memoize(img, this) }
    }

    // Save large image to file system if available
    val largeBitmap = notificationUtils.getBigPicture(sbn)
    // The big-picture bitmap is wrapped in a BitmapDrawable because memoize takes a Drawable.
    val largeImagePath = largeBitmap?.let { img ->
      File(bitmapUtils.context.cacheDir, "largeImages")
        .apply { mkdir() }
        .let { File(it, newBundle.id) }
        .apply { createNewFile() }
        .apply { bitmapUtils.memoize(BitmapDrawable(img), this) }
    }

    // Save the notification entry to the database
    historyRepository.add(
      HistoryEntry(
        id = HistoryId.NEW,
        ruleIds = triggeredRules,
        bundleId = newBundle.id,
        appIcon = packageFinder.loadPackageIcon(sbn.packageName),
        appIconPath = iconPath.toString(),
        appSmallImage = smallImagePath?.toString(),
        appLargeImage = largeImagePath?.toString(),
        title = title,
        key = notificationKey(sbn),
        channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) sbn.notification.channelId else null,
        description = content,
        color = sbn.notification.color.let { if (it == 0) Color.WHITE else it },
        date = Instant.now(),
        dismissedAt = null,
        appPackage = sbn.packageName,
        excluded = exclude,
      )
    )
  }

  private fun saveBundle(bundleHolder: BundleHolder) {
    // Matches on id, not key. A newly created bundle has a fresh UUID, so it is appended.
    val index = bundles.indexOfFirst { it.id == bundleHolder.id }
    if (index >= 0) {
      bundles[index] = bundleHolder
    } else {
      bundles.add(bundleHolder)
    }
  }

  fun saveChannel(packageName: PackageName, channel: NotificationChannel) {
    // Runs asynchronously on the main-dispatcher scope. Channels with a null name are not saved.
    scope.launch {
      channel.name?.let { name ->
        channelRepository.save(
          HistoryChannel(
            packageName = packageName,
            channelId = channel.id,
            channelName = name.toString(),
            groupId = channel.group,
            added = Instant.now(),
            color = null,
          )
        )
      }
    }
  }
}
