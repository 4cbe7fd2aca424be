package com.solvino.buzzkill.utils

import android.app.Application
import android.graphics.Bitmap
import logging.Logger
import model.DetectionPipeline
import org.jetbrains.kotlinx.dl.api.inference.loaders.LoadingMode

/**
 * Uses an object detection model to determine on-device categories for a given image.
 */
class AndroidImageIdentifier(
  application: Application,
  private val logger: Logger,
) {

  /**
   * Built lazily, so the model is loaded on first analysis and reused afterwards.
   */
  private val pipeline by lazy {
    val model = org.jetbrains.kotlinx.dl.onnx.inference.a_2(application)
      .l1(LoadingMode.SKIP_LOADING_IF_EXISTS)
    // Class reference of the model type; its result is not used.
    sd.j_2.a(sf.a_2.a_3::class.java).c()
    DetectionPipeline(
      org.jetbrains.kotlinx.dl.onnx.inference.objectdetection.a_2(
        model,
        sf.a_2.a_3.a,
      ),
    )
  }

  private val threshold = 0.3f

  /**
   * Confidence must reach the threshold: 0.3 is Found, while 0.29 or a null pipeline result is
   * NotFound.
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
        logger.log("Identified image labels=${result.result.objects().map { it.f to it.e }}")
        // Null labels and labels matching no ImageCategory are dropped, so a Found result can
        // still give an empty list.
        result.result.objects().mapNotNull { detected ->
          detected.f?.let { label ->
            ImageCategory.values().firstOrNull { it.label == label }
          }
        }
      }
    }
    return categories
  }
}
