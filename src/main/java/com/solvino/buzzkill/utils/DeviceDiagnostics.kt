/*
 * Builds one line from the build constants: manufacturer, model and SDK level.
 */
package com.solvino.buzzkill.utils

import android.os.Build

/** Describes the device in the log, next to a failed action. */
class DeviceDiagnostics {
  fun describe(): String = "${Build.MANUFACTURER} ${Build.MODEL} sdk=${Build.VERSION.SDK_INT}"
}
