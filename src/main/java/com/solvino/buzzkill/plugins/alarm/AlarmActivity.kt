package com.solvino.buzzkill.plugins.alarm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solvino.buzzkill.R

/** The alarm screen: what rang, and a button that stops it. Shown over the lock screen. */
class AlarmActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setShowWhenLocked(true)
    setTurnScreenOn(true)
    val title = TextView(this).apply {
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
    setContentView(
      LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(text)
        addView(stop)
      },
    )
  }

  private fun stopAlarm() {
    startService(Intent(this, AlarmService::class.java).setAction(AlarmService.ACTION_STOP))
    finish()
  }
}
