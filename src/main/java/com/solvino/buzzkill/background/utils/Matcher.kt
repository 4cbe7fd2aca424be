/*
 * Decides whether a notification passes a rule, for two kinds of input: a live posted notification
 * (a PendingNotification) and a stored HistoryItem. The live path runs matches(rule,
 * PendingNotification), which checks the package, the keywords, the schedule and the device
 * states. For the keywords, matchesKeyword(context) pulls text and Props from the Android
 * Notification and hands them to the field-level matchesKeyword. The history path builds the same
 * inputs from stored fields in matchesFields. The field-level matchesKeyword walks the
 * KeywordMatching tree recursively, and matchesWithType does the text comparisons through
 * RegexMatcher, whose patterns precompileRegex can compile ahead of time.
 */
package com.solvino.buzzkill.background.utils

import android.app.Notification
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Parcelable
import android.os.PowerManager
import androidx.navigation.fragment.nJ.njKnnpeRFGJCcY
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.BatchAtTimesConfiguration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleProximityState
import com.solvino.buzzkill.data.model.RuleTableState
import com.solvino.buzzkill.utils.AndroidBluetoothManager
import com.solvino.buzzkill.utils.AndroidImageIdentifier
import com.solvino.buzzkill.utils.AndroidSensorManager
import com.solvino.buzzkill.utils.AndroidLanguageManager as LanguageManager
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.data.model.PackageName
import model.ExecutionContext
import util.WifiHelper as WifiManager
import data.history.HistoryItem
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle
import com.solvino.buzzkill.utils.LogManager as Logger2
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.data.model.RuleCallState
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.data.model.RuleRingerState
import com.solvino.buzzkill.data.model.RuleScreenState
import com.solvino.buzzkill.utils.RegexMatcher
import com.solvino.buzzkill.utils.extensions.toNotificationData
import notifications.PendingNotification

/**
 * Checks if a notification matches the given conditions.
 */
open class Matcher(
  val extractor: NotificationReader,
  val regexMatcher: RegexMatcher,
  val languageManager: LanguageManager,
  val androidImageIdentifier: AndroidImageIdentifier,
  val wifiManager: WifiManager,
  val bluetoothManager: AndroidBluetoothManager,
  val powerManager: PowerManager,
  val audioManager: AudioManager,
  val logger: Logger2,
  val androidSensorManager: AndroidSensorManager,
) {

  /**
   * A null state means the rule sets no proximity condition and passes; otherwise the sensor
   * reading must agree with Near or Far.
   */
  suspend fun matchesProximityState(state: RuleProximityState?): Boolean {
    if (state == null) return true
    val isNear = androidSensorManager.isNear(100)
    return (state == RuleProximityState.Near && isNear) ||
      (state == RuleProximityState.Far && !isNear)
  }

  /**
   * Same shape as matchesProximityState: null passes, otherwise the table sensor reading must
   * agree with OnTable or OffTable.
   */
  suspend fun matchesTableState(state: RuleTableState?): Boolean {
    if (state == null) return true
    val isOnTable = androidSensorManager.isOnTable(100)
    return (state == RuleTableState.OnTable && isOnTable) ||
      (state == RuleTableState.OffTable && !isOnTable)
  }

  fun matchesPackage(
    scanPackages: List<PackageName>,
    appType: AppType,
    otherPackage: String,
  ): Boolean {
    // An empty list passes every app. INCLUDING needs the package in the list and EXCLUDING needs
    // it absent. For example, with [a] and EXCLUDING, package b gives true and package a gives
    // false.
    return when {
      scanPackages.isEmpty() -> true
      (
        appType == AppType.INCLUDING &&
          scanPackages.contains(PackageName(otherPackage))
        ) -> true
      (
        appType == AppType.EXCLUDING &&
          !scanPackages.contains(PackageName(otherPackage))
        ) -> true
      else -> false
    }
  }

  //
  // Check if the current time matches the given schedule settings
  //
  fun isWithinSchedule(
    schedule: TimeSchedule,
    currentTime: Instant,
  ): Boolean {
    // Converts to local time in the device's default zone, so the same Instant can land on another
    // weekday or block if the zone changes.
    val time = ZonedDateTime.ofInstant(currentTime, ZoneId.systemDefault()).toLocalDateTime()
    if (schedule.isAllDay()) return true

    val normalizedSchedule = schedule.normalized()
    // A weekday with no entry in the normalized blocks fails outright.
    val blocks =
      normalizedSchedule.blocks[time.dayOfWeek] ?: return false
    val timeOfDay = time.toLocalTime()
    // Both ends are inclusive, so a 09:00–17:00 block matches at exactly 17:00.
    return blocks.any { timeOfDay >= it.start && timeOfDay <= it.end }
  }

  //
  // Check if a notification matches certain criteria
  //
  suspend fun matches(
    keywordMatching: KeywordMatching,
    ruleScanApps: List<PackageName>,
    ruleScanMode: AppType,
    ruleSchedule: TimeSchedule,
    history: HistoryItem,
  ): Boolean = (
    matchesPackage(ruleScanApps, ruleScanMode, history.app) &&
      matchesFields(keywordMatching, history) &&
      isWithinSchedule(ruleSchedule, history.createdAt)
    )

  /**
   * Unlike the PendingNotification overload, this runs only the package, keyword and schedule
   * checks, always applying the schedule. && stops at the first failure, so keyword work such as
   * language or image identification is skipped when the package already fails.
   */
  suspend fun matches(
    rule: Rule,
    history: HistoryItem,
  ): Boolean = (
    matchesPackage(rule.packages, rule.appType, history.app) &&
      matchesFields(rule.matching, history) &&
      isWithinSchedule(rule.schedule, history.createdAt)
    )

  /**
   * Whether [rule] lets the posted notification [key] through: its apps, its keywords, its schedule at the
   * time the notification was posted (unless it is a batch's delivery times), and the device states that the rule asks for (Wi-Fi, Bluetooth, screen,
   * call, ringer, proximity and table). A state that the rule leaves unset always passes.
   */
  suspend fun matches(
    rule: Rule,
    key: PendingNotification,
  ): Boolean {
    // The converted context supplies the posted time that the schedule check uses, and the inputs
    // for keyword matching.
    val context = key.sbn.toNotificationData()
    // && binds tighter than ||, so the schedule check is skipped only when restoreAtTime is set
    // and the configuration is a BatchAtTimesConfiguration. Sensor and state reads come last and
    // run only if every earlier check passed.
    return matchesPackage(rule.packages, rule.appType, key.packageName) &&
      matchesKeyword(rule.keywords, context) &&
      // a batch restored at the schedule's times holds what comes at any time (BatchAtTimesPlugin)
      (rule.schedule.restoreAtTime && rule.configuration is BatchAtTimesConfiguration || isWithinSchedule(rule.schedule, context.postedAt)) &&
      matchesLocation(rule.location) &&
      matchesBluetooth(rule.bluetooth) &&
      matchesStates(rule) &&
      matchesProximityState(rule.proximityState) &&
      matchesTableState(rule.tableState)
  }

  /** Connected to Wi-Fi (to one of the rule's networks, when it names any), or not, as the rule asks. */
  fun matchesLocation(location: RuleLocation): Boolean {
    if (location !is RuleLocation.Wifi) return true
    val info = wifiManager.manager.connectionInfo
    // The SSID is reported wrapped in quotes, and as "<unknown ssid>" while not connected.
    val ssid = info?.takeIf { it.networkId != -1 }?.ssid?.removeSurrounding("\"")
    val connected = ssid != null && (location.networks.isEmpty() || ssid in location.networks)
    // Compares the actual connection against the rule's wanted value. Example: the rule wants
    // connected=false with networks [Home], and the device is on Office. Then connected is false,
    // it equals the wanted value, and the check passes.
    return connected == location.connected
  }

  /** Connected to a Bluetooth device (to one of the rule's devices, when it names any), or not, as the rule asks. */
  fun matchesBluetooth(bluetooth: RuleBluetooth?): Boolean {
    if (bluetooth == null) return true
    val names = bluetoothManager.connectedNames
    // With no named devices, any connected device counts; otherwise at least one connected name
    // must be in the rule's list.
    val connected = if (bluetooth.devices.isEmpty()) names.isNotEmpty() else names.any { it in bluetooth.devices }
    return connected == bluetooth.connected
  }

  /** The screen, call and ringer states that the rule asks for. */
  open fun matchesStates(rule: Rule): Boolean {
    val screenOn = powerManager.isInteractive
    // MODE_IN_COMMUNICATION (VoIP-style audio) counts as on a call, as well as MODE_IN_CALL.
    val onCall = audioManager.mode == AudioManager.MODE_IN_CALL || audioManager.mode == AudioManager.MODE_IN_COMMUNICATION
    // Silent maps to None and vibrate to Vibrate; every other ringer mode is treated as Normal.
    val ringer = when (audioManager.ringerMode) {
      AudioManager.RINGER_MODE_SILENT -> RuleRingerState.None
      AudioManager.RINGER_MODE_VIBRATE -> RuleRingerState.Vibrate
      else -> RuleRingerState.Normal
    }
    // Each of the screen, call and ringer conditions passes when null; all three must hold.
    return when (rule.screenState) {
      null -> true
      RuleScreenState.ScreenOn -> screenOn
      RuleScreenState.ScreenOff -> !screenOn
    } && when (rule.callState) {
      null -> true
      RuleCallState.OnCall -> onCall
      RuleCallState.OffCall -> !onCall
    } && (rule.ringerState == null || rule.ringerState == ringer)
  }

  /**
   * Non-text traits that Extra conditions test. The history path always sets image to null and
   * customLayout, ongoing and media to false, so those conditions and ImageLabel never match
   * stored items.
   */
  data class Props(
    val hasImage: Boolean,
    val image: Bitmap?,
    val groupConversation: Boolean,
    val customLayout: Boolean,
    val ongoing: Boolean,
    val media: Boolean,
    val category: String?,
  )

  //
  // Check if the content of a notification matches the matching rules.
  //
  suspend fun matchesKeyword(
    matching: KeywordMatching,
    context: ExecutionContext,
  ): Boolean {
    val notification = context.notification

    val title = extractor.title(context)
    val description = extractor.text(context)
    val recipientName = extractor.sender(context)
    val messages = extractor.messages(context)

    /**
     * For each message, takes its sender (or the self display name extra when the sender is
     * missing) plus its text, dropping nulls.
     */
    val senderNames =
      messages
        .flatMap {
          listOfNotNull(
            it.sender?.toString()
              ?: notification.extras.get(Notification.EXTRA_SELF_DISPLAY_NAME)?.toString(),
            it.text?.toString(),
          )
        }

    /**
     * A null action title becomes an empty string, which is filtered out below; a notification
     * with no actions yields an empty list.
     */
    val actionNames =
      notification.actions?.map {
        it.title?.toString().orEmpty()
      } ?: emptyList()

    /**
     * Missing extras and an unresolved app label become empty strings here and are removed when
     * allText is built.
     */
    val subtextLogical =
      listOf(
        notification.extras.get(Notification.EXTRA_TITLE)?.toString().orEmpty(),
        extractor.text(context),
        notification.extras.get(Notification.EXTRA_SUB_TEXT)?.toString().orEmpty(),
        notification.extras.get(njKnnpeRFGJCcY.hrKUw)?.toString().orEmpty(),
        extractor.labelLookup.resolve(context.packageName) ?: "",
      )

    /**
     * Trims, drops empties and removes duplicates, so the ANY scope tests each distinct string
     * once. For example, a title "Hi " and a message text "Hi" end up as one "Hi".
     */
    val allText =
      (
        subtextLogical +
          actionNames +
          senderNames
        )
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .distinct()

    /**
     * Any one of four image sources is enough. An exception is reported through errorReporter and
     * counted as no image, so matching carries on.
     */
    val hasImage = try {
      notification.extras.getParcelable<Parcelable>(Notification.EXTRA_LARGE_ICON_BIG) != null ||
        notification.extras.getParcelable<Parcelable>(Notification.EXTRA_PICTURE) != null ||
        (
          extractor.messages(context).firstOrNull()?.dataMimeType?.startsWith("image") == true
          ) ||
        notification.largeIcon != null
    } catch (e: Exception) {
      extractor.errorReporter.report(e)
      false
    }

    return matchesKeyword(
      matching,
      title = title,
      description = description,
      recipientName = recipientName,
      logicalFields = allText,
      Props(
        hasImage,
        extractor.loadBitmap(context),
        notification.extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION),
        notification.extras.getBoolean(
          Notification.EXTRA_CONTAINS_CUSTOM_VIEW,
        ),
        context.ongoing,
        notification.extras.containsKey(Notification.EXTRA_MEDIA_SESSION),
        notification.category,
      ),
    )
  }

  //
  // Run through our db-stored fields which is similar to when matching but not
  // quite identical as we've lost some of the finer detail in the original notification.
  //
  suspend fun matchesFields(
    matching: KeywordMatching,
    history: HistoryItem,
  ): Boolean {
    // Stored logical fields are only the title, description, subtext and app name, with no action
    // titles or message texts. So the ANY scope and PhoneNumber see less here than on the live
    // path. Category is compared against the stored channel name.
    return matchesKeyword(
      matching,
      title = history.title,
      description = history.description,
      recipientName = history.senderName,
      logicalFields = listOf(
        history.title,
        history.description,
        history.subtext.orEmpty(),
        history.appName,
      ),
      Props(
        hasImage = history.smallImage != null ||
          history.largeImage != null,
        image = null,
        groupConversation = history.isGroupConversation,
        customLayout = false,
        ongoing = false,
        media = false,
        category = history.channelName,
      ),
    )
  }

  suspend fun matchesKeyword(
    matching: KeywordMatching,
    title: String,
    description: String,
    recipientName: String?,
    logicalFields: List<String>,
    props: Props,
  ): Boolean {
    // Text nodes test one scope, Extra nodes test Props or identifiers, and Combination nodes
    // recurse with the same inputs.
    return when (matching) {
      is KeywordMatching.Text -> when (matching.field) {
        KeywordMatching.Combination.KeywordScope.TITLE -> matchesWithType(title, matching.value, matching.type)
        // A null sender fails the SENDER scope instead of being matched as an empty string.
        KeywordMatching.Combination.KeywordScope.SENDER -> recipientName?.let {
          matchesWithType(
            it,
            matching.value,
            matching.type,
          )
        } ?: false
        KeywordMatching.Combination.KeywordScope.CONTENT -> matchesWithType(
          description,
          matching.value,
          matching.type,
        )
        // Title and description count here only as far as they appear in logicalFields.
        KeywordMatching.Combination.KeywordScope.ANY -> {
          logicalFields.any {
            matchesWithType(it, matching.value, matching.type)
          }
        }
      }
      is KeywordMatching.Extra -> when (matching) {
        is KeywordMatching.Extra.CustomLayout -> props.customLayout
        is KeywordMatching.Extra.Image -> props.hasImage
        is KeywordMatching.Extra.PhoneNumber -> matchesPhoneNumber(logicalFields)
        is KeywordMatching.Extra.Language ->
          languageManager.identify(description)?.language == matching.language
        is KeywordMatching.Extra.ImageLabel -> {
          // With no bitmap the label check fails; this is always the case for history items.
          props.image?.let { bmp ->
            androidImageIdentifier.identify(bmp).contains(matching.label)
          } ?: false
        }
        is KeywordMatching.Extra.GroupConversation -> props.groupConversation
        is KeywordMatching.Extra.MediaNotification -> props.media
        is KeywordMatching.Extra.OngoingNotification -> props.ongoing
        is KeywordMatching.Extra.Category -> matching.category.value == props.category
      }
      is KeywordMatching.Combination -> {
        // An EMPTY combination passes at once, without the negation step.
        if (matching == KeywordMatching.Combination.EMPTY) return true
        val children = matching.children
        // AND uses all and OR uses any, and the result is then XORed with negated. Example: a
        // negated AND over [true, false] gives false xor true = true. A non-EMPTY node with no
        // children gives true for AND and false for OR before negation.
        when (matching.operation) {
          KeywordMatching.Combination.Operation.AND -> children.all {
            matchesKeyword(it, title, description, recipientName, logicalFields, props)
          }
          KeywordMatching.Combination.Operation.OR -> children.any {
            matchesKeyword(it, title, description, recipientName, logicalFields, props)
          }
        }.xor(matching.negated)
      }
    }
  }

  // A candidate counts as a phone number only if it is long enough, has enough
  // digits and cannot be parsed as a localized date.
  private fun matchesPhoneNumber(logicalFields: List<String>): Boolean {
    // Passes if any regex hit in any field survives the length, digit and date checks.
    return logicalFields.any {
      regexMatcher.phoneNumberRegex.findAll(it).any { match ->
        val number = match.value.trim()

        // Needs more than 7 characters and more than 6 digits. "555-1234" (8 characters, 7 digits)
        // goes on; "12/05/24" (8 characters, 6 digits) is rejected.
        if (number.length <= 7) return@any false
        if (number.count { ch -> ch.isDigit() } <= 6) return@any false

        // A candidate that parses as a localized date in any FormatStyle is rejected. Any
        // Throwable from parsing counts as "not a date".
        FormatStyle.values().none { style ->
          try {
            DateTimeFormatterBuilder()
              .appendLocalized(style, null)
              .toFormatter()
              .withChronology(IsoChronology.INSTANCE)
              .parse(number)

            true
          } catch (_: Throwable) {
            false
          }
        }
      }
    }
  }

  fun matchesWithType(
    haystack: String,
    input: String,
    type: KeywordMatching.Combination.KeywordType,
  ): Boolean {
    // EXACTLY compares the whole normalized strings. CONTAINS and REGEX use find, so a pattern can
    // match anywhere inside the normalized haystack.
    return when (type) {
      KeywordMatching.Combination.KeywordType.EXACTLY -> {
        RegexMatcher.normalize(haystack) == RegexMatcher.normalize(input)
      }
      KeywordMatching.Combination.KeywordType.CONTAINS -> {
        val normalizedHaystack = RegexMatcher.normalize(haystack)

        // The mode is chosen from the haystack here, but from the keyword text in precompileRegex.
        val mode = if (regexMatcher.containsCjk(normalizedHaystack)) {
          RegexMatcher.RegexMode.CJK
        } else {
          RegexMatcher.RegexMode.NORMAL
        }

        regexMatcher.compile(input, mode)
          .pattern
          .matcher(normalizedHaystack)
          .find()
      }
      KeywordMatching.Combination.KeywordType.REGEX -> {
        val normalizedHaystack = RegexMatcher.normalize(haystack)

        // User patterns are compiled in USER mode whatever the haystack's script.
        regexMatcher.compile(input, RegexMatcher.RegexMode.USER)
          .pattern
          .matcher(normalizedHaystack)
          .find()
      }
    }
  }

  /**
   * Compiles the CONTAINS and REGEX texts collected from each rule's matching tree; EXACTLY needs
   * no pattern. The compiled results are discarded here.
   */
  fun precompileRegex(rules: List<Rule>) {
    rules.forEach { rule ->
      RegexMatcher.collectTexts(rule.matching).forEach { text ->
        when (text.type) {
          KeywordMatching.Combination.KeywordType.EXACTLY -> Unit

          KeywordMatching.Combination.KeywordType.CONTAINS -> {
            val mode = if (regexMatcher.containsCjk(text.value)) {
              RegexMatcher.RegexMode.CJK
            } else {
              RegexMatcher.RegexMode.NORMAL
            }
            regexMatcher.compile(text.value, mode)
          }

          KeywordMatching.Combination.KeywordType.REGEX -> {
            regexMatcher.compile(text.value, RegexMatcher.RegexMode.USER)
          }
        }
      }
    }
  }
}
