/*
 * Maps each entry to the platform's category string, so a notification's category must be matched
 * against value, not against the entry name. values() returns the entries in the order they are
 * declared here.
 */
package com.solvino.buzzkill.utils

import android.app.Notification

/**
 * The categories a notification can carry, for the keyword condition "notification of category X";
 * [value] is the category as a notification carries it (android.app.Notification.CATEGORY_*).
 */
enum class NotificationCategory(@JvmField val value: String) {
  /**
   * The CATEGORY_* fields are compile-time string constants, so their text is copied into this
   * enum when it is compiled.
   */
  CALL(Notification.CATEGORY_CALL),
  NAVIGATION(Notification.CATEGORY_NAVIGATION),
  MESSAGE(Notification.CATEGORY_MESSAGE),
  EMAIL(Notification.CATEGORY_EMAIL),
  EVENT(Notification.CATEGORY_EVENT),
  PROMO(Notification.CATEGORY_PROMO),
  ALARM(Notification.CATEGORY_ALARM),
  PROGRESS(Notification.CATEGORY_PROGRESS),
  SOCIAL(Notification.CATEGORY_SOCIAL),
  ERROR(Notification.CATEGORY_ERROR),
  TRANSPORT(Notification.CATEGORY_TRANSPORT),
  SYSTEM(Notification.CATEGORY_SYSTEM),
  SERVICE(Notification.CATEGORY_SERVICE),
  REMINDER(Notification.CATEGORY_REMINDER),
  RECOMMENDATION(Notification.CATEGORY_RECOMMENDATION),
  STATUS(Notification.CATEGORY_STATUS),
  WORKOUT(Notification.CATEGORY_WORKOUT),
  LOCATION_SHARING(Notification.CATEGORY_LOCATION_SHARING),
  STOPWATCH(Notification.CATEGORY_STOPWATCH),
  MISSED_CALL(Notification.CATEGORY_MISSED_CALL),
}
