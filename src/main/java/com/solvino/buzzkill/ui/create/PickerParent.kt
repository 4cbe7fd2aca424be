/*
 * Helpers shared by the rule editor's pickers. A picker finds the editor's view model in the
 * editor's back-stack entry. Its confirm button hands that view model the picked value and then
 * navigates up. On back, a picker navigates up directly or first asks through a discard dialog.
 * Screen state is collected only while the view is started. The helpers that use the view
 * lifecycle owner must run once the view exists, which is why pickers call them from
 * onViewCreated.
 */
package com.solvino.buzzkill.ui.create

import android.app.AlertDialog
import android.widget.Button
import androidx.activity.OnBackPressedCallback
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
  // The label is set here, so callers don't need to set it in their layouts.
  setText(R.string.picker_confirm)
  setOnClickListener {
    // confirm runs first, so the editor's view model already holds the value when the picker
    // leaves the back stack.
    confirm()
    findNavController().navigateUp()
  }
}

/**
 * Back in a picker: with a change not yet handed to the editor ([changed]) it first asks whether to discard it,
 * else it goes back to the editor.
 */
fun Fragment.askBeforeDiscarding(changed: () -> Boolean) =
  requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
    // The callback is registered enabled for the view's whole lifetime, so it takes every back
    // press while the picker is shown. It must therefore navigate up itself when nothing has
    // changed.
    override fun handleOnBackPressed() {
      // changed is read at each press, so it sees the latest selection rather than the one from
      // when the callback was added.
      if (!changed()) findNavController().navigateUp() else confirmDiscard(R.string.picker_discard_title)
    }
  })

/** Asks whether to discard the picker's change ([title]): Discard goes back to the editor, Keep editing stays. */
fun Fragment.confirmDiscard(title: Int) {
  // The Keep editing button has no listener, so it only dismisses the dialog and the picker stays
  // open.
  AlertDialog.Builder(requireContext())
    .setTitle(title)
    .setPositiveButton(R.string.create_discard) { _, _ -> findNavController().navigateUp() }
    .setNegativeButton(R.string.create_keep_editing, null)
    .show()
}

/** Collects [flow] into [render] while the fragment's view is started. */
fun <T> Fragment.renderWhileStarted(flow: Flow<T>, render: (T) -> Unit) {
  // The coroutine is scoped to the view's lifecycle, so it is cancelled when the view is
  // destroyed. repeatOnLifecycle stops collecting when the view drops below STARTED and starts a
  // new collect of the flow each time it returns.
  viewLifecycleOwner.lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(render) }
  }
}
