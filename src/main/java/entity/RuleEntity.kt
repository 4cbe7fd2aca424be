/*
 * Maps one rules-table row to a Kotlin value, using a hand-written reader that takes each column
 * by name from a SQLite statement. Text and integer columns go through two small helpers.
 * Timestamps go through Strategy, booleans are stored as integers and enums are stored by name.
 */
package entity

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.RulePriority
import converters.Strategy
import org.threeten.bp.Instant

/**
 * A row of the rules table. keywords, configuration, schedule, location, bluetooth and the state
 * columns hold JSON text.
 */
data class RuleEntity(
  @JvmField val id: String,
  @JvmField val nickname: String?,
  @JvmField val appType: AppType,
  @JvmField val keywords: String,
  @JvmField val createdAt: Instant,
  @JvmField val lastEdited: Instant,
  @JvmField val configuration: String,
  @JvmField val enabled: Boolean,
  @JvmField val enabledOverride: Boolean?,
  @JvmField val enabledOverrideUntil: Instant?,
  @JvmField val deleted: Boolean,
  @JvmField val schedule: String?,
  @JvmField val priority: RulePriority,
  @JvmField val location: String?,
  @JvmField val bluetooth: String?,
  @JvmField val screenState: String?,
  @JvmField val callState: String?,
  @JvmField val dndState: String?,
  @JvmField val ringerState: String?,
  @JvmField val proximityState: String?,
  @JvmField val tableState: String?,
) {
  /**
   * fromStatement reads whichever row the statement is on; stepping the statement is the caller's
   * job.
   */
  companion object {
    /** Reads the current row of a `SELECT * FROM rules` statement. */
    @JvmStatic
    fun fromStatement(stmt: SQLiteStatement): RuleEntity {
      // Columns are looked up by name, so their order does not matter, but a missing column
      // throws. SQL NULL becomes Kotlin null.
      fun text(name: String): String? = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
      // Same as text, for integer columns, timestamps included.
      fun long(name: String): Long? = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
      // !! marks required columns: a NULL there throws NullPointerException. enabledOverride keeps
      // three states: NULL stays null, 0 is false and 1 is true. valueOf throws on an unknown enum
      // name. A createdAt of 1000 reads as one second past the epoch.
      return RuleEntity(
        id = text("id")!!,
        nickname = text("nickname"),
        appType = AppType.valueOf(text("appType")!!),
        keywords = text("keywords")!!,
        createdAt = Strategy.fromTimestamp(long("createdAt"))!!,
        lastEdited = Strategy.fromTimestamp(long("lastEdited"))!!,
        configuration = text("configuration")!!,
        enabled = long("enabled") != 0L,
        enabledOverride = long("enabledOverride")?.let { it != 0L },
        enabledOverrideUntil = Strategy.fromTimestamp(long("enabledOverrideUntil")),
        deleted = long("deleted") != 0L,
        schedule = text("schedule"),
        priority = RulePriority.valueOf(text("priority")!!),
        location = text("location"),
        bluetooth = text("bluetooth"),
        screenState = text("screenState"),
        callState = text("callState"),
        dndState = text("dndState"),
        ringerState = text("ringerState"),
        proximityState = text("proximityState"),
        tableState = text("tableState"),
      )
    }
  }
}
