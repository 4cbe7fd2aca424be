/*
 * Lets kotlinx.serialization store a Duration as one long of milliseconds and read it back.
 */
package adapters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.Duration

/**
 * A threetenbp Duration as its length in milliseconds.
 */
object DurationSerializer : KSerializer<Duration> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("org.threeten.bp.Duration", PrimitiveKind.LONG)

  override fun serialize(encoder: Encoder, value: Duration) {
    // toMillis drops any part below a millisecond, so 1.5 ms is written as 1 and reads back as 1
    // ms, while whole milliseconds round-trip unchanged.
    encoder.encodeLong(value.toMillis())
  }

  override fun deserialize(decoder: Decoder): Duration = Duration.ofMillis(decoder.decodeLong())
}
