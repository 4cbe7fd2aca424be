/*
 * Maps one history-table row to a value, reading each column by name from a SQLite statement with
 * the same null-aware helpers as the rules reader. Timestamps go through Strategy.
 */
package entity

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import converters.Strategy
import org.threeten.bp.Instant

/** A row of the history table: one notification as it was recorded. */
data class StoredNotification(
  @JvmField val id: String,
  @JvmField val packageName: String,
  @JvmField val appName: String,
  @JvmField val icon: String,
  @JvmField val smallImage: String?,
  @JvmField val largeImage: String?,
  @JvmField val title: String,
  @JvmField val description: String,
  @JvmField val subtext: String?,
  @JvmField val color: Int,
  @JvmField val createdAt: Instant,
  @JvmField val bundle: String,
  @JvmField val dismissedAt: Instant?,
  @JvmField val isImportant: Boolean,
  @JvmField val key: String,
  @JvmField val channelId: String?,
  @JvmField val category: String?,
  @JvmField val senderName: String?,
  @JvmField val isGroupConversation: Boolean,
) {
  /**
   * Reads only the current row; stepping the statement is the caller's job.
   */
  companion object {
    /** Reads the current row of a `SELECT * FROM history` statement. */
    @JvmStatic
    fun fromStatement(stmt: SQLiteStatement): StoredNotification {
      // A missing column throws and NULL maps to null. The !! on required columns below throws
      // when the row holds NULL.
      fun text(name: String): String? = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
      fun long(name: String): Long? = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
      // color is read as a 64-bit integer and narrowed with toInt, which keeps the low 32 bits:
      // opaque red stored as -65536 reads back as -65536. dismissedAt is the only optional
      // timestamp. Both flags count any non-zero value as true.
      return StoredNotification(
        id = text("id")!!,
        packageName = text("packageName")!!,
        appName = text("appName")!!,
        icon = text("icon")!!,
        smallImage = text("smallImage"),
        largeImage = text("largeImage"),
        title = text("title")!!,
        description = text("description")!!,
        subtext = text("subtext"),
        color = long("color")!!.toInt(),
        createdAt = Strategy.fromTimestamp(long("createdAt"))!!,
        bundle = text("bundle")!!,
        dismissedAt = Strategy.fromTimestamp(long("dismissedAt")),
        isImportant = long("isImportant") != 0L,
        key = text("key")!!,
        channelId = text("channelId"),
        category = text("category"),
        senderName = text("senderName"),
        isGroupConversation = long("isGroupConversation") != 0L,
      )
    }
  }
}
