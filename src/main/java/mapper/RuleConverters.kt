/*
 * Decodes a stored rule row, with its package links, back into a Rule. It uses one shared Json
 * instance and one serializer per JSON column. The serializers are built once for each
 * RuleConverters instance and are public, so the writing side can encode with the same ones.
 * Configuration is read through a PolymorphicSerializer, so its stored JSON must carry a type
 * discriminator that the module from jsonConfiguration knows.
 */
package mapper

import com.solvino.buzzkill.data.db.jsonConfiguration
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.data.model.RuleCallState
import com.solvino.buzzkill.data.model.RuleDndState
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.data.model.RuleProximityState
import com.solvino.buzzkill.data.model.RuleRingerState
import com.solvino.buzzkill.data.model.RuleScreenState
import com.solvino.buzzkill.data.model.RuleTableState
import com.solvino.buzzkill.utils.TimeSchedule
import entity.RuleWithKeywords
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json

/**
 * The JSON columns of the rules table: one Json instance with the model's polymorphic module, and a
 * serializer per column. RuleDbRepository writes through these and reads back with [toRule].
 */
class RuleConverters {
  /**
   * Built from jsonConfiguration, so its settings and serializers module apply to every column
   * read here.
   */
  val json: Json = Json(builderAction = jsonConfiguration)

  val keywordsSerializer: KSerializer<KeywordMatching.Combination> = KeywordMatching.Combination.serializer()
  /**
   * Chooses the concrete Configuration subclass from the discriminator in the JSON; a subclass
   * that isn't registered fails to decode.
   */
  val configurationSerializer: KSerializer<Configuration> = PolymorphicSerializer(Configuration::class)
  val scheduleSerializer: KSerializer<TimeSchedule> = TimeSchedule.serializer()
  val locationSerializer: KSerializer<RuleLocation> = RuleLocation.serializer()
  val bluetoothSerializer: KSerializer<RuleBluetooth> = RuleBluetooth.serializer()
  val screenStateSerializer: KSerializer<RuleScreenState> = RuleScreenState.serializer()
  val callStateSerializer: KSerializer<RuleCallState> = RuleCallState.serializer()
  val dndStateSerializer: KSerializer<RuleDndState> = RuleDndState.serializer()
  val ringerStateSerializer: KSerializer<RuleRingerState> = RuleRingerState.serializer()
  val proximityStateSerializer: KSerializer<RuleProximityState> = RuleProximityState.serializer()
  val tableStateSerializer: KSerializer<RuleTableState> = RuleTableState.serializer()

  /**
   * The rule a stored row holds. A missing row (null) throws IllegalArgumentException. The table
   * has no column for snoozed keywords, so they read back empty; an empty schedule or location
   * column reads as the rule's default.
   */
  fun toRule(item: RuleWithKeywords?): Rule {
    // Fails before any column is read, so a caller that catches the exception never gets a partly
    // built rule.
    requireNotNull(item) { "Rule does not exist" }
    val entity = item.rule
    // Keywords and configuration are always decoded, so malformed JSON in either column throws
    // SerializationException. The nullable columns are decoded only when present: schedule falls
    // back to a fresh TimeSchedule, location falls back to Anywhere, and the state columns stay
    // null. Package links whose package name is null are dropped, so links for "a", null and "b"
    // give two packages.
    return Rule(
      id = RuleId(entity.id),
      nickname = entity.nickname,
      appType = entity.appType,
      packages = item.packages.mapNotNull { it.packageName }.map { PackageName(it) },
      keywords = json.decodeFromString(keywordsSerializer, entity.keywords),
      configuration = json.decodeFromString(configurationSerializer, entity.configuration),
      created = entity.createdAt,
      modified = entity.lastEdited,
      enabled = entity.enabled,
      enabledOverride = entity.enabledOverride,
      enabledOverrideUntil = entity.enabledOverrideUntil,
      deleted = entity.deleted,
      schedule = entity.schedule?.let { json.decodeFromString(scheduleSerializer, it) } ?: TimeSchedule(),
      priority = entity.priority,
      location = entity.location?.let { json.decodeFromString(locationSerializer, it) } ?: RuleLocation.Anywhere,
      bluetooth = entity.bluetooth?.let { json.decodeFromString(bluetoothSerializer, it) },
      screenState = entity.screenState?.let { json.decodeFromString(screenStateSerializer, it) },
      callState = entity.callState?.let { json.decodeFromString(callStateSerializer, it) },
      dndState = entity.dndState?.let { json.decodeFromString(dndStateSerializer, it) },
      ringerState = entity.ringerState?.let { json.decodeFromString(ringerStateSerializer, it) },
      proximityState = entity.proximityState?.let { json.decodeFromString(proximityStateSerializer, it) },
      tableState = entity.tableState?.let { json.decodeFromString(tableStateSerializer, it) },
    )
  }
}
