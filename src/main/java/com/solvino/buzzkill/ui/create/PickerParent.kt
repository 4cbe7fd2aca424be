package com.solvino.buzzkill.ui.create

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvino.buzzkill.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The editor's view model, as a picker reaches it: it lives in the editor's navigation entry
 * (destination `createFragment`), below the picker on the back stack.
 */
fun Fragment.editorViewModel(): CreateViewModel =
  ViewModelProvider(findNavController().getBackStackEntry(R.id.createFragment), defaultViewModelProviderFactory)[CreateViewModel::class.java]

/** A picker's confirm button: [confirm] hands the picked value to the editor, then the picker goes back to it. */
fun Fragment.confirmButton(button: Button, confirm: () -> Unit): Button = button.apply {
  setText(R.string.picker_confirm)
  setOnClickListener {
    confirm()
    findNavController().navigateUp()
  }
}

/** Collects [flow] into [render] while the fragment's view is started. */
fun <T> Fragment.renderWhileStarted(flow: Flow<T>, render: (T) -> Unit) {
  viewLifecycleOwner.lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(render) }
  }
}
