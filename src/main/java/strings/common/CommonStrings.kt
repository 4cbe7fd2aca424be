/*
 * Groups another set of shared string constants (keys, tags, labels and message fragments) in a
 * singleton whose fields Java sees as mutable static fields. Many values are pieces meant for
 * concatenation. Some are suffixes that start with a space, and others are labels made of a comma,
 * a space, a name and an equals sign that build toString-style output one field after another.
 */
package strings.common

object CommonStrings {
    @JvmField var armorTag: String = "Armor_3"
    @JvmField var activityKey: String = "activity"
    @JvmField var unexpectedCancelMessage: String = "unexpected cancel"
    @JvmField var tagSizeError: String = "tag size too small"
    @JvmField var preemptiveAuthLabel: String = "OkHttp-Preemptive"
    @JvmField var viewPrefix: String = "View "
    /**
     * The leading comma and space let this follow an earlier field in the same string; the size,
     * blurRadius, textDir and dx2 labels below share that shape.
     */
    @JvmField var notificationSoundsLabel: String = ", notificationSounds="
    @JvmField var entityExtractionCloseEvent: String = "ON_DEVICE_ENTITY_EXTRACTION_CLOSE"
    @JvmField var noStartTagError: String = "No start tag found"
    @JvmField var decoderKey: String = "decoder"
    @JvmField var patternKey: String = "pattern"
    @JvmField var mustNotBeNullSuffix: String = " must not be null"
    @JvmField var sizeLabel: String = ", size="
    /**
     * A newline separates the rule from the position text, and the trailing space lets a number be
     * appended directly.
     */
    @JvmField var duplicateIdMessage: String = "Two models have the same ID. ID's must be unique!\nOriginal has position "
    @JvmField var fragmentManagerTag: String = "FragmentManager"
    @JvmField var journalTempFileName: String = "journal.tmp"
    @JvmField var controllerKey: String = "controller"
    @JvmField var intArgumentsSuffix: String = " int arguments ("
    @JvmField var multiWindowDispatchWarning: String =
        "Do not call dispatchMultiWindowModeChanged() on host. Host implements OnMultiWindowModeChangedProvider and automatically dispatches multi-window mode changes to fragments."
    @JvmField var delayKey: String = "delay"
    @JvmField var imageLengthTag: String = "ImageLength"
    @JvmField var listPopupWindowName: String = "ListPopupWindow"
    /**
     * The escaped dollar signs make this literal text with three dollar characters, not a
     * template.
     */
    @JvmField var receiverLabel: String = "\$this\$\$receiver"
    @JvmField var gpsMapDatumTag: String = "GPSMapDatum"
    @JvmField var colonSeparator: String = ": "
    @JvmField var inactiveHierarchySearchError: String =
        "Searching for active node in inactive hierarchy"
    /**
     * Holds the same text as decoderKey but as a separate field, so reassigning one leaves the
     * other unchanged.
     */
    @JvmField var decoderName: String = "decoder"
    @JvmField var blurRadiusLabel: String = ", blurRadius="
    @JvmField var textDirLabel: String = ", textDir="
    @JvmField var noKeylinesPrefix: String = "No keylines defined for "
    /**
     * Ends with an open parenthesis, so the closing one has to come from whatever is appended.
     */
    @JvmField var endIndexErrorPrefix: String = "endIndex > length("
    @JvmField var categoryCustomAlertId: String = "categoryCustomAlert"
    @JvmField var transitionTypeSuffix: String =
        " is not a valid framework Transition or AndroidX Transition"
    @JvmField var dx2Label: String = ", dx2="
    @JvmField var importanceKey: String = "importance"
    @JvmField var alarmManagerCastError: String =
        "null cannot be cast to non-null type android.app.AlarmManager"
    @JvmField var bluetoothConnectPermission: String = "android.permission.BLUETOOTH_CONNECT"
    @JvmField var cloudFaceCloseEvent: String = "CLOUD_FACE_CLOSE"
    /**
     * Holds the same message as coroutineInvokeError in ConstantStrings, yet it is an independent
     * field, so changing one does not update the other.
     */
    @JvmField var coroutineResumeError: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var isClearcutClientKey: String = "isClearcutClient"
    @JvmField var dateTimeTag: String = "DateTime"
    /**
     * Begins with an underscore so it can be appended straight to a name as a suffix.
     */
    @JvmField var consensusSuffix: String = "_consensus"
}
