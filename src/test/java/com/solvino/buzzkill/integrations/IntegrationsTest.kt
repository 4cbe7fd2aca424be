/*
 * Drives the app's outside entry points under Robolectric and checks the rules' enabled states
 * afterwards. The entry points are a launcher shortcut activity, the settings flow that pins a
 * shortcut, the quick settings tile, a Tasker fire broadcast receiver, and the alarm path between
 * phone and watch. Most tests inject the shared in-memory `repository` (rules a and b on, c off)
 * into the component under test before triggering it, then read `repository.flow.value`. The
 * settings test goes through the application's own component and the rules `storeRules` saved
 * instead. After each trigger the main looper is idled, or polled with `idleUntil`, so queued work
 * has finished before anything is asserted.
 */
package com.solvino.buzzkill.integrations

import com.solvino.buzzkill.ui.rules.MemoryRules
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.component.BaseApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.storeRules
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import com.solvino.buzzkill.WearableBridge
import com.solvino.buzzkill.WearableMessageSerializer
import com.solvino.buzzkill.background.wear.MessageListenerService
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.integrations.shortcuts.ActiveRuleResolver
import com.solvino.buzzkill.integrations.shortcuts.ShortcutActivity
import com.solvino.buzzkill.integrations.shortcuts.ShortcutHelper
import com.solvino.buzzkill.integrations.shortcuts.ShortcutManager
import com.solvino.buzzkill.integrations.shortcuts.TriggerTileController
import com.solvino.buzzkill.integrations.shortcuts.TriggerTileService
import com.solvino.buzzkill.plugins.alarm.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.twofortyfouram.locale.api.Intent as TaskerIntent

@RunWith(RobolectricTestRunner::class)
class IntegrationsTest {
  private val app = ApplicationProvider.getApplicationContext<Application>()

  /**
   * Two of the three rules start enabled. The shortcut and tile tests depend on that majority.
   */
  private val repository = MemoryRules(listOf(
    rule("a", enabled = true, nickname = "Work"),
    rule("b", enabled = true, nickname = "Calls"),
    rule("c", enabled = false, nickname = "Night"),
  ))

  @Test
  fun shortcutWithMostRulesOnTurnsThemAllOff() {
    val intent = Intent(app, ShortcutActivity::class.java)
      .putExtra(ShortcutActivity.EXTRA_RULE_IDS, arrayOf("a", "b", "c"))
    val controller = Robolectric.buildActivity(ShortcutActivity::class.java, intent)
    // Set before `create()`, so the activity's start-up work uses this repository and not the
    // application's.
    controller.get().shortcutManager = ShortcutManager(ShortcutHelper(app), app, repository)
    controller.create()
    shadowOf(Looper.getMainLooper()).idle()

    // With most of the listed rules on, the shortcut turns every listed rule off; c was already
    // off and stays off. The activity then finishes by itself.
    assertEquals(mapOf("a" to false, "b" to false, "c" to false), repository.flow.value.associate { it.id.value to it.enabled })
    assertTrue(controller.get().isFinishing)
  }

  @Test
  fun settingsOpensTheShortcutScreenThatRefusesNoNameAndPinsAShortcutWhoseIntentTogglesItsRules() {
    enableListener()
    storeRules(listOf("Work", "Calls", "Night"))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Switching the bottom navigation tab opens settings, where the shortcut entry lives.
    activity.findViewById<BottomNavigationView>(R.id.tabs)!!.selectedItemId = R.id.home_tab_settings
    ShadowLooper.idleMainLooper()
    activity.findViewById<View>(R.id.settingsShortcut)!!.performClick()
    ShadowLooper.idleMainLooper()
    val screen = activity.window.decorView
    // Finds the one view in the whole window showing `text`. `single()` throws when there are none
    // or several, so each label used must appear exactly once on screen.
    fun view(text: String) = ArrayList<View>().also { screen.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
    val shortcuts = app.getSystemService(android.content.pm.ShortcutManager::class.java)!!

    // Clicks can only reach the rule rows once all three are bound in the list.
    assertTrue(idleUntil { activity.findViewById<RecyclerView>(R.id.rules)?.childCount == 3 })
    view("Work").performClick()
    view("Calls").performClick()
    // Done is pressed before any name is typed, which must be refused with a toast.
    view(app.getString(R.string.shortcut_done)).performClick()
    ShadowLooper.idleMainLooper()
    assertEquals(app.getString(R.string.shortcut_refused), ShadowToast.getTextOfLatestToast())
    activity.findViewById<EditText>(R.id.inputEditText)!!.setText("Evening")
    view(app.getString(R.string.shortcut_done)).performClick()
    // Pinning completes through queued work, so the test polls until the system shortcut manager
    // lists the pin.
    assertTrue(idleUntil { shortcuts.pinnedShortcuts.isNotEmpty() })

    // Launches the pinned shortcut's own intent, as the launcher would when it is tapped.
    val shortcut = Robolectric.buildActivity(ShortcutActivity::class.java, shortcuts.pinnedShortcuts.single().intent).setup().get()
    assertTrue(idleUntil { shortcut.isFinishing })
    // These rules were stored through the application's component, so they are read back from its
    // repository rather than from `repository`.
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    // Only the two selected rules are in the shortcut, so Work and Calls go off and Night keeps
    // its state.
    assertEquals(mapOf("Work" to false, "Calls" to false, "Night" to true),
      runBlocking { component.ruleRepositoryProvider.get().getRules() }.associate { it.nickname to it.enabled })
  }

  @Test
  fun tileClickTurnsActiveRulesOffAndTheSameOnesBackOn() {
    val service = Robolectric.buildService(TriggerTileService::class.java).create().get()
    // Replaced after `create()`, so clicks go through the in-memory repository.
    service.controller = TriggerTileController(ActiveRuleResolver(app), app, repository)

    // First click: a and b are on, so everything is turned off and the tile shows inactive.
    service.onClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(mapOf("a" to false, "b" to false, "c" to false), repository.flow.value.associate { it.id.value to it.enabled })
    assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)

    // Second click turns back on exactly the rules the first one turned off (a and b). c stays
    // off, and the label counts 2.
    service.onClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(mapOf("a" to true, "b" to true, "c" to false), repository.flow.value.associate { it.id.value to it.enabled })
    assertEquals("2 rules on", service.qsTile.label)
  }

  @Test
  fun taskerFireIntentDisablesTheRuleOfItsBundle() {
    val receiver = ToggleRuleReceiver()
    receiver.ruleRepository = repository
    // The receiver is built directly, so it is registered under a test action rather than a real
    // Tasker one.
    app.registerReceiver(receiver, IntentFilter("test.FIRE"))
    // The settings travel in the intent's `EXTRA_BUNDLE`: which rule to change and the state to
    // set.
    val bundle = Bundle().apply {
      putString(ToggleRuleReceiver.KEY_RULE_ID, "a")
      putBoolean(ToggleRuleReceiver.KEY_ENABLED, false)
    }
    app.sendBroadcast(Intent("test.FIRE").putExtra(TaskerIntent.EXTRA_BUNDLE, bundle))
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(mapOf("a" to false, "b" to true, "c" to false), repository.flow.value.associate { it.id.value to it.enabled })
  }

  /** A watch, where a listener service stands in for one: it keeps what the phone sends. */
  class Watch : WearableListenerService() {
    /**
     * Kept in arrival order; the test takes the last message on the alarm path.
     */
    val received = mutableListOf<MessageEvent>()
    override fun onMessageReceived(messageEvent: MessageEvent) {
      received += messageEvent
    }
  }

  @Test
  fun alarmOfARuleRingsOnTheWatchAndTheWatchStopsIt() {
    // Both listener services are created before the alarm starts, so the watch can receive the
    // phone's message and the phone can receive the watch's stop message.
    val watch = Robolectric.buildService(Watch::class.java).create().get()
    Robolectric.buildService(MessageListenerService::class.java).create()
    val intent = Intent(app, AlarmService::class.java)
      .putExtra(AlarmService.EXTRA_TITLE, "Door")
      .putExtra(AlarmService.EXTRA_RULE_ID, "a")
    // Starts the alarm service with flags 0 and start id 1, delivering `intent` as a real start
    // would.
    val alarm = Robolectric.buildService(AlarmService::class.java, intent).create().startCommand(0, 1).get()
    shadowOf(Looper.getMainLooper()).idle()

    val sent = watch.received.last { it.path == WearableBridge.PATH_ALARM }
    // The payload is a `DataMap` in bytes, and it must name the rule that raised the alarm.
    assertEquals("a", DataMap.fromByteArray(sent.data).getString(WearableMessageSerializer.KEY_RULE_ID))

    // The watch answers with the stop path and the rule id as raw bytes, addressed to node
    // "phone".
    Wearable.getMessageClient(watch).sendMessage("phone", MessageListenerService.PATH_STOP_ALARM, "a".toByteArray())
    shadowOf(Looper.getMainLooper()).idle()

    assertFalse(alarm.alarmState.ringing)
  }

  /**
   * Every rule shares the same Tasker configuration; only id, nickname and enabled state differ.
   */
  private fun rule(id: String, enabled: Boolean, nickname: String) =
    Rule(id = RuleId(id), nickname = nickname, configuration = TaskerConfiguration("task"), enabled = enabled)

}
