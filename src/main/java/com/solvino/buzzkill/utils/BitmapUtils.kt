/*
 * Renders drawables to PNG files and deletes such files by path.
 */
package com.solvino.buzzkill.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileNotFoundException

/** The image files the history keeps for each notification (icons, large icons, pictures). */
class BitmapUtils(@JvmField val context: Application) {
  /** Writes [drawable], at its own size (or [SIZE] when it has none), to [file] as a PNG. */
  fun memoize(drawable: Drawable, file: File) {
    // A drawable with no usable size falls back to SIZE: a drawable reporting width 0 and height
    // -1 becomes a 96×96 bitmap.
    val bitmap = Bitmap.createBitmap(
      drawable.intrinsicWidth.takeIf { it > 0 } ?: SIZE,
      drawable.intrinsicHeight.takeIf { it > 0 } ?: SIZE,
      Bitmap.Config.ARGB_8888,
    )
    // The drawable's bounds start out empty, so it must be given the bitmap's area to paint
    // anything into it.
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  /** Deletes a stored image file; throws FileNotFoundException when there is none at [path]. */
  fun deleteBitmap(path: String) {
    val file = File(path)
    // delete reports only success or failure, so any failed delete surfaces as
    // FileNotFoundException.
    if (!file.delete()) {
      throw FileNotFoundException(path)
    }
  }

  companion object {
    const val SIZE = 96
  }
}
