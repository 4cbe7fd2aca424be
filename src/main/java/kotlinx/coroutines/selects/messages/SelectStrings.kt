/*
 * Collects text values as public @JvmField var fields on a singleton object with no methods. The
 * values include map keys, message prefixes, two String.format templates and one SQL statement.
 * Several texts repeat under different names, both here and in other string holders. Each copy is
 * a separate mutable field, so reassigning one never changes another. Java sees every field as a
 * static field that any caller can overwrite.
 */
package kotlinx.coroutines.selects.messages

/**
 * Shared string constants.
 */
object SelectStrings {
    /**
     * chunkKey and chunkLabel hold the same text but are separate fields.
     */
    @JvmField var chunkKey: String = "chunk"
    @JvmField var inputMethodKey: String = "input_method"
    @JvmField var dataKey: String = "data"
    /**
     * Starts with a comma and ends with a space, so appending 250 after another value gives ",
     * duration: 250".
     */
    @JvmField var durationPrefix: String = ", duration: "
    @JvmField var decimalStyle: String = "Decimal"
    @JvmField var commaSeparator: String = ", "
    @JvmField var collectionTooLargeMessage: String = "collection too large"
    @JvmField var emitName: String = "emit"
    @JvmField var dateTimeStyleMessage: String = "Date and Time style must not both be null"
    @JvmField var alarmVolumePrefix: String = "Alarm volume: "
    @JvmField var configurationKey: String = "configuration"
    @JvmField var tUpdateCastMessage: String = "null cannot be cast to non-null type TUpdate of com.fenvolia.taskerpluginlibrary.condition.TaskerPluginRunnerCondition.getUpdate"
    @JvmField var onCheckedChangeListenerName: String = "onCheckedChangeListener"
    @JvmField var historyKey: String = "history"
    @JvmField var ignoreUnknownKeysPrefix: String = ", ignoreUnknownKeys="
    /**
     * Needs three arguments for its three %s slots: String.format with "Alarm", "on" and "now"
     * gives "Alarm: on now". With fewer arguments, String.format throws
     * MissingFormatArgumentException.
     */
    @JvmField var formatTripleTemplate: String = "%s: %s %s"
    @JvmField var idTokenRequestedKey: String = "com.google.android.gms.signin.internal.idTokenRequested"
    /**
     * resumeBeforeInvokeMessage, resumeBeforeInvokeError and resumeBeforeInvokeNotice all hold
     * this same text as independent fields.
     */
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var resumeBeforeInvokeError: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var hyphensAutoValue: String = "Hyphens.Auto"
    @JvmField var nameKey: String = "name"
    @JvmField var goalArrow: String = " goal -> ("
    @JvmField var dialogRedirectName: String = "DialogRedirect"
    @JvmField var getForegroundExpr: String = "getForeground(...)"
    @JvmField var clickListenerNullMessage: String = "Click listener cannot be null"
    @JvmField var defaultValue: String = "default"
    @JvmField var controllerKey: String = "controller"
    @JvmField var extensionSchemaFullName: String = "com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull"
    @JvmField var passThroughDataKey: String = "net.dinglisch.android.tasker.extras.PASS_THROUGH_DATA"
    @JvmField var setSoundExpr: String = "setSound(...)"
    @JvmField var valueKey: String = "value"
    @JvmField var modelChangedDuringBindMessage: String = "The model was changed during the bind call."
    /**
     * IF NOT EXISTS makes running this again a no-op once the table exists. The composite primary
     * key rejects a second row with the same packageName and channelId. group is the only nullable
     * column, and it is back-quoted because GROUP is an SQL keyword.
     */
    @JvmField var createChannelsTableSql: String = "CREATE TABLE IF NOT EXISTS `channels` (`packageName` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `group` TEXT, `lastSeen` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `channelId`))"
    @JvmField var loaderKeyPrefix: String = ", loaderKey="
    @JvmField var chunkLabel: String = "chunk"
    @JvmField var unsupportedWeekBasedYearMessage: String = "Unsupported field: WeekBasedYear"
    @JvmField var ringtoneExistingUriKey: String = "android.intent.extra.ringtone.EXISTING_URI"
    @JvmField var nativeCanvasKey: String = "nativeCanvas"
    @JvmField var pluginCastMessage: String = "null cannot be cast to non-null type com.solvino.buzzkill.plugins.Plugin<T of com.solvino.buzzkill.plugins.PluginLookup.getPlugin>"
    /**
     * Fills three %s slots in order: formatting with "index", 5 and 3 gives "index (5) must be
     * less than size (3)".
     */
    @JvmField var sizeBoundsTemplate: String = "%s (%s) must be less than size (%s)"
    @JvmField var saverCastMessage: String = "null cannot be cast to non-null type androidx.compose.runtime.saveable.Saver<T of androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable, kotlin.Any>"
    @JvmField var rstStreamMessage: String = "TYPE_RST_STREAM streamId == 0"
    /**
     * Both dollar signs are escaped so that neither is read as a template, and the stored text is
     * $this$setState.
     */
    @JvmField var setStateReceiverName: String = "\$this\$setState"
    @JvmField var groupMismatchMessage: String = "startGroup/endGroup mismatch while inserting"
    @JvmField var booleanCastMessage: String = "null cannot be cast to non-null type kotlin.Boolean"
    @JvmField var shortcutManagerKey: String = "shortcutManager"
    @JvmField var composeName: String = "Compose"
    @JvmField var closeBrace: String = "}"
    /**
     * Holds a single line feed character, whatever line separator the platform uses.
     */
    @JvmField var newlineChar: String = "\n"
    @JvmField var deletedStatus: String = "deleted"
    /**
     * Same text as HolderStrings.readOnlyCollectionMessage, stored separately, so each can be
     * reassigned independently.
     */
    @JvmField var readOnlyCollectionMessage: String = "Operation is not supported for read-only collection"
    @JvmField var callKey: String = "call"
    @JvmField var onCheckedChangedName: String = "onCheckedChanged"
    @JvmField var patternKey: String = "pattern"
    @JvmField var languageKey: String = "language"
    @JvmField var historyEntityPrefix: String = "HistoryEntity(id="
    @JvmField var resumeBeforeInvokeNotice: String = "call to 'resume' before 'invoke' with coroutine"
}
