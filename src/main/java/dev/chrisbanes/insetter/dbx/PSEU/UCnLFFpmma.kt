/*
 * Keeps a set of fixed strings as mutable fields of one object, each exposed to Java as a public
 * static field through @JvmField. The object does no work of its own. Its values are literals set
 * when it is first loaded, and since every field is a var, any caller can replace one at runtime.
 */
package dev.chrisbanes.insetter.dbx.PSEU

object UCnLFFpmma {
    @JvmField var AASzFLmEgHCGAwU = "null cannot be cast to non-null type androidx.collection.LongSparseArray<E of androidx.collection.LongSparseArray>"
    @JvmField var BNmngpYdSsQlTY = "id"
    @JvmField var CkJHjl = "_preferences"
    @JvmField var Criwt = "1"
    @JvmField var DOlbQ = "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"
    @JvmField var HHzILeedU = " resource from the classpath."
    @JvmField var HIiTIOd = "android.permission.ACCESS_BACKGROUND_LOCATION"
    @JvmField var JRPi = "(this Map)"
    @JvmField var JkbNQF = "getBackground(...)"
    @JvmField var Jtm = "ToolboxColors(isLight="
    @JvmField var LBf = "ASC"
    @JvmField var LQg = "ss01, ss02, cv05, cv08, cv14, cv15"
    @JvmField var LfMFQpkXfhA = "Key(font="
    @JvmField var MsIawLwDPDOnBEy = "Channel was consumed, consumer had failed"
    @JvmField var NmIgidZlKnqUyL = "}"
    @JvmField var QUXFSBxnysVzKc = "DialogFragment can not be attached to a container view"
    @JvmField var QahZaHu = "CenteredTitleBindingModel_{title="
    @JvmField var Rra = "TLSv1.2"
    @JvmField var SpaMXXsA = "Failed to read EXIF from HEIF file. Given stream is either malformed or unsupported."
    @JvmField var TIdXOb = "getString(...)"
    @JvmField var UBtJ = "measureIteration should be only used during the measure/layout pass"
    @JvmField var VSZPAnXpy = "DRAGGING"
    @JvmField var XLvX = "android.content.res.ThemedResourceCache"
    @JvmField var XsqFSHkCVIiJEuH = "key"
    @JvmField var YRikdItALpUknYa = "LicenseActivity"
    @JvmField var ZUDtZUam = "SSL_RSA_EXPORT_WITH_RC4_40_MD5"
    @JvmField var aWaFY = "The attribute color was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
    @JvmField var cJai = "setVisibilityListener: Setting a new ActionProvider.VisibilityListener when one is already set. Are you reusing this "
    @JvmField var dyFLUsNwecnuwx = "encoder"
    @JvmField var eLUMKG = "INTEGER"
    @JvmField var fOPQzFoz = "ffff0000"
    @JvmField var hEPUZzJRWtWNLw = "ThumbnailImageWidth"
    /**
     * Each escaped pair inside the quotes encodes one backslash, so the four characters in the
     * source make a value two backslash characters long.
     */
    @JvmField var hvAzNZGPz = "\\\\"
    @JvmField var iinebb = "no cipher suites for cleartext connections"
    @JvmField var lVTsnjV = "h2_prior_knowledge"
    @JvmField var ldrrL = "lightNotification"
    /**
     * Starts with a comma and a space and ends with "=", so it reads correctly only when joined
     * between preceding text and a value after it.
     */
    @JvmField var mbZLfEW = ", translationY="
    @JvmField var miwdwO = "event"
    @JvmField var mjzyrYvZJbcwv = "HOURS"
    @JvmField var mrFwmWAaXqzOxIm = "FIXED64_LIST"
    @JvmField var pFzO = "CENTER_Y"
    @JvmField var pLS = "TextInputLayout"
    @JvmField var pZcfgzRktst = "LIST"
    @JvmField var uGewOP = ", mCertificates:"
    @JvmField var ulMrKcOdEgU = "Error while pushing "
    @JvmField var vMIbbZcadJEiigh = "substring(...)"
    @JvmField var xHxq = ", clickListener="
    /**
     * Holds the same text as LQg, but the two are separate fields, so changing one does not change
     * the other.
     */
    @JvmField var xUQ = "ss01, ss02, cv05, cv08, cv14, cv15"
    @JvmField var zOgeb = "Plugins(selectedPluginId="
}
