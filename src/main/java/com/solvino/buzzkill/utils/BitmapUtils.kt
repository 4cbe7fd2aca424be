package com.solvino.buzzkill.utils

import android.app.Application
import java.io.File
import java.io.FileNotFoundException

/** The image files the history keeps for each notification (icons, large icons, pictures). */
class BitmapUtils(@JvmField val context: Application) {
  /** Deletes a stored image file; throws FileNotFoundException when there is none at [path]. */
  fun deleteBitmap(path: String) {
    val file = File(path)
    if (!file.delete()) {
      throw FileNotFoundException(path)
    }
  }
}
