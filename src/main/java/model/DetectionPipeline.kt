/*
 * Filters a detector's raw output by probability and wraps what is left, so callers get either
 * null or a Detection that holds at least one object.
 */
package model

import android.graphics.Bitmap
import org.jetbrains.kotlinx.dl.api.inference.objectdetection.DetectedObject
import org.jetbrains.kotlinx.dl.onnx.inference.objectdetection.SSDLikeModel

/** Runs an object detector over a bitmap and keeps the objects it is confident enough of. */
class DetectionPipeline(private val model: SSDLikeModel) {
  /** The objects found in [bitmap] with at least [threshold] probability; null when there is none. */
  fun analyze(bitmap: Bitmap, threshold: Float): Detection? =
    model.detectObjects(bitmap).filter { it.probability >= threshold }.takeIf { it.isNotEmpty() }?.let(::Detection)

  /**
   * confidence uses maxOf, which throws on an empty list, but analyze only builds a Detection with
   * at least one object. For example, threshold 0.5 over 0.9, 0.5 and 0.3 keeps two objects, and
   * confidence is 0.9.
   */
  class Detection(private val objects: List<DetectedObject>) {
    fun objects(): List<DetectedObject> = objects

    /** The highest probability among the objects. */
    fun confidence(): Float = objects.maxOf { it.probability }
  }
}
