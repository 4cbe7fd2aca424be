/*
 * Collects string constants that are inlined at compile time into the code that uses them; nothing
 * here is computed or stored at run time. Several are fragments that need text around them, such
 * as prefixes ending in a space and suffixes starting with a comma.
 */
package com.fenvolia.taskerpluginlibrary.runner.gFfL

/** Shared string constants. */
object XgQikxvey {
    const val AYpGgvkd = "CHANNEL_CLOSED"
    const val BdIPOONlfonR = ", onPrimary="
    const val BdnmOgGN = "sendMessage(...)"
    const val BjRghAGoq = "it"
    const val EYfFFMABdbNjTzw = "android-support-nav:controller:backStack"
    const val EspYigSI = "maxWidth("
    const val FbZxmYCxx = "Close"
    const val HdKxvRjStnQQK = "objectInstance"
    const val IrqXckPFpet = "Conflict found: "
    const val LGWx = "workerCtl"
    const val LYq = "connectionSpecs"
    const val Mance = "<this>"
    const val Mwxcsz = "WearSignatureVerifier"
    /**
     * Four space characters.
     */
    const val SKcDVZQWsCMN = "    "
    const val TKJZF = "channel_index"
    const val VARkZCCvbKRsBA = "descriptor"
    const val XEu = "pattern"
    const val YWZIiqwU = "Hijrah"
    const val ZTklDmT = "Unknown object in the tree!"
    const val ZyIm = "net.dinglisch.android.tasker.EXTRA_CALL_SERVICE_FOREGROUND"
    const val bcwgGeIvUlgxr = "Invalid era: "
    const val beRWvnAeez = ", surface="
    const val dLxqrdKwSx = "inflate(...)"
    const val eKyYYlUuBPNLhV = "activity"
    const val evwpTtD = "Compose"
    const val gAdSmqjXRnNjWaK = "unit"
    /**
     * Has two spaces before "Tree:" and ends with a space, so a tree description can be appended.
     */
    const val gWiPI = "Cannot detach node that is already detached!  Tree: "
    const val hTvdNvzhuWmTPf = "Deserialization via serialization delegate"
    const val jFufWakiw = "Must be called on "
    const val kGOzZBGfUZEIKwb = "statusBarNotification"
    const val kzQnLaorr = "Bevel"
    const val lGcROuYp = "androidx.appcompat.widget.LinearLayoutCompat"
    const val lXGEy = "Alarm: Command "
    const val mExWYQHpbba = "SUCCESS"
    const val maoBJRzNeK = "protocols"
    const val oeG = "float"
    const val pjBWBl = "chunk"
    const val qqfoNqiOecpPjLy = "AppDataSearch.LIGHTWEIGHT_API"
    const val snAdDCXkxK = " for "
    const val vRy = "shortcutTag"
    const val vhNcfnPEdjmvft = "zebra"
    const val wyDwymhOgg = "Cannot push "
    /**
     * A cast failure message; the text inside the angle brackets is part of the literal, not a
     * generic type.
     */
    const val xPcgb = "null cannot be cast to non-null type java.lang.Class<T of kotlin.jvm.JvmClassMappingKt.<get-java>>"
    /**
     * Begins with a percent sign, which is part of the literal value.
     */
    const val zOq = "%message"
}
