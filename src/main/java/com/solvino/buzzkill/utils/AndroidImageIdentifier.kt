/*
 * Turns a bitmap into app image categories using an SSD MobileNet object detector wrapped in a
 * lazily built DetectionPipeline. analyze checks the image against a 0.3 threshold and wraps the
 * outcome in DetectionResult. identify then logs the detected labels and keeps those whose text
 * matches an ImageCategory name, ignoring case.
 */
package com.solvino.buzzkill.utils

import android.app.Application
import android.graphics.Bitmap
import logging.Logger
import model.DetectionPipeline
import org.jetbrains.kotlinx.dl.api.inference.loaders.LoadingMode
import org.jetbrains.kotlinx.dl.onnx.inference.ONNXModelHub
import org.jetbrains.kotlinx.dl.onnx.inference.ONNXModels
import org.jetbrains.kotlinx.dl.onnx.inference.objectdetection.SSDLikeModel

/**
 * Uses an object detection model to determine on-device categories for a given image.
 */
class AndroidImageIdentifier(
  application: Application,
  private val logger: Logger,
) {

  /**
   * Built on the first analyze call. With SKIP_LOADING_IF_EXISTS, ONNXModelHub reuses a model file
   * that is already stored instead of loading it again.
   */
  private val pipeline by lazy {
    val model = ONNXModelHub(application)
      .loadModel(ONNXModels.ObjectDetection.SSDMobileNetV1, LoadingMode.SKIP_LOADING_IF_EXISTS)
    // Class reference of the model type; its result is not used.
    ONNXModels.ObjectDetection.SSDMobileNetV1::class.simpleName
    DetectionPipeline(
      SSDLikeModel(
        model,
        ONNXModels.ObjectDetection.SSDMobileNetV1.metadata,
      ),
    )
  }

  private val threshold = 0.3f

  /**
   * The threshold is used twice: it is passed to the pipeline, and the returned confidence is
   * checked against it. A result with confidence 0.29, or a null result, becomes NotFound.
   */
  suspend fun analyze(bitmap: Bitmap): DetectionResult =
    pipeline.analyze(bitmap, threshold)
      ?.takeIf { it.confidence() >= threshold }
      ?.let { DetectionResult.Found(it) }
      ?: DetectionResult.NotFound

  /**
   * Identifies the given [bitmap].
   */
  suspend fun identify(bitmap: Bitmap): List<ImageCategory> {
    val result = analyze(bitmap)

    val categories = when(result) {
      DetectionResult.NotFound -> emptyList()
      is DetectionResult.Found -> {
        logger.log("Identified image labels=${result.result.objects().map { it.label to it.probability }}")
        // Null labels and labels that match no ImageCategory are dropped. A Found result can
        // therefore still give an empty list.
        result.result.objects().mapNotNull { detected ->
          detected.label?.let { label ->
            ImageCategory.values().firstOrNull { it.name.equals(label, ignoreCase = true) }
          }
        }
      }
    }
    return categories
  }
}
