// Stand-in for KotlinDL (org.jetbrains.kotlinx:kotlin-deeplearning-onnx, which no registry serves here): how a model
// hub treats a model file it already holds. Only the mode the app asks for.
package org.jetbrains.kotlinx.dl.api.inference.loaders

enum class LoadingMode {
  SKIP_LOADING_IF_EXISTS,
}
