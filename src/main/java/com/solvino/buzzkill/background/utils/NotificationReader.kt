/*
 * Extracts the texts, messages, sender and image of a posted notification from its extras. It
 * accepts either a StatusBarNotification or the notification inside an ExecutionContext, and both
 * lead to the same private readers. Missing values come back as empty strings, empty lists or null
 * rather than errors, and an image that fails to load is reported through errorReporter and read
 * as null. App labels come from the package manager, and the package name is returned when the app
 * is not installed.
 */
package com.solvino.buzzkill.background.utils

import android.app.Application
import android.app.Notification
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import model.ExecutionContext

/** Reads what the history keeps of a posted notification. */
class NotificationReader(val application: Application) {
  /** The big title when set, else the title; empty when neither is. */
  fun title(sbn: StatusBarNotification): String = title(sbn.notification)

  /** The big text when set, else the text; empty when neither is. */
  fun text(sbn: StatusBarNotification): String = text(sbn.notification)

  /** The sub text, if any. */
  fun subText(sbn: StatusBarNotification): String? =
    sbn.notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString()

  /**
   * Reads the title the same way as for a StatusBarNotification, preferring the big title.
   */
  fun title(context: ExecutionContext): String = title(context.notification)

  fun text(context: ExecutionContext): String = text(context.notification)

  /**
   * Only a missing big title falls through to EXTRA_TITLE. An empty but present big title is
   * returned as it is.
   */
  private fun title(notification: Notification): String =
    (notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)
      ?: notification.extras.getCharSequence(Notification.EXTRA_TITLE))?.toString().orEmpty()

  /**
   * Only a missing big text falls through to EXTRA_TEXT, so an empty big text hides the plain
   * text.
   */
  private fun text(notification: Notification): String =
    (notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
      ?: notification.extras.getCharSequence(Notification.EXTRA_TEXT))?.toString().orEmpty()

  /** The messages of a messaging-style notification, oldest first; empty for any other. */
  fun messages(context: ExecutionContext): List<NotificationCompat.MessagingStyle.Message> =
    NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(context.notification)?.messages.orEmpty()

  /** Who sent the latest message, if the notification carries messages. */
  fun sender(context: ExecutionContext): String? =
    messages(context).lastOrNull()?.let { it.person?.name ?: @Suppress("DEPRECATION") it.sender }?.toString()

  /** The notification's big picture, else its large icon, as a bitmap; null when it has neither. */
  fun loadBitmap(context: ExecutionContext): Bitmap? = try {
    // EXTRA_PICTURE is tried first. The large icon is used only when it loads as a BitmapDrawable,
    // so any other drawable gives null.
    @Suppress("DEPRECATION")
    context.notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)
      ?: (context.notification.getLargeIcon()?.loadDrawable(application) as? BitmapDrawable)?.bitmap
  } catch (e: Exception) {
    // Any failure while loading counts as no image; the error is logged and null is returned.
    errorReporter.report(e)
    null
  }

  /** App labels by package name. */
  val labelLookup = LabelLookup()

  /**
   * There is one reporter per reader, and the image reading above calls it.
   */
  val errorReporter = ErrorReporter()

  /**
   * resolve takes a label equal to the package name to mean the app is not installed, so an
   * installed app whose label is its package name also gives null.
   */
  inner class LabelLookup {
    /** The label of [packageName]; null when it is not installed. */
    fun resolve(packageName: String): String? = appName(packageName).takeIf { it != packageName }
  }

  /** Logs what went wrong while reading a notification, which is then read as if that part were absent. */
  class ErrorReporter {
    fun report(error: Throwable) {
      // Logged at warning level under the tag NotificationReader, with the stack trace; nothing is
      // rethrown.
      Log.w("NotificationReader", error)
    }
  }

  /** The posting app's label, or its package name when it is not installed. */
  fun appName(packageName: String): String {
    // getApplicationInfo with flags 0 throws NameNotFoundException for an unknown package, which
    // is caught below.
    val pm = application.packageManager
    return try {
      pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
      packageName
    }
  }
}
