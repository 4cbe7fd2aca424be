// Stand-in for KotlinDL (org.jetbrains.kotlinx:kotlin-deeplearning-onnx, which no registry serves here): an SSD-like
// object detector over a loaded model. With no weights to run, it finds no objects in any bitmap.
package org.jetbrains.kotlinx.dl.onnx.inference.objectdetection

import android.graphics.Bitmap
import org.jetbrains.kotlinx.dl.api.inference.objectdetection.DetectedObject
import org.jetbrains.kotlinx.dl.onnx.inference.OnnxInferenceModel

/** How the model's outputs read; nothing to set without the model. */
class SSDLikeModelMetadata

class SSDLikeModel(private val internalModel: OnnxInferenceModel, private val metadata: SSDLikeModelMetadata) {
  fun detectObjects(bitmap: Bitmap): List<DetectedObject> = emptyList()
}
