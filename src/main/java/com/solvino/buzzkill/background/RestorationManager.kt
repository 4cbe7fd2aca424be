/*
 * Keeps dismissed notifications in memory by bundle id so they can later be reposted or have their
 * content intent opened. Entries live in a 200-entry LRU cache whose removal hook clears the
 * matching pendingByBundle record. Restores post with bundleId.hashCode() as the id, so a repost
 * replaces the earlier one. When nothing is cached, a restore falls back to stored history.
 */
package com.solvino.buzzkill.background

import android.app.Application
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.data.model.HistoryId
import com.solvino.toolbox.ui.system.PackageFinder
import com.solvino.buzzkill.data.model.PackageName
import repository.HistoryRepository
import intents.PendingIntents
import logging.Logger
import mapping.toHistoryItem
import notifications.PendingNotification

class RestorationManager(
    val notificationUtils: NotificationUtils,
    val logger: Logger,
    val packageFinder: PackageFinder,
    val application: Application,
    val historyRepository: HistoryRepository,
) {

    val entryCache = EntryCache(this)
    val pendingByBundle = mutableMapOf<String, String>()

    /** Keeps the dismissed [notification] of [bundleId], to restore it or open its content intent. */
    fun putMatching(bundleId: String, notification: PendingNotification) {
        // Replacing an existing key makes LruCache call entryRemoved for the old value, which
        // drops the pendingByBundle record, so the next line must run afterwards to restore it.
        entryCache.put(bundleId, PendingEntry(notification))
        pendingByBundle[bundleId] = bundleId
    }

    /** Whether the notification of [bundleId] is kept with a content intent for [openNotification]. */
    fun canOpen(bundleId: String) = entryCache[bundleId]?.notification?.notification?.contentIntent != null

    data class PendingEntry(
        val notification: PendingNotification
    )

    /**
     * Throws IllegalArgumentException when nothing is cached for the bundle or the entry has no
     * content intent; only a cancelled intent is handled here.
     */
    fun openNotification(bundleId: String) {
        // Lookup the pending item, which must be present
        val entry = entryCache[bundleId] ?: throw IllegalArgumentException()

        // Send the content intent, falling back to launching the app if it was cancelled
        try {
            val pendingIntent = entry.notification.notification.contentIntent ?: throw IllegalArgumentException()
            PendingIntents.send(pendingIntent)
        } catch (e: PendingIntent.CanceledException) {
            val pkg = entry.notification.packageName

            // Null when the package has no launch intent, in which case nothing opens and nothing
            // is logged.
            val intent = packageFinder.packageManager.getLaunchIntentForPackage(pkg)?.apply {
                action = pkg
            }
            intent?.let {
                logger.log("Opening app instead due to cancelled intent")
                try {
                    // NEW_TASK is needed because this starts an activity from the application
                    // context rather than from an activity.
                    application.startActivity(it
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    logger.log("App not found ${PackageName.label(pkg)}}")
                }
            }
        }
    }

    suspend fun restoreNotification(bundleId: String) {
        // Lookup the pending item and fallback to a notification
        // using the history as the fallback content
        val pending = entryCache[bundleId]
        logger.log("Restoring notification for $bundleId hasPending=${pending != null}")
        if (pending != null) {
            notificationUtils.postNotification(bundleId.hashCode(), pending.notification)
        } else {
            // With no cached entry, the notification is rebuilt from the bundle's history and
            // posted without a content intent.
            val historyItem = historyRepository.getEntries(bundleId).items.toHistoryItem()
            notificationUtils.postHistoryItem(bundleId.hashCode(), historyItem, null)
        }
    }

    suspend fun restoreHistoryEntry(bundleId: String, historyId: HistoryId) {
        val pending = entryCache[bundleId]
        logger.log("Restoring notification for individual history entry ${HistoryId.format(historyId)} hasPending=${pending != null}")
        // The content intent is reused only while the bundle's entry is still cached; otherwise
        // null is passed.
        notificationUtils.postHistoryItem(
            bundleId.hashCode(),
            historyRepository.getItem(historyId),
            pending?.notification?.notification?.contentIntent
        )
    }
}
