/*
 * Keeps another singleton table of strings as @JvmField vars, which Java reads as static fields
 * and any caller can reassign, so readers see whatever value was stored last. Some entries repeat
 * others: eQUMuWnqTiFE and qMeysvJYnwlawI both hold a comma, nJcbcOAaO and webMIktEg hold a comma
 * and a space, and jhkTMBP and wZRTlBk hold an arrow.
 */
package androidx.compose.ui.text.font.Ixv

object BXoWfdGkhoeg {

    @JvmField var AGOoGJbdcBtDAU = "languageManager"

    @JvmField var COSXKhtfG = "com.solvino.buzzkill.ui.create.keywords.KeywordPickerViewModel"

    @JvmField var DpkMyD = "SHA1"

    @JvmField var FFiIcHIHYzRjE = "YESTERDAY"

    @JvmField var GKD = "This is not supported, use MenuItemCompat.setActionProvider()"

    @JvmField var GRhkrjcSosUIkRG = "_parentHandle"

    /**
     * The escaped dollar keeps this from being a template, so the stored text begins with a
     * literal dollar sign followed by command.
     */
    @JvmField var LLaumzQbCUuKX = "\$command"

    @JvmField var MAHDktg = "SEALED"

    @JvmField var MSBZURiEllPKBX = "devices"

    @JvmField var PyXzWaMeEzpk = "when_i"

    @JvmField var Robpftovf = "signalFinish"

    @JvmField var RvRBVw = "content://net.dinglisch.android.tasker/prefs"

    /**
     * Opens a parenthesis that is not closed here, so the text reads whole only once more text is
     * appended after it.
     */
    @JvmField var SBvZfyaiOoge = "BlockGraphicsLayerElement(block="

    @JvmField var ScBLZXssRPPM = "invalid MAC"

    @JvmField var SkAlCCHhPfZt = "SpecialEffectsController: Removing view "

    @JvmField var SqJxPGfZn = "Error while pushing "

    @JvmField var SvNrUnD = "null cannot be cast to non-null type kotlin.collections.List<kotlin.Any?>"

    @JvmField var ToWOulmY = "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"

    @JvmField var VMzCaznkz = "locale"

    @JvmField var WNb = "pop(...)"

    @JvmField var YLsYBPOjHSEwK = "mName="

    @JvmField var YUspRODcXYpEbZL = "Compose"

    @JvmField var ZPdqkJysJkduPF = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var ZeBUKtrMDNu = ".hints.TIMEOUT"

    @JvmField var apQa = "<this>"

    @JvmField var eOdJaZZunZwh = "backpack"

    @JvmField var eQUMuWnqTiFE = ","

    @JvmField var eYLoinWUSzp = "toIndex < fromIndex"

    /**
     * The spaces on both sides of the arrow let it sit directly between two joined values without
     * extra padding.
     */
    @JvmField var jhkTMBP = " -> "

    @JvmField var krfyWagjganoEy = "id"

    @JvmField var mwC = "SSLv3"

    @JvmField var nJcbcOAaO = ", "

    @JvmField var oDBxr = ", items="

    @JvmField var ooGscwjC = " != 5"

    @JvmField var qMeysvJYnwlawI = ","

    @JvmField var qwvbPmNJru = "DIRTY"

    @JvmField var rJigweIXiM = "The model was changed between being added to the controller and being bound."

    @JvmField var rRqGPyiJsZ = "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"

    @JvmField var tPlTUkTrmbKZc = "visitChildren called on an unattached node"

    @JvmField var tpzpVOh = "null cannot be cast to non-null type kotlin.Array<T of kotlin.collections.ArraysKt__ArraysJVMKt.toTypedArray>"

    @JvmField var updLlHfcKjrPB = "The Activity's LayoutInflater already has a Factory installed so we can not install AppCompat's"

    @JvmField var vDUAxqp = "MEDIAPIPE_ERROR"

    @JvmField var wAqCyVAQQHJMkij = "encoder"

    @JvmField var wXZKS = "PlanarConfiguration"

    @JvmField var wZRTlBk = " -> "

    @JvmField var webMIktEg = ", "

    /**
     * Starts with a comma and a space, so it reads correctly only when appended after an earlier
     * value.
     */
    @JvmField var xnyxKKGYDO = ", loadingStrategy="

    @JvmField var ysA = ", allowRestore="
}
