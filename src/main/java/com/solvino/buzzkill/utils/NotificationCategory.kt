package com.solvino.buzzkill.utils

/**
 * The categories a notification can carry (android.app.Notification.CATEGORY_*), for the
 * keyword condition "notification of category X".
 */
enum class NotificationCategory {
  CALL,
  NAVIGATION,
  MESSAGE,
  EMAIL,
  EVENT,
  PROMO,
  ALARM,
  PROGRESS,
  SOCIAL,
  ERROR,
  TRANSPORT,
  SYSTEM,
  SERVICE,
  REMINDER,
  RECOMMENDATION,
  STATUS,
  WORKOUT,
  LOCATION_SHARING,
  STOPWATCH,
  MISSED_CALL,
}
