package actions

import com.solvino.buzzkill.background.utils.NotificationReader

/** Schedules the reminders of the reminder plugin; reads the notifications it reminds of. */
class ReminderScheduleActionPluginImpl(val notificationReader: NotificationReader)
