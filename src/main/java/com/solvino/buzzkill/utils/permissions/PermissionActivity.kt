/*
 * Callers set the companion's permissions and listener, then start this activity. It requests the
 * permissions once and resumes the listener with the result before finishing.
 */
package com.solvino.buzzkill.utils.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import app.main.core.utils.permissions.PermissionResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * An invisible activity that asks the system for [permissions] and resumes [listener] with the
 * answer, so a permission can be requested from outside an activity.
 */
class PermissionActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped when the activity is recreated, so a rotation does not ask a second time.
    if (savedInstanceState == null) requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    // A permission counts only when its matching result is granted, so an empty result array
    // grants none.
    val granted = permissions.filterIndexed { index, _ -> grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED }
    listener?.resume(PermissionResult(permissions.toList(), granted))
    // Cleared so that a later result cannot resume the same continuation again.
    listener = null
    finish()
  }

  companion object {
    private const val REQUEST_CODE = 1
    var listener: CancellableContinuation<PermissionResult>? = null
    var rationale: Boolean = false
    var permissions: List<String> = emptyList()
  }
}
