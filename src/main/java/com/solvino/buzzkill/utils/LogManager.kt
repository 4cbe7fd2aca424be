/*
 * Writes each message to logcat at debug level under the tag Pipeline.
 */
package com.solvino.buzzkill.utils

import android.util.Log

/** The pipeline's log. */
class LogManager {
  fun log(message: String) {
    Log.d("Pipeline", message)
  }
}
