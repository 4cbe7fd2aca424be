/*
 * Holds a table of string constants as public mutable fields on a singleton, and because of
 * @JvmField, Java code reads each one as a static field with no getter. Being var, any caller may
 * reassign a field at runtime, and every later reader in the process sees that new value. Several
 * fields hold equal text but remain separate fields, so reassigning one leaves the others
 * unchanged.
 */
package ai.onnxruntime.providers.oo

object NvwvHtuhsCf {

    /**
     * The same text is also held by JwbYuGsrq, ZRMIicrxUHfqvR and noBZPoXX, but equal content does
     * not tie these fields together.
     */
    @JvmField var BSZVyrE = "call to 'resume' before 'invoke' with coroutine"

    /**
     * Ends with an open parenthesis and a space, so the text reads complete only once a value and
     * closing text are appended after it.
     */
    @JvmField var BdjjtCphorTA = "kotlinx.serialization.PolymorphicSerializer(baseClass: "

    @JvmField var EacjD = "Back Stack:"

    @JvmField var EktVSDxqrmEDHyR = "BIRD"

    @JvmField var EynlS = "offset"

    @JvmField var FihYCVLdLPZq = "manualText"

    @JvmField var FzJJCAbmqvE = "BYTE_STRING"

    @JvmField var GfUgMeZEvE = "EVDO_A"

    @JvmField var JAVfBdvhiQB = "null cannot be cast to non-null type com.solvino.buzzkill.data.model.HistoryId"

    @JvmField var JwbYuGsrq = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var KJiiOnWI = "query"

    @JvmField var PphLVLshBRudz = "message"

    @JvmField var QAro = "Couldn't open connection, returning with 500"

    @JvmField var QDovENNJSoqxMM = "null cannot be cast to non-null type kotlin.String"

    @JvmField var QDteXsjDOIiWlDa = "chunk"

    /**
     * Ends with a space after "was", so a value appended to it reads as the end of the sentence.
     */
    @JvmField var SUdHWtVy = "Maximum width must be from 1 to 9 inclusive but was "

    @JvmField var TwuiPnthefu = " should already be created"

    @JvmField var VEvK = "Invalid alpha: "

    @JvmField var VOsglcouaq = "key"

    @JvmField var VbJ = "Sound(sound="

    @JvmField var WeXR = "values"

    @JvmField var WfF = "name"

    @JvmField var YXObt = "getKey(...)"

    @JvmField var ZRMIicrxUHfqvR = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var ZRSAl = "Jul"

    @JvmField var cDb = "forName(...)"

    @JvmField var cZtLxCuRwXDRC = "LICENSE_CHECK_FAILED"

    @JvmField var dvqsV = "WifiNetworkBindingModel_{payload="

    @JvmField var fAufZVhbMBeCC = ", blocking = "

    @JvmField var fSx = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"

    /**
     * The backslash escapes the dollar sign, so the stored text is literally this$0 and no string
     * template is evaluated.
     */
    @JvmField var fUWyVlNxJZ = "this\$0"

    @JvmField var gtdiQr = "OPTIONAL_MODULE_NOT_AVAILABLE"

    @JvmField var hkoSMboknGwbq = "Operation is not supported for read-only collection"

    @JvmField var kuBrQ = ", backgroundColor="

    @JvmField var nLjELOyeJnhbl = "Can't insert content from IME; requestPermission() failed"

    @JvmField var nbftKKY = "ERAS"

    @JvmField var nmXoFBVVCuSbg = "ChangesState(bundleId="

    @JvmField var noBZPoXX = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var npkKYf = "null cannot be cast to non-null type android.app.Application"

    /**
     * Holds exactly two characters: a double quote followed by one backslash.
     */
    @JvmField var oDhMx = "\"\\"

    @JvmField var ooqXkCq = "name"

    @JvmField var opNyZDU = ", rotation "

    @JvmField var pdnmfiHPceRemN = "suggest_icon_2"

    @JvmField var rrzEXg = "name"

    @JvmField var tEjoUaqGYmQLfQ = "An anchor may not be changed after CoordinatorLayout measurement begins before layout is complete."

    @JvmField var uSgjqPnHjJK = "owner"

    @JvmField var uaUgKS = "com.google.android.gms.signin.internal.ISignInService"

    @JvmField var uuATbzJKOIvbvj = "SearchView"

    @JvmField var wIejdbYo = "clientProviderClass"

    @JvmField var wPZ = "activeNotifications"

    @JvmField var yDmb = "null cannot be cast to non-null type androidx.compose.runtime.snapshots.SnapshotStateList.StateListStateRecord<T of androidx.compose.runtime.snapshots.SnapshotStateList>"

    @JvmField var zNbgsWPCHmPLu = "value"
}
