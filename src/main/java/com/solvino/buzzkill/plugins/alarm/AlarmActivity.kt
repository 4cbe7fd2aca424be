/*
 * Builds the alarm screen in code, without a layout file. The title and text come from the extras
 * AlarmService puts on its full-screen intent, and they are stacked and centered above a stop and
 * a snooze button. Stopping sends ACTION_STOP to AlarmService, which silences the alarm, and then
 * closes the screen.
 */
package com.solvino.buzzkill.plugins.alarm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.component.AppComponent
import app.component.BaseApplication
import app.home.ui.ClickHandler
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.components.DurationMenuFactory

/**
 * The alarm screen: what rang, a button that stops it and one that snoozes it for a duration picked
 * from a menu ([DurationSelectedCallback]). Shown over the lock screen.
 */
class AlarmActivity : Activity() {

  /** Set by AppComponent.injectAlarmActivity when the activity starts, unless already set. */
  lateinit var durationMenuFactory: DurationMenuFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!::durationMenuFactory.isInitialized) {
      ((application as BaseApplication).generatedComponent() as AppComponent).injectAlarmActivity(this)
    }
    // Together these let the screen appear over the lock screen and turn the display on, as a
    // full-screen alarm must.
    setShowWhenLocked(true)
    setTurnScreenOn(true)
    val title = TextView(this).apply {
      // A missing extra gives null, which the view shows as empty text.
      text = intent.getStringExtra(AlarmService.EXTRA_TITLE)
      textSize = 28f
      gravity = Gravity.CENTER
    }
    val text = TextView(this).apply {
      text = intent.getStringExtra(AlarmService.EXTRA_TEXT)
      textSize = 18f
      gravity = Gravity.CENTER
    }
    val stop = Button(this).apply {
      setText(R.string.plugin_alarm_stop)
      setOnClickListener { stopAlarm() }
    }
    val snooze = Button(this).apply {
      setText(R.string.plugin_alarm_snooze)
      setOnClickListener(ClickHandler(1, this@AlarmActivity))
    }
    setContentView(
      LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(text)
        addView(stop)
        addView(snooze)
      },
    )
  }

  fun stopAlarm() {
    // The service handles ACTION_STOP in onStartCommand: it stops sound, vibration and the wake
    // lock, then stops itself. finish runs immediately, without waiting for that.
    startService(Intent(this, AlarmService::class.java).setAction(AlarmService.ACTION_STOP))
    finish()
  }

  companion object
}
