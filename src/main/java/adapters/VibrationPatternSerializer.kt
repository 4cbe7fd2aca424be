package adapters

import com.solvino.buzzkill.utils.VibrationPattern
import kotlinx.serialization.KSerializer

/**
 * A vibration pattern as its timings and amplitude.
 */
object VibrationPatternSerializer : KSerializer<VibrationPattern> by VibrationPattern.serializer()
