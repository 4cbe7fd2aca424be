package com.solvino.buzzkill.data.model

import com.solvino.buzzkill.utils.TimeSchedule
import org.threeten.bp.Instant

/**
 * A notification rule: which apps, which keywords, when and where, and what to do
 * ([configuration]). A new rule starts from its configuration, with the defaults below.
 * The override pair enables or disables the rule until the given time.
 */
data class Rule(
  @JvmField val id: RuleId = RuleId(""),
  @JvmField val nickname: String? = null,
  @JvmField val appType: AppType = AppType.INCLUDING,
  @JvmField val packages: List<PackageName> = emptyList(),
  @JvmField val keywords: KeywordMatching.Combination = KeywordMatching.Combination.EMPTY,
  @JvmField val snoozedKeywords: KeywordMatching.Combination = KeywordMatching.Combination.EMPTY,
  @JvmField val configuration: Configuration,
  @JvmField val created: Instant = Instant.now(),
  @JvmField val modified: Instant = created,
  @JvmField val enabled: Boolean = true,
  @JvmField val enabledOverride: Boolean? = null,
  @JvmField val enabledOverrideUntil: Instant? = null,
  @JvmField val deleted: Boolean = false,
  @JvmField val schedule: TimeSchedule = TimeSchedule(),
  @JvmField val priority: RulePriority = RulePriority.NORMAL,
  @JvmField val location: RuleLocation = RuleLocation.Anywhere,
  @JvmField val bluetooth: RuleBluetooth? = null,
  @JvmField val screenState: RuleScreenState? = null,
  @JvmField val callState: RuleCallState? = null,
  @JvmField val dndState: RuleDndState? = null,
  @JvmField val ringerState: RuleRingerState? = null,
  @JvmField val proximityState: RuleProximityState? = null,
  @JvmField val tableState: RuleTableState? = null,
) {
  /** The keywords, as the pipeline's matcher reads them. */
  val matching: KeywordMatching.Combination get() = keywords
}
