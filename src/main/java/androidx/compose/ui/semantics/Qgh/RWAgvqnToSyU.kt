/*
 * Keeps a flat table of message texts, keys and names as string fields of one singleton, which
 * other code reads by field instead of by literal. Each field is a public static mutable field, so
 * a change by any writer is seen by every later reader, and no call order is needed.
 */
package androidx.compose.ui.semantics.Qgh

object RWAgvqnToSyU {
    /**
     * Has one %s placeholder, so String.format needs one argument: the name x gives "...pref value
     * x does not exist".
     */
    @JvmField var CoChqgo: String =
        "can't read keyset; the pref value %s does not exist"
    @JvmField var EEfPl: String = "Visible"
    /**
     * Starts with a comma and space and ends with '=', so it reads as a piece placed after earlier
     * text and before a value.
     */
    @JvmField var GNOgBYkyFWQuse: String = ", arcStartX="
    @JvmField var HRATlnzD: String = "logger"
    @JvmField var HvdzDafFNTgqjnJ: String = "Unsupported unit: "
    @JvmField var IwnxiYMOvDkwaDp: String = ">>"
    @JvmField var KlJVALwEUTcH: String = "activeKeys"
    /**
     * Same text as ttTOpVtCJmviL but a separate field, so reassigning one leaves the other
     * unchanged.
     */
    @JvmField var KnYoFmxWVlxb: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var LvrWaWvroWuX: String = ", overline="
    @JvmField var LxyLNxDfkYcPg: String = "OPTIONAL_MODULE_FACE_DETECTION"
    @JvmField var NLj: String = ") is out of boundary"
    @JvmField var NgXYh: String = "NETWORK"
    @JvmField var OYkVAGIC: String = "in the scope of '"
    @JvmField var OlXYalteBztLZe: String = "com.google.android.gms.dynamite.IDynamiteLoader"
    @JvmField var PKYq: String = "key"
    @JvmField var Popbxj: String = "The service for "
    @JvmField var RXSfIIFZs: String = "name"
    /**
     * Equal in content to PKYq until either one is reassigned.
     */
    @JvmField var SHI: String = "key"
    @JvmField var UjLpsROrGei: String = ", crossAxisAlignment="
    @JvmField var VFnYZxVYEtM: String = "nativeCanvas"
    /**
     * A standard charset name that Charset.forName accepts on every Java platform.
     */
    @JvmField var WiTMXX: String = "ISO-8859-1"
    @JvmField var Wyi: String = "query"
    @JvmField var YSYihSbdj: String = "sink"
    @JvmField var ZIvCC: String = "closed"
    @JvmField var bTLWizyGfUyhsdQ: String = "java.util.Iterator"
    @JvmField var cgdZX: String = "Modulate"
    @JvmField var dnvtXuguBsX: String = "Failed to get Google certificates from remote"
    @JvmField var fJc: String = "StrictMode violation in "
    @JvmField var fYA: String = "ON_DEVICE_EXPLICIT_CONTENT_DETECT"
    @JvmField var gkALPEziioiTd: String = "Resolving conflicts matches="
    @JvmField var iLuGXvkrMnATwp: String = "This continuation is already complete"
    @JvmField var ipFASYq: String = "REQUIRES_BACKGROUND"
    @JvmField var joUMRRDDi: String = "direct"
    @JvmField var kaaBFPTjX: String = "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
    @JvmField var krFUU: String = "parentViewModel"
    @JvmField var libAFNfqDYnnZtV: String = "unsupported argument type "
    @JvmField var ltNimmcNOsdqf: String = "+"
    @JvmField var mZDAULvncrkAvK: String = ", lowerMessage="
    @JvmField var mlAEzzpW: String = "onDeviceSelfieFaceLoadLogEvent"
    @JvmField var oDEYFiObKfYHPSx: String = "Could not retrieve ResourcesImpl#mDrawableCache field"
    @JvmField var pWrlkdroGHHxU: String = ", layoutDirection="
    @JvmField var pbDemLkjDAa: String = "collectionInfo"
    @JvmField var rJVHl: String = "android.people.list"
    @JvmField var sDGnRTNNWBHAke: String = "UNKNOWN"
    @JvmField var shSvdeS: String = "frame"
    @JvmField var swPKxr: String = "recyclerView"
    @JvmField var tfSpJXApgOAmfb: String = "RecyclerView"
    @JvmField var ttTOpVtCJmviL: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var vNwVqyCdI: String = "android.graphics.FontFamily"
    @JvmField var vTbLkMyvEIA: String = "value"
    @JvmField var wHCapGOR: String = "customAlertImportanceMode"
    @JvmField var wwxwYagJCq: String = "SINT32"
    @JvmField var xKQBQnqNRC: String = ", encoding="
    /**
     * Ends in a space, so appending a number directly, such as -1, gives "...but was -1".
     */
    @JvmField var zaTvzoFAJT: String = "count must be non-negative, but was "
}
