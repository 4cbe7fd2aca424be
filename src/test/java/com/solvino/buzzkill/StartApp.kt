/*
 * Drives the whole app from system properties inside one Robolectric test method. start prepares
 * the system (listener setting, seeded apps and networks, stored rules, update time) before
 * building the first activity, then navigates, posts, prints and taps in that order. Taps and
 * posts are followed by repeated main-looper idling so background results land before anything
 * prints. show prints the toast and icon count only on change, using the two fields, and drains
 * the started-activity queue, so prompts are answered before it runs.
 */
package com.solvino.buzzkill

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.AudioManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.content.ClipboardManager
import android.content.Intent
import android.bluetooth.BluetoothAdapter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Process
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.component.BaseApplication
import com.solvino.buzzkill.background.service.NotificationService
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.components.TimePickerView
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.utils.permissions.PermissionActivity
import com.solvino.buzzkill.plugins.alarm.AlarmActivity
import com.solvino.buzzkill.plugins.alarm.AlarmService
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.utils.NotificationCategory
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.TimeSchedule
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.os.Looper
import org.robolectric.shadows.ShadowBluetoothHeadset
import org.robolectric.shadows.ShadowWifiInfo
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import java.io.File
import mapper.RuleConverters
import kotlinx.coroutines.runBlocking
import spans.TagSpan
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import com.solvino.buzzkill.integrations.shortcuts.ShortcutActivity
import org.robolectric.shadows.ShadowNotificationListenerService

/**
 * The start command (README): launches BuzzApp and MainActivity under Robolectric, prints the visible texts
 * of the screen (a ticked box as "[x] text") and writes a picture of it to target/screen.png. With
 * -Dpost="package|title|text" it also
 * posts that notification (several: separated by ";") to the listener service (which the application
 * component injects), after storing a rule for the first package when -Drule=<configuration> is given (its JSON
 * or its type), and prints what the history recorded, the toast, the clipboard, the interruption filter and the
 * app's own notifications, as they change while timed commands run; -Dpress=<label> presses a button of those.
 * -Dcondition gives that rule a condition (wifi:ssid, bluetooth:name, time:HH:mm-HH:mm on every day, +N for N seconds
 * from now, restore: for a batch restored at those times, category:NAME
 * of NotificationCategory, language:tag of the text); -Dat=HH:mm posts at that time of today and a fourth part of a
 * post is its category. -Drule=remove-history stores a remove-history rule for the first package after posting, then
 * runs the clean-up that the listener runs when it connects.
 * -Dscreen=<navigation graph destination id> opens that screen; -Dtap="text|text" then clicks, in order, the
 * item of an open popup menu (or of its submenus) with that title, or the view showing each text (or its nearest
 * clickable parent or list row; a sentence chunk showing it is touched; else the text is touched where it is part of a longer one), in the open dialog
 * first, printing the screen (and an open dialog or menu) after each click; "type:text" types into the first empty
 * text field, "hold:text" long-presses the view showing it and "back" presses the system's back button,
 * "scope>text" taps text within the row of what shows scope, "@HH:mm" touches a time bar at that time,
 * "time:HH:mm" sets the system's time dialog and presses OK. The system's document picker is answered with a file
 * under target/.
 * -Dupdated starts the app as updated since its install (the system's update time past the install time).
 * -Dapps="package:label|...", -Dwifi="ssid|..." and -Dbluetooth="name|..." seed the installed apps, the Wi-Fi
 * scan results and the bonded Bluetooth devices that the pickers list. A permission that the app asks for at run
 * time (PermissionActivity) is allowed at the system's prompt, which is printed.
 * -Dconnected="wifi:ssid|bluetooth:name" connects that network and that device.
 * -Dlistener=off leaves the notification listener off, so the intro shows over home (its Compose texts print too).
 * -Drules="Chat|Mail|..." stores a dismiss rule under each nickname first; -Dshortcut=<label> at the end starts the
 * pinned shortcut of that label with its intent (ShortcutActivity) and prints each rule's state. Toasts and the
 * activities a tap opens print with the screen.
 * -Dalarm="title|text" opens the alarm screen instead, as the alarm's notification does, and prints the alarm set
 * for when it rings again.
 * -Drestart drops the dismissed notifications kept in memory after the posts, as a new process has none.
 * -Drule takes several rules, and -Dcondition their conditions, separated by ";"; -Dswipe=<title> swipes that post
 * away once the rules are done with it; -Dsilent silences the phone first and prints the ringer as it changes.
 * The image files that the history keeps under files/icons are counted with the screen when their count changes.
 * After each tap it prints the activities started, the notifications restored, the latest toast and the clipboard.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
  /**
   * The last toast printed; show compares by identity, so each toast prints once.
   */
  private var toast: android.widget.Toast? = null
  /**
   * The icon file count last printed; null at first, so the first count found always prints.
   */
  private var images: Int? = null

  @Test
  fun start() {
    // The listener counts as enabled (so home shows, not the intro) unless -Dlistener=off.
    enableListener(System.getProperty("listener") != "off")
    seed()
    // Rules stored here exist in the database before the activity starts.
    System.getProperty("rules")?.takeIf { it.isNotEmpty() }?.let { storeRules(it.split("|")) }
    // -Dupdated: the system records an update after the install (a fresh install has the two times equal)
    if (System.getProperty("updated") != null) ApplicationProvider.getApplicationContext<Application>().let {
      shadowOf(it.packageManager).getInternalMutablePackageInfo(it.packageName).lastUpdateTime = System.currentTimeMillis()
    }
    // With -Dalarm the alarm screen starts with title and text extras, the text empty when its
    // part is missing; otherwise MainActivity. setup runs the activity through create, start and
    // resume.
    val activity = System.getProperty("alarm")?.takeIf { it.isNotEmpty() }?.split("|")?.let { parts ->
      Robolectric.buildActivity(AlarmActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), AlarmActivity::class.java)
        .putExtra(AlarmService.EXTRA_TITLE, parts[0]).putExtra(AlarmService.EXTRA_TEXT, parts.getOrElse(1) { "" })).setup().get()
    } ?: Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val root = activity.window.decorView
    System.getProperty("screen")?.takeIf { it.isNotEmpty() }?.let {
      // The destination is given by its id name; getIdentifier returns 0 for a name with no such
      // id.
      Navigation.findNavController(activity, R.id.nav_host).navigate(activity.resources.getIdentifier(it, "id", activity.packageName))
      ShadowLooper.idleMainLooper()
    }
    // Posts are split on ";" and their parts on "|": "com.example.chat|Lunch|Ready" gives package,
    // title and text. They run before the first show, so their results print with it.
    System.getProperty("post")?.takeIf { it.isNotEmpty() }?.let { post(it.split(";").map { n -> n.split("|") }, System.getProperty("rule").orEmpty()) }
    show(activity, root)
    System.getProperty("tap")?.takeIf { it.isNotEmpty() }?.split("|")?.forEach { text ->
      popup()?.let { menu ->
        items(menu.menu).firstOrNull { it.title.toString() == text }?.let { item ->
          println("== tap \"$text\"")
          menu.dismiss()
          // The item's own invoke method, reached by reflection, runs its handlers; only when it
          // does not report the click handled does the popup's click listener get the item.
          if (item.javaClass.getMethod("invoke").invoke(item) != true) Shadow.extract<ShadowPopupMenu>(menu).onMenuItemClickListener?.onMenuItemClick(item)
          ShadowLooper.idleMainLooper()
          show(activity, root)
          return@forEach
        }
      }
      // An open dialog is searched before the screen under it.
      val window = dialog() ?: root
      println("== tap \"$text\"")
      if (text.startsWith("type:")) {
        (findEmptyField(window) ?: error("no empty text field")).setText(text.removePrefix("type:"))
        ShadowLooper.idleMainLooper()
        show(activity, root)
        return@forEach
      }
      // the system's back button; "hold:text" long-presses the view showing the text (or its parent that takes it)
      if (text == "back" || text.startsWith("hold:")) {
        if (text == "back") (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        else {
          // Waits up to five seconds for the text, which may come from a background load.
          idleUntil { find(window, text.removePrefix("hold:")) != null }
          var held = find(window, text.removePrefix("hold:")) ?: error("no view shows \"$text\"")
          // Climbs to the first ancestor that accepts long clicks.
          while (!held.isLongClickable) held = held.parent as View
          held.performLongClick()
        }
        // Ten idles 50 ms apart give background work about half a second to post its result back.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        show(activity, root)
        return@forEach
      }
      if (text.startsWith("time:")) {
        // the system's time picker: the time is set, then OK
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        LocalTime.parse(text.removePrefix("time:")).let { picker.updateTime(it.hour, it.minute) }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        show(activity, root)
        return@forEach
      }
      // "scope>text": the text within the row (or other parent) of what shows scope, a weekday for example
      val scope = text.substringBefore(">", "").takeIf { it.isNotEmpty() }
      val target = text.substringAfter(">")
      if (scope != null) layOut(root)
      // A function, not a value, so each search sees the dialog showing at that moment; with a
      // scope it is the nearest ancestor of the scope's view that holds the target.
      fun base(): View = scope?.let { within(dialog() ?: root, it, target) ?: error("no \"$target\" by \"$it\"") } ?: dialog() ?: root
      if (target.startsWith("@")) {
        // Laying out gives the bar its width, which touchBar uses to place the touch.
        layOut(root)
        touchBar(base(), LocalTime.parse(target.drop(1)))
        ShadowLooper.idleMainLooper()
        show(activity, root)
        return@forEach
      }
      // what a screen lists may come from a background load: look again for up to five seconds
      var view: View? = null
      var touched = false
      // Fifty rounds of 100 ms give up to five seconds; each round idles the looper so loaded
      // lists can appear.
      for (i in 0 until 50) {
        view = find(base(), target) ?: find(root, target)
        // Chunk touching runs only while no view matches, after a layout so the text layouts
        // exist; a touched chunk ends the search with nothing left to click.
        if (view != null || layOut(root).let { touchChunk(base(), target) }.also { touched = it }) break
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
      }
      // Last resort: the text as part of a longer text, touched at its middle; when none contains
      // it the run stops.
      if (view == null && !touched) touch(findPart(window, target) ?: error("no view shows \"$target\""), target)
      // Climbs to a clickable ancestor, stopping early at a child of an AdapterView, whose rows
      // are clicked through the list.
      while (view != null && !view.isClickable && view.parent !is AdapterView<*>) view = view.parent as? View
      (view?.parent as? AdapterView<*>)?.let { it.performItemClick(view, it.getPositionForView(view), 0) } ?: view?.performClick()
      // a click may start background work (a save) whose result comes back to the main looper
      repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
      // Prompts are answered before show, which drains the started-activity queue they are read
      // from.
      answerPermissionPrompt()
      answerDocumentPicker(activity)
      show(activity, root)
    }
    // The shortcut runs last, after every tap.
    System.getProperty("shortcut")?.takeIf { it.isNotEmpty() }?.let(::startShortcut)
  }

  /** Starts the pinned shortcut with [label] as the launcher does (its intent) and prints each rule's state after. */
  private fun startShortcut(label: String) {
    val app: Application = ApplicationProvider.getApplicationContext()
    // single fails unless exactly one pinned shortcut has this short label.
    val info = app.getSystemService(android.content.pm.ShortcutManager::class.java)!!.pinnedShortcuts.single { it.shortLabel == label }
    println("== start shortcut \"$label\": ${info.intent!!.component!!.className}")
    val shortcut = Robolectric.buildActivity(ShortcutActivity::class.java, info.intent).setup().get()
    // The wait ends when the shortcut activity finishes, or after five seconds.
    idleUntil { shortcut.isFinishing }
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    // Rules are read back through the repository the app uses, so the printed on and off states
    // are what the shortcut left stored.
    runBlocking { component.ruleRepositoryProvider.get().getRules() }.forEach { println("== rule ${it.nickname}: ${if (it.enabled) "on" else "off"}") }
  }

  private fun show(activity: Activity, root: View) {
    println("== screen of ${activity.javaClass.simpleName}")
    printTexts(root)
    dialog()?.let { println("== dialog"); printTexts(it) }
    // Only the next scheduled alarm; adding 500 before dividing rounds to the nearest second, so
    // 2600 ms prints 3 s and 2400 ms prints 2 s.
    shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()?.let {
      println("== alarm set: ${shadowOf(it.operation).savedIntent.component?.shortClassName} in ${(it.triggerAtTime - System.currentTimeMillis() + 500) / 1000} s")
    }
    if (activity.isFinishing) println("== ${activity.javaClass.simpleName} closed")
    val app: Application = ApplicationProvider.getApplicationContext()
    // Only notifications on the restored channel are listed, each with the intent its tap would
    // send.
    shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == NotificationUtils.RESTORED_CHANNEL }
      .forEach { println("== restored: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}, opens ${it.contentIntent?.let { i -> shadowOf(i).savedIntent }}") }
    // Printed only when the count differs from the last one printed; with no directory nothing
    // prints.
    File(app.filesDir, "icons").list()?.size?.takeIf { it != images }?.let { images = it; println("== image files under files/icons: $it") }
    app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.let { println("== clipboard: ${it.getItemAt(0).text}") }
    popup()?.let { println("== menu"); items(it.menu).forEach { item -> println(item.title) } }
    // Compared by identity with the last printed toast, so a toast prints once however many
    // screens follow.
    ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("== toast: ${ShadowToast.getTextOfLatestToast()}") }
    // nextStartedActivity removes each intent as it reads it, so every started activity prints
    // once and the sequence ends when the queue is empty.
    generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("== opened ${it.action} ${it.data ?: ""} ${it.`package` ?: ""} ${it.extras?.let { e -> e.keySet().associateWith(e::get) } ?: ""}") }
    layOut(root)
    // The bitmap matches layOut's 1080 by 1920 size, so the drawn screen fills it.
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val png = File("target/screen.png")
    // The file is overwritten on every call, so it always holds the latest screen.
    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("== picture: ${png.absolutePath}")
  }

  /**
   * The system's prompt for the permissions that the app's PermissionActivity asks for, when a click started
   * it: the user allows them.
   */
  private fun answerPermissionPrompt() {
    val app: Application = ApplicationProvider.getApplicationContext()
    // Only peeks, so an intent for any other activity stays queued for show to print.
    val intent = shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == PermissionActivity::class.java.name } ?: return
    // Consumes the intent so show does not print it as opened.
    shadowOf(app).nextStartedActivity
    val prompt = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
    val request = shadowOf(prompt).lastRequestedPermission
    println("== system prompt: allow ${request.requestedPermissions.joinToString()}? Allow")
    shadowOf(app).grantPermissions(*request.requestedPermissions)
    // Every requested permission is reported granted, in the order requested.
    prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
  }

  /**
   * The system's document picker, when a click started it to create a document: the user picks a file of that
   * name under target/, and the app is handed its address.
   */
  private fun answerDocumentPicker(activity: Activity) {
    val intent = shadowOf(activity).peekNextStartedActivityForResult()?.intent?.takeIf { it.action == Intent.ACTION_CREATE_DOCUMENT } ?: return
    // The request is removed from both the activity's queue and the application's, so show prints
    // neither.
    shadowOf(activity).nextStartedActivityForResult
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    // The old file is deleted first, so a nonzero length below means the app wrote it during this
    // run.
    val file = File("target", intent.getStringExtra(Intent.EXTRA_TITLE)!!).absoluteFile.also { it.delete() }
    println("== system document picker: create ${file.name}? $file")
    // The app receives the file's address as the picker's result.
    shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    idleUntil { file.length() > 0 }
    repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    println("== written: $file, ${file.length()} bytes")
  }

  /** The view that shows [scope], or its nearest parent that holds [target] (a time bar for "@HH:mm"). */
  private fun within(root: View, scope: String, target: String): View? =
    generateSequence(find(root, scope)) { it.parent as? View }
      .firstOrNull { if (target.startsWith("@")) bar(it) != null else find(it, target) != null }

  /**
   * Depth-first search for the first TimePickerView, the view itself included.
   */
  private fun bar(view: View): TimePickerView? =
    view as? TimePickerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bar(group.getChildAt(it)) } }

  /** Touches the first time bar of [view] where it shows [time] of the day. */
  private fun touchBar(view: View, time: LocalTime) {
    val bar = bar(view) ?: error("no time bar")
    // Maps the time of day linearly across the bar's width: 06:00 is 21600 of 86400 seconds, a
    // quarter, so x is 270 on a 1080-pixel bar.
    val x = time.toSecondOfDay() / 86400f * bar.width
    val now = SystemClock.uptimeMillis()
    // y sits 10 px from the bar's top; down and up share x and come 50 ms apart, a plain tap.
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10f, 0))
  }

  private fun layOut(root: View) {
    // Exact 1080 by 1920 pixel specs make the whole tree measure and place itself at that size
    // even though no window displays it.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
  }

  private fun find(view: View, text: String): View? {
    // Any view not VISIBLE hides its whole subtree from the search.
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.toString() == text) return view
    // A bottom navigation tab shows its title only while selected; its content description is the title.
    if (view.contentDescription?.toString() == text) return view
    // Children are searched in order, so the first match in child order wins.
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
  }

  /**
   * The last dialog in Robolectric's shown list that is still showing.
   */
  private fun dialog(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView

  /**
   * Robolectric keeps only the latest popup; it counts only while it shows.
   */
  private fun popup(): PopupMenu? = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { Shadow.extract<ShadowPopupMenu>(it).isShowing }

  /** The items of a popup menu and of its submenus. */
  private fun items(menu: Menu): List<MenuItem> =
    (0 until menu.size()).map { menu.getItem(it) }.flatMap { listOf(it) + (it.subMenu?.let(::items) ?: emptyList()) }

  private fun findPart(view: View, text: String): TextView? {
    if (view.visibility != View.VISIBLE) return null
    // Matches any text that contains the target, unlike find's exact match.
    if (view is TextView && view.text.contains(text)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findPart(view.getChildAt(i), text)?.let { return it }
    return null
  }

  /** Touches the middle of [text] inside the text of [view] (a part of a sentence, for example). */
  private fun touch(view: TextView, text: String) {
    // The middle character of the match: "every day" in "Dismiss every day" starts at 8 and is 9
    // long, so the offset is 8 + 4 = 12.
    val offset = view.text.indexOf(text) + text.length / 2
    val line = view.layout.getLineForOffset(offset)
    // Text layout coordinates plus the view's total padding give coordinates within the view.
    val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
    val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
  }

  /** Touches the sentence chunk (or tappable span) that shows [text] in a text view of [view]; false when none does. */
  private fun touchChunk(view: View, text: String): Boolean {
    if (view.visibility != View.VISIBLE) return false
    // any stops at the first child where a chunk was touched.
    if (view is ViewGroup) return (0 until view.childCount).any { touchChunk(view.getChildAt(it), text) }
    val spanned = (view as? TextView)?.text as? Spanned ?: return false
    // Only tag spans and clickable spans count, matched on their covered text with surrounding
    // spaces trimmed.
    val span = spanned.getSpans(0, spanned.length, Any::class.java).filter { it is TagSpan || it is ClickableSpan }
      .firstOrNull { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim() == text } ?: return false
    val middle = (spanned.getSpanStart(span) + spanned.getSpanEnd(span)) / 2
    val line = view.layout.getLineForOffset(middle)
    val x = view.layout.getPrimaryHorizontal(middle) + view.totalPaddingLeft
    val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
    // A single ACTION_UP at the span's middle; the result is whether the text view reported the
    // event handled.
    return view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
  }

  private fun findEmptyField(view: View): EditText? {
    // The first empty EditText in depth-first order.
    if (view is EditText && view.text.isEmpty()) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findEmptyField(view.getChildAt(i))?.let { return it }
    return null
  }

  private fun seed() {
    val app: Application = ApplicationProvider.getApplicationContext()
    // An absent or empty property gives an empty list, so nothing of that kind is seeded.
    fun list(name: String) = System.getProperty(name)?.takeIf { it.isNotEmpty() }?.split("|").orEmpty()
    // limit = 2 keeps any further ":" in the label; an entry without ":" has no second part and
    // fails to destructure.
    list("apps").map { it.split(":", limit = 2) }.forEach { (pkg, label) ->
      shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        // loadLabel returns nonLocalizedLabel when it is set, so pickers list the app under this
        // label.
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
      })
    }
    shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(list("wifi").map { ScanResult().apply { SSID = it; BSSID = "" } })
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
      list("bluetooth").mapIndexed { i, name -> ShadowBluetoothDevice.newInstance("00:00:00:00:00:%02d".format(i)).also { shadowOf(it).setName(name) } }.toSet())
    list("connected").map { it.split(":", limit = 2) }.forEach { (kind, name) ->
      if (kind == "wifi") shadowOf(app.getSystemService(WifiManager::class.java))
        .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(name); shadowOf(it).setNetworkId(1) })
      if (kind == "bluetooth") {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        // The connected headset has an address of its own, apart from the bonded devices.
        Shadow.extract<ShadowBluetoothHeadset>(headset).addConnectedDevice(ShadowBluetoothDevice.newInstance("00:00:00:00:01:00").also { shadowOf(it).setName(name) })
        // Headset and A2DP proxies are both set; only the headset carries the device.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
      }
    }
  }

  /** The stored rule with the condition of -Dcondition. */
  private fun Rule.given(condition: String): Rule {
    // The value is empty when there is no ":"; an empty condition then matches no kind and the
    // rule comes back unchanged.
    val (kind, value) = condition.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
    // For time and restore the first two parts of the value are start and end, "+N" meaning N
    // seconds from now: "+5-+65" gives a daily block from five to sixty-five seconds ahead, and
    // withNano(0) trims the printed times. category needs the exact NotificationCategory name, or
    // valueOf throws.
    return when (kind) {
      "wifi" -> copy(location = RuleLocation.Wifi(true, listOf(value)))
      "bluetooth" -> copy(bluetooth = RuleBluetooth(true, listOf(value)))
      "time", "restore" -> value.split("-").map { if (it.startsWith("+")) LocalTime.now().plusSeconds(it.drop(1).toLong()) else LocalTime.parse(it) }
        .let { (start, end) -> copy(schedule = TimeSchedule(DayOfWeek.values().associateWith { listOf(TimeBlock(start, end)) }, restoreAtTime = kind == "restore")) }
        .also { println("== every day ${it.schedule.blocksFor(DayOfWeek.MONDAY).single().let { b -> "${b.start.withNano(0)}-${b.end.withNano(0)}" }}${if (kind == "restore") ", restore the batch at these times" else ""}") }
      "category", "language" -> copy(keywords = KeywordMatching.Combination(KeywordMatching.Combination.Operation.OR, false,
        listOf(if (kind == "category") KeywordMatching.Extra.Category(NotificationCategory.valueOf(value)) else KeywordMatching.Extra.Language(value))))
      else -> this
    }
  }

  /**
   * runBlocking waits for every suspending call: rule storage, each post's handling and the
   * clean-up.
   */
  private fun post(posts: List<List<String>>, rule: String) = runBlocking {
    val app: Application = ApplicationProvider.getApplicationContext()
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    val manager = app.getSystemService(NotificationManager::class.java)!!
    // the user has given the app Do Not Disturb access
    shadowOf(manager).setNotificationPolicyAccessGranted(true)
    // A remove-history rule is stored only after the posts, below.
    if (rule.isNotEmpty() && rule != "remove-history") {
      // a configuration in the rules' JSON, or the name of one whose settings may all be left out; several, and their conditions, separated by ";"
      val converters = RuleConverters()
      val conditions = System.getProperty("condition").orEmpty().split(";")
      rule.split(";").forEachIndexed { i, it ->
        val configuration = converters.json.decodeFromString(converters.configurationSerializer, if (it.startsWith("{")) it else """{"type":"$it"}""")
        // Every rule covers the first post's package; the i-th condition goes with the i-th rule,
        // an empty one when there are fewer conditions.
        component.ruleRepositoryProvider.get().add(Rule(packages = listOf(PackageName.of(posts[0][0])), configuration = configuration).given(conditions.getOrElse(i) { "" }))
      }
    }
    // the phone is silenced: the ringer silent, the notification stream muted
    val audio = app.getSystemService(AudioManager::class.java)!!
    val silent = System.getProperty("silent") != null
    // The mute runs inside also, before the ringer mode is assigned.
    if (silent) audio.ringerMode = AudioManager.RINGER_MODE_SILENT.also { audio.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0) }
    // The service is created, not bound; its commands are called directly below.
    val service = Robolectric.buildService(NotificationService::class.java).create().get()
    val shadow: ShadowNotificationListenerService = Shadow.extract(service)
    // the Bluetooth devices connected are read half a second after the app starts watching them
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    val postTime = System.getProperty("at")?.takeIf { it.isNotEmpty() }
      ?.let { LocalDate.now().atTime(LocalTime.parse(it)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() } ?: System.currentTimeMillis()
    posts.forEachIndexed { id, parts ->
      // tapping it opens the posting app
      val open = PendingIntent.getActivity(app, id, Intent(Intent.ACTION_MAIN).setPackage(parts[0]), PendingIntent.FLAG_IMMUTABLE)
      val notification = Notification.Builder(app, "start").setCategory(parts.getOrNull(3))
        .setContentTitle(parts.getOrElse(1) { "" }).setContentText(parts.getOrElse(2) { "" }).setContentIntent(open).build()
      // Notification ids start at 1, one per post, so each post gets its own key; the user handle
      // is this process's.
      val sbn = StatusBarNotification(parts[0], parts[0], id + 1, null, 0, 0, notification, Process.myUserHandle(), null, postTime)
      val key = shadow.addActiveNotification(sbn)
      // join waits until the app has handled the post, so the check below sees its outcome.
      service.commandReceiver.onPosted(sbn, null).join()
      // Still shown means the app left it among the active notifications instead of cancelling it.
      val shown = service.activeNotifications.any { it.key == key }
      println("== still shown: $shown")
      // the user swipes it away
      val swiped = shown && parts.getOrNull(1) == System.getProperty("swipe")
      if (swiped) service.cancelNotification(key).also { println("== swiped away") }
      // the system tells the listener of each notification that went
      if (!shown || swiped) service.commandReceiver.onRemoved(sbn).join()
    }
    if (rule == "remove-history") {
      component.ruleRepositoryProvider.get().add(Rule(packages = listOf(PackageName.of(posts[0][0])), configuration = RemoveHistoryConfiguration()))
      // onConnected runs the clean-up that reads the rules, so the rule is stored first.
      service.commandReceiver.onConnected().join()
      println("== history clean-up with a remove-history rule for ${posts[0][0]}")
    }
    // a new process keeps none of the dismissed notifications: a restore reads the stored history
    if (System.getProperty("restart") != null) component.notificationDispatcher.get().entryCache.evictAll()
    component.databaseProvider.get().historyDb().getAll().forEach {
      println("== history: ${it.notification.packageName} \"${it.notification.title}\", rules ${it.records.map { r -> r.ruleId }}")
    }
    ShadowLooper.idleMainLooper()
    // Printed only when the filter differs from ALL.
    if (manager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL) println("== interruption filter: ${manager.currentInterruptionFilter}")
    val start = System.currentTimeMillis()
    var shown = listOf<Int>()
    var ringer = ""
    fun report() {
      "== ringer: ${listOf("silent", "vibrate", "sound")[audio.ringerMode]}, notification stream muted: ${audio.isStreamMute(AudioManager.STREAM_NOTIFICATION)}"
        .takeIf { silent && it != ringer }?.let { ringer = it; println("$it after %.1f s".format((System.currentTimeMillis() - start) / 1000.0)) }
      val now = shadowOf(manager).allNotifications
      // Identity hashes compare the exact notification objects, so a repost prints even with the
      // same texts.
      if (now.map(System::identityHashCode) == shown) return
      shown = now.map(System::identityHashCode)
      println("== after %.1f s (%s) the app shows: ".format((System.currentTimeMillis() - start) / 1000.0, LocalTime.now().withNano(0)) + now.joinToString("; ") {
        "\"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" on its channel \"${manager.getNotificationChannel(it.channelId)?.name}\"" +
          it.actions.orEmpty().joinToString("") { a -> " [${a.title}]" }
      }.ifEmpty { "nothing" })
    }
    report()
    System.getProperty("press")?.takeIf { it.isNotEmpty() }?.let { label ->
      val button = shadowOf(manager).allNotifications.flatMap { it.actions.orEmpty().toList() }.first { it.title.startsWith(label) }
      println("== press \"${button.title}\"")
      button.actionIntent.send()
      ShadowLooper.idleMainLooper()
      report()
    }
    // what the rules' timed commands (snoozes, reminders, batches) show, for up to 30 seconds, until none has waited for half a second
    val queue = component.commandQueueProvider.get()
    var busy = System.currentTimeMillis()
    // Stops once the queue has stayed empty for 500 ms, or 30 s after start: a queue emptied at
    // 4.2 s ends the watch near 4.7 s.
    while (System.currentTimeMillis() - busy < 500 && System.currentTimeMillis() - start < 30_000) {
      if (queue.commands.isNotEmpty()) busy = System.currentTimeMillis()
      // Each 20 ms round reports, so timed changes print with their time since start.
      Thread.sleep(20)
      report()
    }
  }

  private fun printTexts(view: View) {
    if (view.visibility != View.VISIBLE) return
    // a ticked box or switch shows its tick
    if (view is TextView && view.text.isNotEmpty()) println(if ((view as? CompoundButton)?.isChecked == true) "[x] ${view.text}" else view.text)
    // Compose content has no TextViews; its texts are read from the semantics tree instead.
    if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(false)
      .forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) } }
    if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
  }
}

/**
 * Marks the app's notification listener enabled (or not) in the system settings, as the user does in the intro.
 * Never left unset: NotificationManagerCompat keeps its last answer while the setting is null.
 */
fun enableListener(enabled: Boolean = true) {
  val app: Application = ApplicationProvider.getApplicationContext()
  // The setting names the listener as package/class; an empty string, not null, switches it off.
  android.provider.Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
    if (enabled) "${app.packageName}/${NotificationService::class.java.name}" else "")
}

/** Stores, through the application component, a rule that dismisses every notification under each nickname. */
fun storeRules(nicknames: List<String>) = runBlocking {
  val component = (ApplicationProvider.getApplicationContext<Application>() as BaseApplication).generatedComponent() as AppComponent
  // The rules carry no packages; runBlocking returns after every add has finished.
  nicknames.forEach { component.ruleRepositoryProvider.get().add(Rule(nickname = it, configuration = DismissConfiguration())) }
}

/** Runs the main looper until [condition] holds (background work such as the database's comes back to it), up to five seconds. */
fun idleUntil(condition: () -> Boolean): Boolean {
  // Checks before each wait: 100 rounds of 50 ms give five seconds, and the final check decides
  // the result.
  repeat(100) { if (condition()) return true; Thread.sleep(50); ShadowLooper.idleMainLooper() }
  return condition()
}
