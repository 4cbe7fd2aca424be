/*
 * Lets kotlinx.serialization store a Uri as one string and rebuild it by parsing.
 */
package adapters

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An android Uri as its string form.
 */
object UriSerializer : KSerializer<Uri> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("android.net.Uri", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: Uri) {
    encoder.encodeString(value.toString())
  }

  /**
   * Uri.parse does not validate, so whatever text was stored comes back as a Uri rather than
   * failing here.
   */
  override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}
