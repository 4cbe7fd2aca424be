/*
 * A history of cooldown starts kept in memory and shared by the cooldown plugin. All access goes
 * through synchronized methods, so rules checked on different threads see a consistent list.
 */
package com.solvino.buzzkill.plugins.cooldown

import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.RuleId
import notifications.PendingNotification
import org.threeten.bp.Instant

/** The notifications that started a cooldown, newest last. */
class CooldownHistory {
  /**
   * Only read or changed under this object's lock, through the methods below.
   */
  private val entries = mutableListOf<CooldownEntry>()

  @Synchronized
  fun add(entry: CooldownEntry) {
    // Appends, so the list stays in time order when entries are added as they happen.
    entries += entry
  }

  /**
   * Returns a copy, so callers can read it without holding the lock while others add or remove.
   */
  @Synchronized
  fun entries(): List<CooldownEntry> = entries.toList()

  /** Forgets the entries of [ruleId] recorded before [before]. */
  @Synchronized
  fun removeBefore(ruleId: RuleId, before: Instant) {
    // Only entries of this rule are removed; other rules keep theirs, whatever their age.
    entries.removeAll { it.ruleId == ruleId && it.time.isBefore(before) }
  }

  /**
   * One cooldown start: when it began, which app, notification key and rule it belongs to, the
   * behaviour recorded with it, and the notification itself.
   */
  data class CooldownEntry(
    val behavior: CooldownConfiguration.Behavior,
    val time: Instant,
    val packageName: String,
    val key: String,
    val ruleId: RuleId,
    val notification: PendingNotification,
  )
}
