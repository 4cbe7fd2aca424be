// Stand-in for KotlinDL (org.jetbrains.kotlinx:kotlin-deeplearning-onnx, which no registry serves here): one object
// a detector found, by its label and the probability it gives it.
package org.jetbrains.kotlinx.dl.api.inference.objectdetection

/**
 * Lacks the library's bounding-box coordinates.
 */
data class DetectedObject(val label: String?, val probability: Float)
