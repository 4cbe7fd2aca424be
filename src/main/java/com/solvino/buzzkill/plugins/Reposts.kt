package com.solvino.buzzkill.plugins

import android.app.Notification
import android.content.Context
import notifications.PendingNotification

/** A builder that starts from a copy of [sbn]'s notification (the builder changes the one it is given), to post a changed copy of it. */
fun recoverBuilder(context: Context, sbn: PendingNotification): Notification.Builder =
  Notification.Builder.recoverBuilder(context, sbn.notification.clone())
