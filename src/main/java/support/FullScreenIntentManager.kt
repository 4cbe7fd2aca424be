package support

import android.content.Context

/**
 * Reaches the system's setting that lets this app show full-screen intents (the alarm's screen), which the user
 * allows from Android 14 on; the plugin picker opens it through [context].
 */
class FullScreenIntentManager(@JvmField val context: Context)
