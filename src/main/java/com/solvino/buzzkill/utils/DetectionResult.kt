/*
 * Either NotFound, or Found wrapping the pipeline's detection, so a when over the result can cover
 * both cases exhaustively.
 */
package com.solvino.buzzkill.utils

import model.DetectionPipeline

/** What the image identifier made of a bitmap: objects found, or none. */
sealed class DetectionResult {
  object NotFound : DetectionResult()

  data class Found(val result: DetectionPipeline.Detection) : DetectionResult()
}
