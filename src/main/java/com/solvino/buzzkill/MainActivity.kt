package com.solvino.buzzkill

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The main activity: it builds its component inside the application component and hosts the
 * screens, starting with the home screen.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
  private val componentManager by lazy { ActivityComponentManager(this) }

  override fun componentManager(): ActivityComponentManager = componentManager

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  override fun onCreate(savedInstanceState: Bundle?) {
    generatedComponent()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
  }
}
