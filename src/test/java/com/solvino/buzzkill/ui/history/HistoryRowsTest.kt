/*
 * Drives the history screens end to end under Robolectric. Each test stores rules and pushes
 * notifications through the real NotificationService's command receiver, then opens MainActivity
 * and works its rows, menus and toggles. Everything goes through the application's generated
 * component, so what the service writes is what the screens read. Rules and posts come before the
 * activity is first touched, because the activity is built lazily on first use. Every wait polls
 * the main looper until the state or the views catch up.
 */
package com.solvino.buzzkill.ui.history

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.component.BaseApplication
import app.databinding.RuleCardDetailBinding
import com.android.internal.view.menu.MenuItemImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.service.NotificationService
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.ui.history.changes.ChangesFragment
import com.solvino.buzzkill.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The history's rows from the start: notifications through the listener service, the screens from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryRowsTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  /**
   * The application's generated component, through which tests store rules and reach the database
   * and the notification dispatcher.
   */
  private val component = (app as BaseApplication).generatedComponent() as AppComponent
  /**
   * A created NotificationService whose command receiver the tests call directly, in place of the
   * system delivering callbacks.
   */
  private val service = Robolectric.buildService(NotificationService::class.java).create().get()
  private val notificationManager = app.getSystemService(NotificationManager::class.java)!!

  /** Stores a rule that dismisses com.example.chat, the user's way of sending its notifications to the history. */
  private fun dismissChat() = runBlocking {
    component.ruleRepositoryProvider.get().add(Rule(packages = listOf(PackageName.of("com.example.chat")), configuration = DismissConfiguration()))
  }

  /** Posts a notification to the listener; the system tells it when the notification went. */
  private fun post(pkg: String, id: Int = 1, title: String = "Invoice") = runBlocking {
    // The notification id doubles as the PendingIntent request code, so notifications with
    // different ids do not share one PendingIntent. The intent launches the posting package, which
    // the open test checks.
    val open = PendingIntent.getActivity(app, id, Intent(Intent.ACTION_MAIN).setPackage(pkg), PendingIntent.FLAG_IMMUTABLE)
    val notification = Notification.Builder(app, "c").setContentTitle(title).setContentText("Due today").setContentIntent(open).build()
    // The shadow hands back the key of the notification it added, and that key picks out the
    // matching StatusBarNotification among the listener's active ones.
    val key = Shadow.extract<ShadowNotificationListenerService>(service).addActiveNotification(pkg, id, notification)
    val sbn = service.activeNotifications.single { it.key == key }
    // Joining waits until the receiver has finished with the post, so any rule has acted before
    // the next line looks.
    service.commandReceiver.onPosted(sbn, null).join()
    // If handling the post took the notification out of the active list, as a dismissing rule
    // does, the removal callback is delivered here and awaited too. A notification that stays
    // active gets none.
    if (service.activeNotifications.none { it.key == key }) service.commandReceiver.onRemoved(sbn).join()
  }

  /**
   * Polls up to 50 times, 100 ms apart, idling the main looper in between, about five seconds in
   * all. The last assertTrue fails the test when the condition never held.
   */
  private fun until(done: () -> Boolean) {
    repeat(50) {
      if (done()) return
      Thread.sleep(100)
      ShadowLooper.idleMainLooper()
    }
    assertTrue(done())
  }

  /**
   * Measures and lays the view out at exactly 1080 by 1920, so lists inside it attach their row
   * views.
   */
  private fun layOut(view: View) {
    val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    view.measure(exactly(1080), exactly(1920))
    view.layout(0, 0, 1080, 1920)
  }

  /**
   * Built on first use, after enableListener has run and after any rules and notifications the
   * test set up before it.
   */
  private val activity by lazy {
    enableListener()
    Robolectric.buildActivity(MainActivity::class.java).setup().get()
  }

  /** The history tab of MainActivity, once it lists [rows] rows. */
  private fun history(rows: Int = 1): HistoryFragment {
    // Selecting the tab navigates, and idling the looper lets the fragment transaction complete
    // before the fragments are looked up.
    activity.findViewById<BottomNavigationView>(R.id.tabs)!!.selectedItemId = R.id.home_tab_history
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // The history screen is nested: the nav host shows HomeFragment, whose child fragment manager
    // holds exactly one HistoryFragment.
    val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
    val fragment = home.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    until { fragment.viewModel.withState().items.size == rows }
    return fragment
  }

  private fun rows(list: RecyclerView): List<View> {
    // Lays out the whole window on every poll, since the list may receive its items after an
    // earlier pass left it empty.
    until { layOut(activity.window.decorView); list.childCount > 0 }
    return (0 until list.childCount).map { list.getChildAt(it) }
  }

  /** Taps the item [title] of the menu that is open. */
  private fun tapMenu(title: Int) {
    // Takes the popup that the last row click opened; invoking a MenuItemImpl runs its action as a
    // tap would.
    val menu = ShadowPopupMenu.getLatestPopupMenu().menu
    (0 until menu.size()).map { menu.getItem(it) as MenuItemImpl }.single { it.title == app.getString(title) }.invoke()
    ShadowLooper.idleMainLooper()
  }

  @Test
  fun theChangesScreenOpensItsRuleInTheEditor() {
    dismissChat()
    post("com.example.chat")
    val navController = Navigation.findNavController(activity, R.id.nav_host)
    // The bundle id is the package and the notification id joined by a hyphen, the same id the
    // restore test hashes.
    navController.navigate(R.id.changes, androidx.core.os.bundleOf("bundleId" to "com.example.chat-1"))
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val changes = host.childFragmentManager.primaryNavigationFragment as ChangesFragment

    // the rule's row comes first once the rules that acted are read, before the bundle's notification
    until { rows(changes.binding.recyclerView).size == 2 }
    // Clicking the rule's row, the first of the two, leads to the rule editor.
    rows(changes.binding.recyclerView).first().performClick()
    ShadowLooper.idleMainLooper()

    assertEquals(R.id.createFragment, navController.currentDestination!!.id)
  }

  @Test
  fun aDismissedNotificationIsRestoredFromItsRowAndAfterARestartFromTheStoredHistory() {
    dismissChat()
    post("com.example.chat")
    val fragment = history()
    // The restored notification is looked up under the hash code of its bundle id.
    val id = "com.example.chat-1".hashCode()

    rows(fragment.binding.epoxy).single().performClick()
    tapMenu(R.string.history_restore)
    until { shadowOf(notificationManager).getNotification(id) != null }
    assertEquals("Invoice", shadowOf(notificationManager).getNotification(id).extras.getString(Notification.EXTRA_TITLE))
    // The first restore comes while the dismissed notification is still cached, so its content
    // intent survives.
    assertNotNull(shadowOf(notificationManager).getNotification(id).contentIntent)

    // a new process keeps no dismissed notification: the row restores the stored one
    notificationManager.cancelAll()
    // Emptying the dispatcher's cache leaves the stored history as the only source for the second
    // restore. That restore brings back the title but no content intent.
    component.notificationDispatcher.get().entryCache.evictAll()
    rows(fragment.binding.epoxy).single().performClick()
    tapMenu(R.string.history_restore)
    until { shadowOf(notificationManager).getNotification(id) != null }
    assertEquals("Invoice", shadowOf(notificationManager).getNotification(id).extras.getString(Notification.EXTRA_TITLE))
    assertNull(shadowOf(notificationManager).getNotification(id).contentIntent)
  }

  @Test
  fun aDismissedRowOpensItsNotification() {
    dismissChat()
    post("com.example.chat")
    rows(history().binding.epoxy).single().performClick()
    tapMenu(R.string.history_open)

    // Open starts the posting app through the content intent set in post, so the started activity
    // carries its package.
    assertEquals("com.example.chat", shadowOf(app).nextStartedActivity.`package`)
  }

  @Test
  fun copyingARowPutsItsTextOnTheClipboardWithAToast() {
    post("com.example.mail", title = "Lunch")
    rows(history().binding.epoxy).single().performClick()
    tapMenu(R.string.history_copy)

    // The copied text is the title and the text on separate lines.
    assertEquals("Lunch\nDue today", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
    assertEquals(app.getString(R.string.history_copied), ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun theTogglesListEachNotificationOrEachBundleAndTheSentApartFromTheDismissed() {
    dismissChat()
    // Both chat posts use notification id 1 and so share one bundle. Mail uses id 2, which is why
    // the default view holds two rows.
    post("com.example.chat")
    post("com.example.chat", title = "Reminder")
    post("com.example.mail", id = 2, title = "Lunch")
    val fragment = history(rows = 2)
    val titles = { fragment.viewModel.withState().items.map { it.entries.first().title } }
    val tap = { id: Int -> fragment.requireView().requireViewById<View>(id).performClick() }

    // With all, each notification is its own item, so the items' first titles are all three.
    // Dismissed keeps the two chat ones, and sent keeps only the mail that no rule dismissed.
    tap(R.id.all)
    assertEquals(setOf("Invoice", "Reminder", "Lunch"), titles().toSet())
    tap(R.id.dismissed)
    assertEquals(setOf("Invoice", "Reminder"), titles().toSet())
    tap(R.id.sent)
    assertEquals(listOf("Lunch"), titles())
  }

  @Test
  fun rowsShowTheAppsIcon() {
    post("com.example.mail", title = "Lunch")
    val row = rows(history().binding.epoxy).single()

    // The database keeps a path to an icon file written for the entry, and a non-empty file shows
    // the icon was saved. The row's binding, kept in its tag, shows the icon drawn.
    val icon = File(runBlocking { component.databaseProvider.get().historyDb().getAll() }.single().notification.icon)
    assertTrue(icon.length() > 0)
    assertNotNull((row.getTag(R.id.history_row_binding) as RuleCardDetailBinding).iconView.drawable)
  }

  @Test
  fun aRowARuleActedOnHasAnOpenRuleButtonAndTheHeaderKeepsTitleAndFilterApart() {
    dismissChat()
    post("com.example.chat")
    val fragment = history()
    val row = rows(fragment.binding.epoxy).single().getTag(R.id.history_row_binding) as RuleCardDetailBinding
    val (title, label) = fragment.binding.title to fragment.binding.label
    // The label's text must start to the right of where the title's first line ends, so the two
    // never overlap.
    assertTrue(label.left + label.totalPaddingLeft > title.left + title.totalPaddingLeft + title.layout.getLineWidth(0))

    // A row a rule acted on labels its primary button as opening the rule, and tapping that button
    // navigates to the rule editor.
    assertEquals(app.getString(R.string.history_open_rule), row.primaryButton.text.toString())
    row.primaryButton.performClick()
    ShadowLooper.idleMainLooper()
    assertEquals(R.id.createFragment, Navigation.findNavController(activity, R.id.nav_host).currentDestination!!.id)
  }
}
