// Stand-in for KotlinDL (org.jetbrains.kotlinx:kotlin-deeplearning-onnx, which no registry serves here): the model
// hub, the model it loads and the model type the app names. The model's weights can't be had here, so the loaded
// model holds none: the detector built over it finds nothing (see SSDLikeModel).
package org.jetbrains.kotlinx.dl.onnx.inference

import android.content.Context
import org.jetbrains.kotlinx.dl.api.inference.loaders.LoadingMode
import org.jetbrains.kotlinx.dl.onnx.inference.objectdetection.SSDLikeModelMetadata

class ONNXModelHub(private val context: Context) {
  /**
   * Ignores loadingMode and reads no file, while the library downloads and loads the model.
   */
  fun loadModel(modelType: ONNXModels.ObjectDetection, loadingMode: LoadingMode): OnnxInferenceModel = OnnxInferenceModel(modelType)
}

/** A loaded model: here only which one it is. */
class OnnxInferenceModel(val modelType: ONNXModels.ObjectDetection)

object ONNXModels {
  sealed class ObjectDetection(val metadata: SSDLikeModelMetadata) {
    object SSDMobileNetV1 : ObjectDetection(SSDLikeModelMetadata())
  }
}
