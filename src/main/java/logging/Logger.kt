/*
 * Writes debug lines to Logcat; the class and its method are open so that subclasses can replace
 * the output.
 */
package logging

import android.util.Log

/** The app's debug log: one line per call, under this class's name as the tag. */
open class Logger {
  open fun log(message: String) {
    Log.d(TAG, message)
  }

  private companion object {
    /**
     * The tag is taken from Logger itself, so subclasses still log under "Logger".
     */
    val TAG: String = Logger::class.java.simpleName
  }
}
