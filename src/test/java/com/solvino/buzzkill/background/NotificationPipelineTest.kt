/*
 * Drives posted notifications under Robolectric through the listener service, its command
 * receiver, rule matching and plugin actions, and into the history database, then checks what was
 * dismissed and recorded. There are two setups: start() wires a handler by hand with in-memory
 * rules and a counting dismiss plugin, while other tests store rules through the application
 * component and use the graph the service already has. Every post first adds the notification to
 * the shadow listener's active list, then calls onPosted and joins the returned job, so assertions
 * run only after the pipeline finishes. The service and database belong to one test instance, and
 * the database is closed after each test.
 */
package com.solvino.buzzkill.background

import com.solvino.buzzkill.ui.rules.MemoryRules
import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.utils.NotificationCategory
import com.solvino.buzzkill.utils.TimeBlock
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowBluetoothHeadset
import org.robolectric.shadows.ShadowWifiInfo
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import actions.ActiveRuleStore
import actions.CCNotificationSender
import actions.ReminderScheduleActionPluginImpl
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.media.AudioManager
import android.os.PowerManager
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.component.BaseApplication
import builders.ChunkConfigurable
import com.solvino.buzzkill.background.command.CommandQueue
import com.solvino.buzzkill.background.receivers.RestoreNotificationReceiver
import com.solvino.buzzkill.background.service.NotificationService
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.ActiveJobs
import com.solvino.buzzkill.background.utils.ActiveRuleSetter
import com.solvino.buzzkill.background.utils.NotificationReader
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.db.AppDatabase
import com.solvino.buzzkill.data.db.HistoryDbRepository
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.RulePriority
import com.solvino.buzzkill.data.model.RuleScreenState
import com.solvino.buzzkill.data.model.SecretConfiguration
import com.solvino.buzzkill.data.model.SummarizeConfiguration
import com.solvino.buzzkill.interactors.CancelNotificationUseCase
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.utils.BitmapUtils
import com.solvino.buzzkill.utils.DeviceDiagnostics
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.LogManager
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.settings.Settings
import com.solvino.toolbox.ui.system.PackageFinder
import common.Dispatchers
import common.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import notifications.ActionContext
import notifications.PendingNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import java.io.File
import com.solvino.buzzkill.R
import repository.RuleRepository
import users.UserRepository

/** A posted notification through the listener service, the rules, their actions and the history. */
@RunWith(RobolectricTestRunner::class)
class NotificationPipelineTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val db = AppDatabase.create(app)
  private val notificationManager = app.getSystemService(NotificationManager::class.java)!!
  /**
   * Holds the names of actions that DismissPlugin ran, in order. Only graphs built by start()
   * contain that plugin, so tests that use the application component leave this list empty.
   */
  private val performed = mutableListOf<String>()

  /** Dismisses what its rule matches. */
  private inner class DismissPlugin : Plugin<DismissConfiguration>("dismiss", Meta(0, 0, Meta.ScheduleMode.ANY), DismissConfiguration::class) {
    // Throws on any call, so a path that asks this plugin for a builder fails at once instead of
    // building a configuration.
    override fun createBuilder(): ChunkConfigurable<DismissConfiguration> = throw UnsupportedOperationException()

    // Always returns a single immediate dismissal, whatever the configuration, importance or
    // active keys are, so every rule matched to this plugin asks for its notification to go.
    override fun getActions(actionCoordinator: ActionCoordinator, configuration: DismissConfiguration, importance: Importance, sbn: PendingNotification, activeKeys: Set<String>, ruleId: RuleId) =
      listOf(TriggerAction.DISMISS_IMMEDIATELY)

    // Being an inner class lets perform append to the test's list before delegating, so a test can
    // tell the action ran apart from checking activeNotifications for the removal.
    override suspend fun perform(context: ActionContext, actionCoordinator: ActionCoordinator, configuration: DismissConfiguration, schedule: TimeSchedule, sbn: PendingNotification, handler: NotificationHandler, ruleId: RuleId) {
      performed += "dismiss"
      actionCoordinator.dismiss(sbn)
    }
  }


  /**
   * Created once per test instance; start() and some tests later replace its commandReceiver,
   * timeProvider and history.
   */
  private val service = Robolectric.buildService(NotificationService::class.java).create().get()
  /**
   * The shadow supplies addActiveNotification, which seeds the active list that both onPosted
   * callers and the assertions read.
   */
  private val shadowService: ShadowNotificationListenerService = Shadow.extract(service)

  /** Builds the graph as the service injector does, with [rules] stored. */
  private fun start(vararg rules: Rule, time: TimeProvider = TimeProvider()) {
    val dispatchers = Dispatchers()
    val reader = NotificationReader(app)
    // Holds only the rules passed in, with their ids as written, instead of the component's stored
    // repository.
    val repository = MemoryRules(rules.toList())
    val audio = app.getSystemService(AudioManager::class.java)!!
    val power = app.getSystemService(PowerManager::class.java)!!
    // The matcher comes from the application component, so matching stays the program's own and
    // only rules, plugins and wiring are replaced.
    val matcher = ((app as BaseApplication).generatedComponent() as AppComponent).notificationMatcher()
    // One queue is shared by the coordinator, the handler and the CommandReceiver, so commands
    // from any of them go through the same queue and clock.
    val queue = CommandQueue(notificationManager, time, dispatchers)
    val reminders = ReminderScheduleActionPluginImpl(reader)
    val coordinator = ActionCoordinator(
      app, power.newWakeLock(1, "test"), service, app.getSystemService(Vibrator::class.java)!!,
      app.getSystemService(AlarmManager::class.java)!!, reader, power, Settings(app), queue, time,
      notificationManager, DeviceDiagnostics(), reminders, audio, ActiveJobs(time), LogManager(),
    )
    // The ActiveRuleCache is given a lookup that holds only DismissPlugin, which is what makes
    // performed record its runs.
    val handler = NotificationHandler(
      reader, MuteCache(), repository, service, coordinator, queue, matcher,
      CancelNotificationUseCase(notificationManager), time, dispatchers, reminders,
      CCNotificationSender(reader, time, audio),
      ActiveRuleSetter(matcher, coordinator, ActiveRuleStore(), repository, UserRepository(), time),
      notificationManager, ActiveRuleCache(PluginLookup(listOf(DismissPlugin()))), UserRepository(),
    )
    // Replacing commandReceiver sends every later onPosted, onRemoved and onConnected call through
    // this hand-built handler.
    service.commandReceiver = receiver.CommandReceiver(handler, queue, reader, app)
    service.timeProvider = time
    // The history takes the same TimeProvider, so its timestamps follow the clock passed to start,
    // which the retention test moves back.
    service.history = NotificationHistory(db.historyDb(), Settings(app), restoration(), BitmapUtils(app), reader, time)
  }

  /**
   * Builds a new RestorationManager over the same history database on each call, for start() and
   * for swapping service.history later.
   */
  private fun restoration() = RestorationManager(NotificationUtils(app), logging.Logger(), PackageFinder(app), app, HistoryDbRepository(db.historyDb()))

  /**
   * Gives the rule one package and the given configuration, with NORMAL priority by default. Its
   * other fields keep Rule's defaults, and tests change them with copy.
   */
  private fun rule(id: String, pkg: String, configuration: com.solvino.buzzkill.data.model.Configuration, priority: RulePriority = RulePriority.NORMAL) =
    Rule(id = RuleId(id), packages = listOf(PackageName.of(pkg)), configuration = configuration, priority = priority)

  /** Posts a notification of [pkg] to the listener and waits for the pipeline. */
  private fun post(pkg: String, id: Int = 1): String {
    // The title and text are what the history and keyword assertions look for.
    val notification = Notification.Builder(app, "c").setContentTitle("Invoice").setContentText("Due today").build()
    // The shadow returns the key it assigned, and that key is the only handle for finding the
    // notification again.
    val key = shadowService.addActiveNotification(pkg, id, notification)
    val sbn = service.activeNotifications.single { it.key == key }
    // Joining waits for the whole pipeline, including history writes, before the caller asserts.
    runBlocking { service.commandReceiver.onPosted(sbn, null).join() }
    return key
  }

  /**
   * Closes the database that this instance created.
   */
  @After
  fun close() = db.close()

  /** The job as the program joins it: the service injected by the application component, a stored rule, the real plugin. */
  @Test
  fun storedRuleDismissesAPostedNotificationThroughTheProgramsOwnGraph() = runBlocking {
    // Skips start(), so the service keeps the graph the application component injected.
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    // add returns the id the repository assigned, so the history check compares against that id
    // and not "r1".
    val id = component.ruleRepositoryProvider.get().add(rule("r1", "com.example.chat", DismissConfiguration()))
    val notification = Notification.Builder(app, "c").setContentTitle("Invoice").setContentText("Due today").build()
    val key = shadowService.addActiveNotification("com.example.chat", 1, notification)
    service.commandReceiver.onPosted(service.activeNotifications.single { it.key == key }, null).join()

    assertTrue(service.activeNotifications.none { it.key == key })
    // single() also asserts that exactly one history entry was written for the one post.
    val entry = component.databaseProvider.get().historyDb().getAll().single()
    assertEquals(listOf(id.value), entry.records.map { it.ruleId })
  }

  @Test
  fun matchingRuleRunsItsActionAndIsRecordedWithIt() = runBlocking {
    start(rule("r1", "com.example.chat", DismissConfiguration()))
    val key = post("com.example.chat")

    // Exactly one run of the dismiss action, not one per rule or per retry.
    assertEquals(listOf("dismiss"), performed)
    assertTrue(service.activeNotifications.none { it.key == key })
    val entry = db.historyDb().getAll().single()
    assertEquals("Invoice", entry.notification.title)
    // With MemoryRules, the recorded rule id is the one written in the rule.
    assertEquals(listOf("r1"), entry.records.map { it.ruleId })
  }

  @Test
  fun notificationThatMatchesNoRuleIsLeftAlone() = runBlocking {
    start(rule("r1", "com.example.chat", DismissConfiguration()))
    // The package differs from the rule's, so no rule applies.
    val key = post("com.example.mail")

    assertTrue(performed.isEmpty())
    assertTrue(service.activeNotifications.any { it.key == key })
    // The notification is still written to history, with an empty list of rule records.
    assertTrue(db.historyDb().getAll().single().records.isEmpty())
  }

  @Test
  fun ruleAskingForTheScreenOffIsLeftOutWhileTheScreenIsOn() = runBlocking {
    // The screen is turned on before the graph is built and the notification posted.
    shadowOf(app.getSystemService(PowerManager::class.java)).turnScreenOn(true)
    start(rule("r1", "com.example.chat", DismissConfiguration()).copy(screenState = RuleScreenState.ScreenOff))
    val key = post("com.example.chat")

    assertTrue(performed.isEmpty())
    assertTrue(service.activeNotifications.any { it.key == key })
  }

  /** Posts a notification of com.example.chat to the program's own graph with [rules] stored; returns the ids (as written in [rules]) of the rules the history recorded. */
  private fun recordedWith(vararg rules: Rule): Set<String?> = runBlocking {
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    // Maps each assigned id to the id written in the rule. A record whose id is not in the map
    // becomes null, which is why the result is Set<String?>.
    val names = rules.associate { component.ruleRepositoryProvider.get().add(it).value to it.id.value }
    val key = shadowService.addActiveNotification("com.example.chat", 1, Notification.Builder(app, "c").setContentTitle("Invoice").setContentText("Due today").build())
    service.commandReceiver.onPosted(service.activeNotifications.single { it.key == key }, null).join()
    // Reads the single history entry and turns its rule ids into the written names.
    component.databaseProvider.get().historyDb().getAll().single().records.map { names[it.ruleId] }.toSet()
  }

  /** PluginRouter's pairs: a dismissal and a secret (first of their pair: the dismissal) keep one rule; a summary, in no pair with them, runs too. */
  @Test
  fun pairedPluginsKeepOneRuleAndUnpairedOnesRunBeside() {
    val rules = arrayOf(rule("d", "com.example.chat", DismissConfiguration()), rule("s", "com.example.chat", SecretConfiguration()), rule("m", "com.example.chat", SummarizeConfiguration()))
    // Example: d, s and m are all stored for the same package. s is dropped because it shares a
    // pair with d, and d comes first in that pair; m sits in no pair with them, so the result is
    // {d, m}.
    assertEquals(setOf("d", "m"), recordedWith(*rules))
  }

  /** Two rules of one plugin at one priority: the more specific keywords (PluginRouter.evaluatePriority) win. */
  @Test
  fun moreSpecificKeywordsWinBetweenRulesOfOnePlugin() {
    // Both words have ANY scope, and the notification carries "Invoice" as its title and "Due
    // today" as its text.
    val words = listOf("Invoice", "Due").map { KeywordMatching.Text(it, KeywordMatching.Combination.KeywordScope.ANY) }
    val specific = rule("specific", "com.example.chat", DismissConfiguration()).copy(keywords = KeywordMatching.Combination(KeywordMatching.Combination.Operation.AND, false, words))
    // Both rules use the same plugin at NORMAL priority and both match; the AND of two keywords
    // beats no keywords, so only specific is recorded.
    assertEquals(setOf("specific"), recordedWith(specific, rule("plain", "com.example.chat", DismissConfiguration())))
  }

  /**
   * A getter, so each use reads the component from the application again.
   */
  private val component get() = (app as BaseApplication).generatedComponent() as AppComponent
  /**
   * Incremented on every dismissed() call, so each post gets a new id and a key that differs from
   * earlier posts in the same test.
   */
  private var posted = 0

  /** Stores [rules] through the program's component. */
  private fun store(vararg rules: Rule) = runBlocking { rules.forEach { component.ruleRepositoryProvider.get().add(it) } }

  /** Posts [notification] of [pkg] at [postTime] to the program's own service; true when a stored rule dismissed it. */
  private fun dismissed(
    notification: Notification = Notification.Builder(app, "c").setContentTitle("Invoice").setContentText("Due today").build(),
    postTime: Long = System.currentTimeMillis(),
    pkg: String = "com.example.chat",
  ): Boolean = runBlocking {
    // Built directly rather than through the shadow so that postTime can be set, which the
    // schedule test relies on.
    val sbn = StatusBarNotification(pkg, pkg, ++posted, null, 0, 0, notification, Process.myUserHandle(), null, postTime)
    shadowService.addActiveNotification(sbn)
    service.commandReceiver.onPosted(sbn, null).join()
    // True only when the notification's key has left the active list after the pipeline ran.
    service.activeNotifications.none { it.key == sbn.key }
  }

  @Test
  fun wifiRuleActsOnlyWhileItsNetworkIsConnected() {
    // The rule lists "Home" as its only network.
    store(rule("w", "com.example.chat", DismissConfiguration()).copy(location = RuleLocation.Wifi(true, listOf("Home"))))
    val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
    // Replaces the WifiManager's connection info with one that names ssid.
    fun connect(ssid: String) = wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid); shadowOf(it).setNetworkId(1) })

    // With no network connected, the rule does not act.
    assertFalse(dismissed())
    connect("Office")
    // A connected network that is not in the rule's list still does not count.
    assertFalse(dismissed())
    connect("Home")
    assertTrue(dismissed())
  }

  @Test
  fun bluetoothRuleActsOnlyWhileItsDeviceIsConnected() {
    store(rule("b", "com.example.chat", DismissConfiguration()).copy(bluetooth = RuleBluetooth(true, listOf("Headphones"))))
    // The permissions are granted before anything reads the adapter or its devices.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
    val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    shadowOf(adapter).setEnabled(true)
    // One headset proxy instance is reused, so devices added to it in later steps are seen by
    // every reload.
    val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
    // The device name must equal the rule's "Headphones" entry.
    val device = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("Headphones") }
    /** The device's connection broadcast, and the reload that the app runs half a second after it (each reload closes the profile proxies it got). */
    fun broadcast(action: String) {
      shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
      // A2DP gets a fresh, empty proxy each time, so only the headset reports the device.
      shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
      app.sendBroadcast(Intent(action))
      // Idling for one second covers the half-second delay before the reload runs.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    assertFalse(dismissed())
    // The device is marked connected on the headset before the connect broadcast triggers a
    // reload.
    Shadow.extract<ShadowBluetoothHeadset>(headset).addDevice(device, BluetoothProfile.STATE_CONNECTED)
    broadcast(BluetoothDevice.ACTION_ACL_CONNECTED)
    assertTrue(dismissed())
    // Re-adding the device with the disconnected state is what the next reload reads.
    Shadow.extract<ShadowBluetoothHeadset>(headset).addDevice(device, BluetoothProfile.STATE_DISCONNECTED)
    broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED)
    assertFalse(dismissed())
  }

  /** A block that ends before it starts runs over midnight (TimeSchedule.normalized). */
  @Test
  fun overnightBlockActsAtElevenPmAndNotAtNoon() {
    val today = LocalDate.now()
    // The block runs from 22:00 to 06:00 and is set only for today's day of the week.
    val overnight = TimeSchedule(days = mapOf(today.dayOfWeek to listOf(TimeBlock(LocalTime.of(22, 0), LocalTime.of(6, 0)))))
    store(rule("n", "com.example.chat", DismissConfiguration()).copy(schedule = overnight))
    // Turns an hour today in the system zone into epoch milliseconds for the post time.
    fun at(hour: Int) = today.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    // 23:00 falls inside the 22:00–06:00 block, and 12:00 falls outside it.
    assertTrue(dismissed(postTime = at(23)))
    assertFalse(dismissed(postTime = at(12)))
  }

  @Test
  fun categoryFilterMatchesANotificationOfThatCategory() {
    // An OR combination with a single category condition, so the category alone decides the match.
    val email = KeywordMatching.Combination(KeywordMatching.Combination.Operation.OR, false, listOf(KeywordMatching.Extra.Category(NotificationCategory.EMAIL)))
    store(rule("c", "com.example.chat", DismissConfiguration()).copy(keywords = email))
    // The notification has only a title and a category, so no text can affect the match.
    fun of(category: String) = Notification.Builder(app, "c").setContentTitle("Invoice").setCategory(category).build()

    assertTrue(dismissed(of(Notification.CATEGORY_EMAIL)))
    assertFalse(dismissed(of(Notification.CATEGORY_MESSAGE)))
  }

  @Test
  fun cleanupDeletesTheStoredHistoryThatARemoveHistoryRuleMatches() = runBlocking {
    dismissed()
    // No rule is stored yet, so neither post is dismissed and both reach history.
    dismissed(pkg = "com.example.mail")
    store(rule("h", "com.example.chat", RemoveHistoryConfiguration()))

    // Connecting runs cleanup, which deletes the chat entry that the RemoveHistory rule matches
    // and keeps the mail entry.
    service.commandReceiver.onConnected().join()

    assertEquals(listOf("com.example.mail"), component.databaseProvider.get().historyDb().getAll().map { it.notification.packageName })
  }

  @Test
  fun cleanupWithKeepNothingDeletesTheEntriesWithTheirImageFiles() = runBlocking {
    dismissed()
    val icons = File(app.filesDir, "icons")
    // The post saved one image file under files/icons alongside its history entry.
    assertEquals(1, icons.list()!!.size)
    // With retention set to Nothing, cleanup on connect must remove every entry along with its
    // files.
    Settings(app).setHistoryRetention(Settings.HistoryRetention.Nothing)

    service.commandReceiver.onConnected().join()

    assertTrue(component.databaseProvider.get().historyDb().getAll().isEmpty())
    assertEquals(0, icons.list()!!.size)
  }

  @Test
  fun connectedListenerShowsItsForegroundNotificationAndDropsHistoryOlderThanTheRetention() = runBlocking {
    // A clock fixed 31 days back dates the history entry that far in the past.
    start(time = TimeProvider(Clock.fixed(Instant.now().minus(Duration.ofDays(31)), ZoneOffset.UTC)))
    post("com.example.chat")
    assertEquals(1, db.historyDb().getAll().size)
    // The history is swapped to one on the current clock, so retention is measured from now.
    service.history = NotificationHistory(db.historyDb(), Settings(app), restoration(), BitmapUtils(app), NotificationReader(app), TimeProvider())

    // onListenerConnected is what shows the foreground notification that is checked below.
    service.onListenerConnected()
    service.commandReceiver.onConnected().join()

    val foreground = shadowOf(service).lastForegroundNotification
    assertEquals(app.getString(R.string.buzzkill_is_active), foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertTrue(db.historyDb().getAll().isEmpty())
    assertEquals(0, File(app.filesDir, "icons").list()!!.size)
  }

  @Test
  fun dismissedNotificationIsRecordedAndRestored() = runBlocking {
    // No rules are stored, so the post stays active and can be removed by hand.
    start()
    post("com.example.chat", id = 7)
    val sbn = service.activeNotifications.single()
    // Removal marks the stored entry with dismissedAt, and that entry is what restoring reads.
    service.commandReceiver.onRemoved(sbn).join()
    assertNotNull(db.historyDb().getAll().single().notification.dismissedAt)

    // The receiver's fields are set by hand to the same manager and history the service uses.
    val receiver = RestoreNotificationReceiver()
    receiver.notificationManager = notificationManager
    receiver.notificationStore = LogManager()
    receiver.history = service.history
    // The string names the package and the id used in the post above.
    receiver.onReceive(app, RestoreNotificationReceiver.intent(app, "com.example.chat-7"))
    // Lets work the receiver posted to the main looper run before the check.
    shadowOf(android.os.Looper.getMainLooper()).idle()

    // The restored notification is looked up by the hashCode of that same string.
    val restored = shadowOf(notificationManager).getNotification("com.example.chat-7".hashCode())
    assertEquals("Invoice", restored.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
  }
}
