/*
 * Exercises the app database against a real SQLite file under Robolectric, through the rule,
 * history and channel DAOs. Each test opens the database with AppDatabase.create and stores it in
 * a field so the @After hook closes it. One test writes a version 4 schema by hand and lets create
 * upgrade it, checking that old rows survive and that the time range moves into a per-day
 * schedule. The others round-trip rules with their package rows, record history with rule links
 * and purge it by time, and read channels for one app.
 */
package com.solvino.buzzkill.data.db

import android.content.Context
import app.entity.SourceState
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.RulePriority
import entity.NotificationGroup
import entity.NotificationRecord
import entity.RuleEntity
import entity.RulePackageEntity
import entity.RuleWithKeywords
import entity.StoredNotification
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * Nullable so close() does nothing for a test that never opened the database.
   */
  private var db: AppDatabase? = null

  @After
  fun close() {
    db?.close()
  }

  private fun open(): AppDatabase = AppDatabase.create(context).also { db = it }

  @Test
  fun ruleIsSavedAndReadBackWithItsPackagesAndJsonColumns() = runBlocking {
    val rules = open().ruleDb()
    val id = rules.generateId()
    // The JSON columns are plain strings, and the later equality check needs them back byte for
    // byte, timestamps included.
    val rule = RuleEntity(
      id, "Work", AppType.EXCLUDING, """{"items":["invoice"]}""", Instant.ofEpochMilli(1_000),
      Instant.ofEpochMilli(2_000), """{"type":"dismiss"}""", true, false, Instant.ofEpochMilli(9_000),
      false, """{"days":{"MONDAY":[{"start":1,"end":2}]}}""", RulePriority.HIGH, null,
      """{"name":"Car"}""", null, null, null, null, null, null,
    )
    // Upserting with packages a and b, then b and c, must leave exactly b and c, not the union a,
    // b and c.
    rules.upsert(RuleWithKeywords(rule, listOf(RulePackageEntity(id, "a"), RulePackageEntity(id, "b"))))
    // Saving again with other packages replaces the package rows.
    rules.upsert(RuleWithKeywords(rule, listOf(RulePackageEntity(id, "b"), RulePackageEntity(id, "c"))))

    val read = rules.getRule(id)!!
    assertEquals(rule, read.rule)
    // Compared as a set because the order of the package rows is not asserted.
    assertEquals(setOf("b", "c"), read.packages.map { it.packageName }.toSet())
  }

  @Test
  fun historyIsRecordedAndEntriesBeforeTheCutOffAreCleanedUp() = runBlocking {
    val history = open().historyDb()
    // Two entries are created at 1,000 ms and 5,000 ms, each linked to rule r1.
    history.insertRuleLinks(NotificationGroup(notification("old", 1_000), listOf(NotificationRecord("old", "r1"))))
    history.insertRuleLinks(NotificationGroup(notification("new", 5_000), listOf(NotificationRecord("new", "r1"))))

    // Only the 1,000 ms entry falls inside the 0 to 2,000 window.
    assertEquals(listOf("old"), history.observeBetween(0, 2_000).first().map { it.notification.id })
    // A cut-off of 3,000 removes the 1,000 ms entry and keeps the 5,000 ms one, so the count is 1.
    assertEquals(1, history.deleteBefore(3_000))

    val left = history.getAll()
    assertEquals(listOf("new"), left.map { it.notification.id })
    // The surviving entry keeps its own rule link.
    assertEquals(listOf(NotificationRecord("new", "r1")), left.single().records)
    // The helper derives the bundle from the id, so this checks by bundle that the old row is
    // gone.
    assertFalse(history.exists("bundle-old"))
  }

  @Test
  fun version4DatabaseOpensAt20AndKeepsItsRows() = runBlocking {
    // Uses the same file name that create opens, so create finds this hand-built file instead of
    // making a fresh one.
    val file = context.getDatabasePath(AppDatabase.NAME)
    file.parentFile!!.mkdirs()
    SQLiteDatabase.openOrCreateDatabase(file, null).apply {
      execSQL("CREATE TABLE rules (id TEXT NOT NULL, nickname TEXT, appType TEXT NOT NULL, keywords TEXT NOT NULL, createdAt INTEGER NOT NULL, lastEdited INTEGER NOT NULL, configuration TEXT NOT NULL, enabled INTEGER NOT NULL, deleted INTEGER NOT NULL, PRIMARY KEY(id))")
      execSQL("CREATE TABLE rule_packages (ruleId TEXT NOT NULL, packageName TEXT NOT NULL, PRIMARY KEY(ruleId, packageName))")
      execSQL("CREATE UNIQUE INDEX rule_package_index ON rule_packages (ruleId, packageName)")
      execSQL("CREATE TABLE history (id TEXT NOT NULL, packageName TEXT NOT NULL, appName TEXT NOT NULL, icon TEXT NOT NULL, smallImage TEXT, largeImage TEXT, title TEXT NOT NULL, description TEXT NOT NULL, color INTEGER NOT NULL, createdAt INTEGER NOT NULL, bundle TEXT NOT NULL, dismissedAt INTEGER, isImportant INTEGER NOT NULL, `key` TEXT NOT NULL, channelId TEXT, PRIMARY KEY(id))")
      execSQL("CREATE TABLE history_rules (historyId TEXT NOT NULL, ruleId TEXT NOT NULL, PRIMARY KEY(historyId, ruleId))")
      execSQL("CREATE UNIQUE INDEX history_index ON history_rules (historyId, ruleId)")
      execSQL("CREATE TABLE channels (packageName TEXT NOT NULL, channelId TEXT NOT NULL, channelName TEXT NOT NULL, `group` TEXT, lastSeen INTEGER NOT NULL, PRIMARY KEY(packageName, channelId))")
      execSQL("CREATE UNIQUE INDEX channel_index ON channels (packageName)")
      // The time range 540 to 1020 lives inside the configuration JSON here, which is the shape
      // the upgrade must rewrite.
      execSQL("INSERT INTO rules VALUES ('r1', 'Night', 'INCLUDING', '[]', 1, 2, ?, 1, 0)", arrayOf("""{"type":"mute","startTime":540,"endTime":1020}"""))
      execSQL("INSERT INTO rule_packages VALUES ('r1', 'com.chat')")
      execSQL("INSERT INTO history VALUES ('h1', 'com.chat', 'Chat', 'icon', NULL, NULL, 'Hi', 'Text', 0, 10, 'b1', NULL, 0, 'k', NULL)")
      // Setting the SQLite user_version to 4 is what makes open() run the upgrade path from 4.
      version = 4
      close()
    }

    val database = open()
    val rule = database.ruleDb().getRule("r1")!!
    assertEquals("Night", rule.rule.nickname)
    // The version 4 schema has no priority column, so the upgraded row is expected to read as
    // NORMAL.
    assertEquals(RulePriority.NORMAL, rule.rule.priority)
    assertEquals(listOf("com.chat"), rule.packages.map { it.packageName })
    // The 5 to 6 step moved the time range out of the configuration into a schedule for each day.
    assertEquals("""{"type":"mute"}""", rule.rule.configuration)
    // The old range is expected as Monday's first slot, with start 540 and end 1020.
    val monday = JSONObject(rule.rule.schedule!!).getJSONObject("days").getJSONArray("MONDAY").getJSONObject(0)
    assertEquals(540L, monday.getLong("start"))
    assertEquals(1020L, monday.getLong("end"))
    assertEquals(listOf("h1"), database.historyDb().getAll().map { it.notification.id })
  }

  @Test
  fun channelsAreSavedAndReadByApp() = runBlocking {
    val channels = open().channelDao()
    // Channels differ by channelId within one package, and the group may be null or set.
    val chat = SourceState("com.chat", "messages", "Messages", null, Instant.ofEpochMilli(7_000))
    channels.insert(chat)
    channels.insert(SourceState("com.mail", "inbox", "Inbox", "accounts", Instant.ofEpochMilli(8_000)))
    val calls = SourceState("com.chat", "calls", "Calls", null, Instant.ofEpochMilli(9_000))
    channels.insert(calls)

    // Only the two com.chat channels come back, while the com.mail channel is left out.
    assertEquals(setOf(chat, calls), channels.getChannels("com.chat").toSet())
  }

  /**
   * Builds a history row whose bundle and key derive from the id, such as bundle-old for the id
   * old.
   */
  private fun notification(id: String, createdAt: Long) = StoredNotification(
    id, "com.chat", "Chat", "icon", null, null, "Title", "Text", null, 0, Instant.ofEpochMilli(createdAt),
    "bundle-$id", null, false, "key-$id", null, null, null, false,
  )
}
