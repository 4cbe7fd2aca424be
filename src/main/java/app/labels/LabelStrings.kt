/*
 * Holds fixed text values as public mutable fields of a singleton object. Because of @JvmField,
 * Kotlin reads them as LabelStrings properties and Java reads them as static fields with no
 * getters. Nothing here joins or checks the values; each is a plain String that callers read.
 * Every field is a var, so any code may reassign one, and later readers see the new value. Fields
 * that start or end with a separator or an open parenthesis are fragments meant to be joined with
 * other text.
 */
package app.labels

object LabelStrings {
    @JvmField var bridgeTag = "bridge"

    @JvmField var scheduleCanceledMessage = "schedule canceled (queue is shutdown)"

    @JvmField var valueKey = "value"

    @JvmField var insertKeyword = "INSERT"

    @JvmField var colorSpaceName = "Rec. ITU-R BT.2020-1"

    @JvmField var stateFlowResetMessage = "MutableStateFlow.resetReplayCache is not supported"

    @JvmField var serializerPrefix = "Serializer for "

    @JvmField var decoderTag = "decoder"

    @JvmField var colonSeparator = ": "

    @JvmField var trustManagerIssuersPath = "trustManager.acceptedIssuers"

    /**
     * The leading comma and the trailing equals sign let this sit between an earlier value and the
     * next one in a joined string, as in prefix + a + optionsClickListenerLabel + b.
     */
    @JvmField var optionsClickListenerLabel = ", optionsClickListener="

    @JvmField var flexWrapMessage = "Changing flex wrap not allowed. ChipGroup exposes a singleLine attribute instead."

    /**
     * Opens a parenthesis that it does not close, so whoever joins it must append the value and
     * the closing parenthesis.
     */
    @JvmField var imageVectorEntryPrefix = "ImageVectorEntry(imageVector="

    @JvmField var cardViewClassName = "androidx.cardview.widget.CardView"

    @JvmField var appInfoNotFoundMessage = "Application info not found."

    /**
     * Split across two lines only for width; the value is one literal, and its braces are plain
     * characters, not a template.
     */
    @JvmField var directionErrorMessage =
        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."

    @JvmField var baselineAlignment = "BASELINE"

    @JvmField var ruleLocationClassName = "com.solvino.buzzkill.data.model.RuleLocation"

    @JvmField var sfixed32ListPackedName = "SFIXED32_LIST_PACKED"

    @JvmField var unboundSuffix = " unbound"

    @JvmField var getModuleName = "getModule"

    @JvmField var booleanTypeName = "BOOLEAN"

    @JvmField var subjectDistanceTag = "SubjectDistance"

    @JvmField var snoozeBufferHitMessage = "Found recent key in snooze buffer"

    /**
     * Holds a JVM method descriptor: the parenthesized part lists one parameter type in L...;
     * form, and the trailing V marks a void return.
     */
    @JvmField var handleDeleteDescriptor =
        "handleDelete(Lcom/solvino/buzzkill/plugins/summary/SummaryArgs;)V"

    @JvmField var handleName = "handle"

    /**
     * Like the other prefixes, it ends at the equals sign with no space, so the appended value
     * follows directly.
     */
    @JvmField var locationPrefix = "Location(location="

    @JvmField var scopeLabelMissingMessage =
        "The attribute scopeLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."

    @JvmField var dismissAction = "dismiss"

    @JvmField var busName = "bus"

    @JvmField var inSeparator = " in "

    @JvmField var clipboardServiceName = "clipboard"

    @JvmField var emptyCollectionMessage = "Collection is empty."

    @JvmField var idColumnName = "_id"

    /**
     * Has spaces at both ends so that the words joined on either side stay apart, as in expected +
     * butHadSeparator + actual.
     */
    @JvmField var butHadSeparator = ", but had "

    @JvmField var blockingTasksInBufferKey = "blockingTasksInBuffer"

    @JvmField var proxyAuthenticateHeader = "Proxy-Authenticate"

    @JvmField var stateKey = "state"

    @JvmField var matchTypeLabel = ", matchType="

    @JvmField var snapshotStateListCastMessage =
        "null cannot be cast to non-null type androidx.compose.runtime.snapshots.SnapshotStateList.StateListStateRecord<T of androidx.compose.runtime.snapshots.SnapshotStateList>"

    @JvmField var columnsMapValuesLabel = "columnsMap.values"

    @JvmField var nodeDetachedMessage = "node detached multiple times"

    @JvmField var tlsPskCipherSuite = "TLS_PSK_WITH_AES_128_CBC_SHA"

    @JvmField var sourceKey = "source"

    @JvmField var notificationManagerName = "notificationManager"

    @JvmField var repositoryName = "repository"

    /**
     * Same comma-led, equals-ended shape as matchTypeLabel, for chaining several name=value pairs.
     */
    @JvmField var countLabel = ", count="

    @JvmField var blockingCallInterruptedMessage =
        "Blocking call was interrupted due to parent cancellation"

    @JvmField var selectedAppsPrefix = "Apps(selectedApps="

    @JvmField var setGraphBeforeGetGraphMessage = "You must call setGraph() before calling getGraph()"

    @JvmField var createdAtKey = "createdAt"
}
