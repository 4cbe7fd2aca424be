/*
 * Holds string literals as compile-time constants, so each use is inlined where it is read and the
 * object has no state or behaviour. Several values repeat: four constants equal "<this>" and two
 * equal "Error while pushing ", so changing one leaves the others as they were.
 */
package androidx.compose.ui.text.input.ZdDc

/** Shared string constants. */
object BXApEfdNfkpjS {
    const val AKYXO = "LinkAnnotation.Url(url="
    const val Ati = "Idle"
    const val CHAAvwAeTnEj = "Content-Length"
    const val DuLIZBhhyh = "Deserialization via serialization delegate"
    const val ESybgsbxsf = "EHRPD"
    /**
     * The backslash escapes the dollar sign, so the value is literal text starting with a dollar
     * sign rather than a string template.
     */
    const val EVRQN = "\$selectors"
    const val ElXwv = "target"
    const val GQTtcB = "decoder"
    const val JYlQVWMTv = "The user must be signed in to make this API call."
    const val PMVJjgn = " has completed normally"
    const val PhJFjEsBaDDuand = ", type "
    const val QlAof = "animateToZero called while previous animation is running"
    const val QsA = "index: "
    const val ToPBhWx = "java.lang.Short"
    const val Tuj = "<this>"
    const val VnZPy = "TLS_RSA_WITH_NULL_SHA256"
    /**
     * Format pattern with three %d slots, filled in order by buffer length, index and size, so it
     * needs three integer arguments.
     */
    const val VpBVwpWbHqFHXW = "buffer length=%d, index=%d, size=%d"
    const val XjnO = "<this>"
    const val XoYyZlWMRNtKPZc = "cipherSuites"
    const val XxZwqUiq = "Error while pushing "
    const val cGM = ","
    const val dYzsBlsQTluXWv = "<this>"
    const val fAMSDKxSdYJC = "Parameter index is out of range"
    const val fEmEyHMyvj = ", matching="
    const val fHDRaYegM = "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead."
    const val hMDZmTAqgRDwZC = "null cannot be cast to non-null type kotlin.String"
    /**
     * Ends with a trailing space, so text appended to it reads as a separate word.
     */
    const val iDhoylGHcEHJXsi = "Error while pushing "
    const val iOLiKnsPEEUdx = "dnd-and"
    const val iZaNhRTjb = "Unexpected leading comma"
    const val llo = "context"
    const val mDv = " for a container view with no id"
    const val mtOHdZW = "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    const val oSErizuaxZ = "<this>"
    const val omJ = "clock"
    const val pjDiSJUAs = "image"
    const val pjI = "Error parsing preference"
    const val plaSgXJEgGu = "android:target_state"
    const val qyWHN = "onCheckedChangeListener"
    const val vhmyz = "Unknown time-zone ID: "
    const val vnHHKccTvNNDdrj = "). This tree: "
    const val xHkpbK = "Invalid start index"
}
