package com.solvino.buzzkill

import android.app.Application
import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.component.BaseApplication
import com.solvino.buzzkill.background.service.NotificationService
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The start command (README): launches BuzzApp and MainActivity under Robolectric, prints the visible texts
 * of the screen and writes a picture of it to target/screen.png. With -Dpost="package|title|text" it also
 * posts that notification (several: separated by ";") to the listener service (which the application
 * component injects), after storing a dismiss rule for the first package when -Drule=dismiss is given, and
 * prints what the history recorded.
 * -Dscreen=<navigation graph destination id> opens that screen; -Dtap="text|text" then clicks, in order, the
 * item of an open popup menu (or of its submenus) with that title, or the
 * view showing each text (or its nearest clickable parent; in an open dialog first), or touches that text
 * where it is part of a longer one, printing the screen (and an open dialog) after each.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
  @Test
  fun start() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val root = activity.window.decorView
    System.getProperty("screen")?.takeIf { it.isNotEmpty() }?.let {
      Navigation.findNavController(activity, R.id.nav_host).navigate(activity.resources.getIdentifier(it, "id", activity.packageName))
      ShadowLooper.idleMainLooper()
    }
    System.getProperty("post")?.takeIf { it.isNotEmpty() }?.let { post(it.split(";").map { n -> n.split("|") }, System.getProperty("rule") == "dismiss") }
    show(activity, root)
    System.getProperty("tap")?.takeIf { it.isNotEmpty() }?.split("|")?.forEach { text ->
      popup()?.let { menu ->
        items(menu.menu).firstOrNull { it.title.toString() == text }?.let { item ->
          println("== tap \"$text\"")
          menu.dismiss()
          if (item.javaClass.getMethod("invoke").invoke(item) != true) Shadow.extract<ShadowPopupMenu>(menu).onMenuItemClickListener?.onMenuItemClick(item)
          ShadowLooper.idleMainLooper()
          show(activity, root)
          return@forEach
        }
      }
      val window = dialog() ?: root
      var view: View? = find(window, text)
      val item = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
      while (view != null && !view.isClickable) view = view.parent as? View
      println("== tap \"$text\"")
      when {
        item != null -> (item.parent as AdapterView<*>).let { it.performItemClick(item, it.getPositionForView(item), 0) }
        view != null -> view.performClick()
        else -> touch(findPart(window, text) ?: error("no view shows \"$text\""), text)
      }
      ShadowLooper.idleMainLooper()
      show(activity, root)
    }
  }

  private fun show(activity: MainActivity, root: View) {
    println("== screen of ${activity.javaClass.simpleName}")
    printTexts(root)
    dialog()?.let { println("== dialog"); printTexts(it) }
    popup()?.let { println("== menu"); items(it.menu).forEach { item -> println(item.title) } }
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val png = File("target/screen.png")
    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("== picture: ${png.absolutePath}")
  }

  private fun find(view: View, text: String): View? {
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
  }

  private fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

  private fun popup(): PopupMenu? = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { Shadow.extract<ShadowPopupMenu>(it).isShowing }

  /** The items of a popup menu and of its submenus. */
  private fun items(menu: Menu): List<MenuItem> =
    (0 until menu.size()).map { menu.getItem(it) }.flatMap { listOf(it) + (it.subMenu?.let(::items) ?: emptyList()) }

  private fun findPart(view: View, text: String): TextView? {
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.contains(text)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findPart(view.getChildAt(i), text)?.let { return it }
    return null
  }

  /** Touches the middle of [text] inside the text of [view] (a part of a sentence, for example). */
  private fun touch(view: TextView, text: String) {
    val offset = view.text.indexOf(text) + text.length / 2
    val line = view.layout.getLineForOffset(offset)
    val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
    val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
  }

  private fun post(posts: List<List<String>>, storeRule: Boolean) = runBlocking {
    val app: Application = ApplicationProvider.getApplicationContext()
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    if (storeRule) {
      component.ruleRepositoryProvider.get().add(Rule(packages = listOf(PackageName.of(posts[0][0])), configuration = DismissConfiguration()))
    }
    val service = Robolectric.buildService(NotificationService::class.java).create().get()
    val shadow: ShadowNotificationListenerService = Shadow.extract(service)
    posts.forEachIndexed { id, parts ->
      val notification = Notification.Builder(app, "start")
        .setContentTitle(parts.getOrElse(1) { "" }).setContentText(parts.getOrElse(2) { "" }).build()
      val key = shadow.addActiveNotification(parts[0], id + 1, notification)
      service.commandReceiver.onPosted(service.activeNotifications.single { it.key == key }, null).join()
      println("== still shown: ${service.activeNotifications.any { it.key == key }}")
    }
    component.databaseProvider.get().historyDb().getAll().forEach {
      println("== history: ${it.notification.packageName} \"${it.notification.title}\", rules ${it.records.map { r -> r.ruleId }}")
    }
  }

  private fun printTexts(view: View) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && view.text.isNotEmpty()) println(view.text)
    if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
  }
}
