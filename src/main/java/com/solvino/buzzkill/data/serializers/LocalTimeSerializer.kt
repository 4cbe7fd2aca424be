/*
 * Writes a LocalTime as its seconds since midnight and reads it back; sub-second parts are not
 * written, so 08:30:15.5 becomes 30615 and decodes as 08:30:15.
 */
package com.solvino.buzzkill.data.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalTime

/**
 * A time of day as its second of the day, the long that stored schedules hold for "start"/"end".
 */
object LocalTimeSerializer : KSerializer<LocalTime> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("org.threeten.bp.LocalTime", PrimitiveKind.LONG)

  override fun serialize(encoder: Encoder, value: LocalTime) {
    encoder.encodeLong(value.toSecondOfDay().toLong())
  }

  /**
   * A stored value outside 0 to 86399 makes ofSecondOfDay throw, which fails the whole decode.
   */
  override fun deserialize(decoder: Decoder): LocalTime =
    LocalTime.ofSecondOfDay(decoder.decodeLong())
}
