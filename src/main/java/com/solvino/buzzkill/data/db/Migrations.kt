/*
 * Room migrations that take the database from version 1 to 8, one step per version. Most steps
 * only add a nullable TEXT column to `history` or `rules`. The 5→6 step instead rewrites every
 * rule row, moving the `startTime`/`endTime` values out of the configuration JSON into a new
 * schedule JSON.
 */
package com.solvino.buzzkill.data.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.DayOfWeek

/**
 * Returns null when the key is absent or holds JSON null, since `getLong` would throw in both
 * cases.
 */
private fun JSONObject.getLongOrNull(key: String): Long? = if (has(key) && !isNull(key)) getLong(key) else null

val MIGRATIONS = arrayOf<Migration>(object : Migration(1, 2) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE history ADD COLUMN smallImage TEXT")
    database.execSQL("ALTER TABLE history ADD COLUMN largeImage TEXT")
  }
}, object : Migration(2, 3) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE rules ADD COLUMN nickname TEXT")
  }
}, object : Migration(3, 4) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE history ADD COLUMN channelId TEXT")
  }
}, object : Migration(4, 5) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE rules ADD COLUMN schedule TEXT")
  }
}, object : Migration(5, 6) {
  // Migrate the startTime/endtime from the configuration to schedule
  override fun migrate(database: SupportSQLiteDatabase) {
    // Wraps the read loop and every row update in one transaction, so the rewrite commits as a
    // single unit.
    database.beginTransaction()
    val cursor = database.query("SELECT * FROM rules")
    while (cursor.moveToNext()) {
      val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
      val configurationJson = JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("configuration")))
      val startTime = configurationJson.getLongOrNull("startTime")
      val endTime = configurationJson.getLongOrNull("endTime")
      configurationJson.remove("startTime")
      configurationJson.remove("endTime")

      val params = ContentValues()

      // The times are removed from the configuration either way, but a schedule is written only
      // when both were present. Otherwise `schedule` stays null.
      if (startTime != null && endTime != null) {
        val scheduleJson = JSONObject()
        // One range array is reused for all seven days, giving for example
        // {"days":{"MONDAY":[{"start":s,"end":e}],…}}.
        val allDaysRange = JSONArray().put(
          JSONObject().put("start", startTime).put("end", endTime)
        )
        val daysJson = JSONObject()
        DayOfWeek.values().forEach {
          daysJson.put(it.name, allDaysRange)
        }
        scheduleJson.put("days", daysJson)
        params.put("schedule", scheduleJson.toString())
      }

      params.put("configuration", configurationJson.toString())
      database.update("rules", SQLiteDatabase.CONFLICT_REPLACE, params, "id=?", arrayOf(id))
    }
    cursor.close()
    // The transaction must be marked successful before `endTransaction`, or the updates are rolled
    // back.
    database.setTransactionSuccessful()
    database.endTransaction()
  }
}, object : Migration(6, 7) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE rules ADD COLUMN location TEXT")
  }
}, object : Migration(7, 8) {
  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE rules ADD COLUMN bluetooth TEXT")
  }
})
