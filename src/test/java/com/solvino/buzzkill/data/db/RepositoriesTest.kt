/*
 * Checks that the database repositories store data and read it back correctly. Each test wraps one
 * accessor of a freshly created `AppDatabase` in its repository, writes through it and reads back.
 * The tests cover four areas: rules (round trip, temporary override, manual toggle, duplicate,
 * delete), the toggle flow an expiring override produces, history trimming and bundle deletion
 * with its icon file, and channels looked up by package. JUnit builds a new instance for every
 * test method, so each test gets its own database, and `close` runs after each test to release it.
 */
package com.solvino.buzzkill.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.dao.ChannelStore
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.data.model.RulePriority
import com.solvino.buzzkill.data.model.RuleRingerState
import com.solvino.buzzkill.interactors.DeleteHistoryItem
import com.solvino.buzzkill.interactors.ResetHistory
import com.solvino.buzzkill.utils.BitmapUtils
import com.solvino.buzzkill.utils.settings.Settings
import data.history.ChannelInfo
import data.history.HistoryItem
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.Logger
import mapper.ChannelConverter
import mapper.RuleConverters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import settings.RuleSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val db = AppDatabase.create(app)

  @After
  fun close() = db.close()

  @Test
  fun rulesAreStoredToggledDuplicatedAndSoftDeleted() = runBlocking<Unit> {
    val rules = RuleDbRepository(db.ruleDb(), RuleConverters(), RuleSettings(), compareBy<Rule> { it.nickname })
    // Almost every field differs from its default, so the round-trip equality below covers
    // packages, the keyword combination, cooldown, priority, Wi-Fi location and ringer state.
    val rule = Rule(
      nickname = "Work",
      appType = AppType.EXCLUDING,
      packages = listOf(PackageName("com.chat"), PackageName("com.mail")),
      keywords = KeywordMatching.Combination(
        KeywordMatching.Combination.Operation.AND, false,
        listOf(KeywordMatching.Text("invoice", KeywordMatching.Combination.KeywordScope.TITLE)),
      ),
      configuration = CooldownConfiguration(Duration.ofMinutes(5)),
      created = Instant.ofEpochMilli(1_000),
      priority = RulePriority.HIGH,
      location = RuleLocation.Wifi(true, listOf("home")),
      ringerState = RuleRingerState.Vibrate,
    )
    // `add` returns the id the repository assigned; `rule` itself keeps its default id.
    val id = rules.add(rule)

    val read = rules.getRule(id)
    // Only `id` (assigned by `add`) and `modified` (set by the repository on write) may differ
    // from what was passed in, so both are copied from the read value before comparing.
    assertEquals(rule.copy(id = id, modified = read.modified), read)

    // The override runs for ten minutes, so it is still in force when the next assertion reads it.
    val until = Instant.now().plusSeconds(600)
    rules.setTemporaryEnabledOverride(id, false, until)
    assertEquals(false, rules.getRule(id).enabledOverride)
    // Toggling by hand drops the override.
    rules.setEnabled(id, false)
    val toggled = rules.getRule(id)
    assertFalse(toggled.enabled)
    assertNull(toggled.enabledOverride)

    // After duplicating there are two rules, and both must carry the original package list.
    rules.duplicate(id)
    val copies = rules.getRules()
    assertEquals(2, copies.size)
    assertEquals(listOf(rule.packages, rule.packages), copies.map { it.packages })

    rules.delete(id)
    // Removing `id` from the ids seen before leaves only the duplicate's id. After `delete`,
    // `getRules` must return that and nothing else.
    assertEquals(copies.map { it.id } - id, rules.getRules().map { it.id })
    // `assertThrows` takes a non-suspending lambda, so the suspending `getRule` call needs its own
    // `runBlocking`.
    assertThrows(IllegalArgumentException::class.java) { runBlocking { rules.getRule(id) } }
  }

  @Test
  fun anExpiringOverrideIsReportedAsAToggle() = runBlocking<Unit> {
    val rules = RuleDbRepository(db.ruleDb(), RuleConverters(), RuleSettings(), compareBy<Rule> { it.nickname })
    val id = rules.add(Rule(configuration = CooldownConfiguration(Duration.ofMinutes(5))))
    // The override ends two seconds from now, well inside the ten-second timeout below. A second
    // emission therefore has time to arrive.
    rules.setTemporaryEnabledOverride(id, false, Instant.now().plusSeconds(2))

    // Once when first seen (disabled by the override), once when the override runs out.
    assertEquals(listOf(id, id), withTimeout(10_000) { rules.observeToggle().take(2).toList() })
  }

  @Test
  fun historyIsRecordedTrimmedAndDeletedWithItsImages() = runBlocking<Unit> {
    val history = HistoryDbRepository(db.historyDb())
    // The icon file really exists in `filesDir`, so deleting the bundle can be checked by the file
    // disappearing. The old item's icon path points to no file.
    val icon = File(app.filesDir, "icon-new").apply { writeText("png") }
    // Two hours old, so one-hour retention drops it while `new`, stamped now, stays.
    val old = item("old", Instant.now().minus(Duration.ofHours(2)), "icon-old")
    val new = item("new", Instant.now(), icon.path)
    history.insertEntry(old)
    history.insertEntry(new)

    // Trims the history to the `Hour` retention. Only entries from the last hour are expected to
    // remain.
    ResetHistory(history)(Settings.HistoryRetention.Hour)
    assertEquals(listOf(new), history.getAll())

    // Deletes by bundle (`bundle-new` here). Both the history row and the icon file at its path
    // are expected to go.
    DeleteHistoryItem(history, BitmapUtils(app), Logger()).deleteBundle(new.bundle)
    assertTrue(history.getAll().isEmpty())
    assertFalse(icon.exists())
  }

  @Test
  fun channelsAreSavedAndReadForTheirApp() = runBlocking<Unit> {
    val channels = ChannelStore(db.channelDao(), ChannelConverter())
    val chat = ChannelInfo("com.chat", "messages", "Messages", null, Instant.ofEpochMilli(7_000))
    channels.insert(chat)
    channels.insert(ChannelInfo("com.mail", "inbox", "Inbox", "accounts", Instant.ofEpochMilli(8_000)))

    // Two channels from different packages are stored, but a query for `com.chat` must return only
    // the chat one.
    assertEquals(listOf(chat), channels.getAll("com.chat"))
  }

  /**
   * Builds a history item whose bundle and key derive from `id`, e.g. `item("new", …)` gives
   * `bundle-new` and `key-new`. `createdAt` is cut to whole milliseconds, so comparing with what
   * is read back does not hinge on the finer digits of `Instant.now()`.
   */
  private fun item(id: String, createdAt: Instant, icon: String) = HistoryItem(
    id, listOf(RuleId("r1")), "bundle-$id", "Chat", "com.chat", icon, "Title", null, null, "Text", null, 0,
    Instant.ofEpochMilli(createdAt.toEpochMilli()), null, false, "key-$id", null, null, null, false, false,
  )
}
