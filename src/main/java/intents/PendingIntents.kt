package intents

import android.app.PendingIntent

/** Sends pending intents for the app. */
object PendingIntents {
  /** Sends [pendingIntent]; throws PendingIntent.CanceledException when its sender cancelled it. */
  @JvmStatic
  fun send(pendingIntent: PendingIntent) = pendingIntent.send()
}
