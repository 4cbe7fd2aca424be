/*
 * Hosts the rule editor's UI. onCreateView builds the sentence text, the save button and a list of
 * recent matching notifications in code, inside the inflated layout. onViewCreated wires taps and
 * back presses, then collects the view model's state and events while the view is started. Each
 * state redraws the sentence, enables saving and refreshes the recent list. handle routes each
 * event to navigation, a dialog, a picker or a toast, and chunkAt turns a touch into the tapped
 * SentenceChunk through the spans in the sentence text.
 */
package com.solvino.buzzkill.ui.create

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.DialogLocationPermissionBinding
import app.databinding.FragmentCreateBinding
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.components.DurationMenuFactory
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import dialogs.TextPicker
import kotlinx.coroutines.launch
import org.threeten.bp.LocalTime
import spans.TagSpan

/**
 * The rule editor: the rule as a sentence whose chunks open their pickers when tapped, and a save
 * button that is enabled once the rule is complete. Going back with unsaved changes asks first.
 */
open class CreateFragment : Fragment() {

  /** Kept in the editor's navigation entry, where its pickers find it ([editorViewModel]). */
  open val viewModel: CreateViewModel by viewModels(
    ownerProducer = { findNavController().getBackStackEntry(R.id.createFragment) },
    factoryProducer = { defaultViewModelProviderFactory },
  )

  /**
   * Wraps the fragment's default factory in Hilt's activity factory; the viewModel delegate
   * reaches it through factoryProducer.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /**
   * Assigned in onCreateView. Reading any of these before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentCreateBinding
  lateinit var sentenceView: TextView
  lateinit var saveButton: Button
  /**
   * Must already be set when onCreateView runs, because its adapter is read there.
   */
  lateinit var recentEpoxyController: RecentEpoxyController
  lateinit var durationMenuFactory: DurationMenuFactory

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_create, container, false)
    binding = FragmentCreateBinding(null, root)
    // The editor's views are made in code and stacked top to bottom: sentence, save button, recent
    // list.
    val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
    // setTextSize with a bare float uses sp units.
    sentenceView = TextView(requireContext()).apply { textSize = 22f }
    saveButton = Button(requireContext()).apply { setText(R.string.create_save) }
    column.addView(sentenceView)
    column.addView(saveButton)
    // This list uses the controller's adapter, so setData on recentEpoxyController in
    // onViewCreated refreshes it.
    column.addView(RecyclerView(requireContext()).apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = recentEpoxyController.adapter
    })
    // Of the inflated binding, only container is used, as the parent of this column.
    binding.container.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return root
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Every touch is consumed because the listener returns true, so the TextView's own click and
    // selection handling never runs. Only ACTION_UP looks up a chunk, so a drag that ends over a
    // chunk also opens it.
    sentenceView.setOnTouchListener { v, event ->
      if (event.action == MotionEvent.ACTION_UP) chunkAt(v as TextView, event)?.let(viewModel::onChunkClicked)
      true
    }
    saveButton.setOnClickListener { viewModel.save() }
    // Tied to viewLifecycleOwner, so the callback goes away with the view. Because it is always
    // enabled, every back press goes through onBack.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
      },
    )
    // repeatOnLifecycle starts both collectors at STARTED and cancels them at STOPPED, so no
    // events are handled while the screen is hidden. The two collectors run side by side in
    // separate launches.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.state.collect {
            sentenceView.text = it.sentence
            saveButton.isEnabled = it.canSave
            recentEpoxyController.setData(it.recent)
          }
        }
        // Events can be NavDirections or CreateAction values, so handle takes Any.
        launch { viewModel.events.collect(::handle) }
      }
    }
  }

  /** The chunk whose text lies under the touch, from the chunk tags the sentence carries. */
  private fun chunkAt(view: TextView, event: MotionEvent): SentenceChunk? {
    // With no layout yet or with text that has no spans, nothing can be hit.
    val layout = view.layout ?: return null
    val text = view.text as? Spanned ?: return null
    // The touch is moved into text coordinates by removing padding and adding scroll. For example,
    // a tap at y 50 with 16 top padding and no scroll looks up vertical 34.
    val line = layout.getLineForVertical(event.y.toInt() - view.totalPaddingTop + view.scrollY)
    val offset = layout.getOffsetForHorizontal(line, event.x - view.totalPaddingLeft + view.scrollX)
    // With equal start and end, getSpans returns the tags at that offset, and the first one is
    // taken. A tap past a line's end maps to that line's last offset, which may still fall inside
    // a tag.
    return text.getSpans(offset, offset, TagSpan::class.java).firstOrNull()?.chunk
  }

  /**
   * Location access in the foreground (positive button) and in the background (neutral button), each
   * marked once granted; the background is asked for after the foreground.
   */
  private fun showLocationDialog(event: CreateAction.ShowLocationDialog) {
    // Each call builds a new dialog from the grant state carried by the event, so it always shows
    // the state at the moment it was sent.
    val dialogBinding = DataBindingUtil.inflate<DialogLocationPermissionBinding>(layoutInflater, R.layout.dialog_location_permission, null, false)
    val dialog = AlertDialog.Builder(requireContext())
      .setTitle(R.string.create_location_title)
      .setMessage(R.string.create_location_message)
      .setView(dialogBinding.root)
      .show()
    // The foreground button can be used only while foreground access is missing, and is relabelled
    // once it is granted.
    dialogBinding.positiveButton.apply {
      isEnabled = !event.foregroundEnabled
      if (event.foregroundEnabled) setText(R.string.create_location_foreground_granted)
      // The dialog is closed before the request runs, so a dialog shown again after the answer
      // does not sit on top of this one.
      setOnClickListener { dialog.dismiss(); event.onForeground.invoke() }
    }
    dialogBinding.neutralButton.apply {
      // Background access can be asked for only after foreground access is granted, and only while
      // background access is still missing.
      isEnabled = event.foregroundEnabled && !event.backgroundEnabled
      if (event.backgroundEnabled) setText(R.string.create_location_background_granted)
      setOnClickListener { dialog.dismiss(); event.onBackground.invoke() }
    }
    dialogBinding.negativeButton.setOnClickListener { dialog.dismiss() }
  }

  fun onBack() {
    // Reads the latest state synchronously, and hasChanges there comes from the view model's
    // changed flag.
    if (viewModel.state.value.hasChanges) {
      AlertDialog.Builder(requireContext())
        .setTitle(R.string.create_discard_title)
        .setPositiveButton(R.string.create_discard) { _, _ -> viewModel.close() }
        .setNegativeButton(R.string.create_keep_editing, null)
        .show()
    } else {
      viewModel.close()
    }
  }

  private fun handle(event: Any) {
    // Used as a statement, so an event that matches no branch is ignored.
    when (event) {
      is NavDirections -> findNavController().navigate(event)
      is CreateAction.OpenAppPicker -> handle(ChunkActions.ActionAppPicker(event.chunk))
      is CreateAction.OpenKeywordPicker -> handle(ChunkActions.ActionKeywordPicker(event.chunk))
      is CreateAction.OpenSchedulePicker -> handle(ChunkActions.ActionTimePicker(event.chunk))
      is CreateAction.OpenLocationPicker -> handle(ChunkActions.ActionLocationPicker(event.chunk))
      is CreateAction.OpenPluginPicker -> handle(ChunkActions.ActionPluginPicker(event.chunk))
      is CreateAction.OpenTorchPicker -> handle(ChunkActions.ActionTorchPicker(event.chunk))
      is CreateAction.OpenVibrationPicker -> handle(ChunkActions.ActionVibrationPicker(event.chunk))
      is CreateAction.OpenTextPicker -> TextPicker(requireContext()).show(event.text, TextPickerCallback(this, event))
      is CreateAction.OpenOptionPicker -> AlertDialog.Builder(requireContext())
        .setItems(event.options.map { it.text.resolve(requireContext()) }.toTypedArray()) { _, which ->
          viewModel.onOptionPicked(event.chunk, event.options[which])
        }
        .show()
      // The presets and a custom number of minutes; no "immediately" (the action's allowZero is false).
      is CreateAction.OpenDurationPicker ->
        durationMenuFactory.show(sentenceView, false, true, durationMenuFactory.defaultDurations) {
          // The picked Duration goes through onDurationSelected, which marks the rule as changed.
          viewModel.onDurationSelected(event.chunk, it)
        }
      is CreateAction.OpenTimePicker -> {
        // With no time chosen yet, the picker opens at noon. The final true selects the 24-hour
        // format.
        val time = event.selected ?: LocalTime.NOON
        // The chosen hour and minute come back as a LocalTime through updateChunk.
        TimePickerDialog(requireContext(), { _, hour, minute ->
          viewModel.updateChunk(event.chunk, LocalTime.of(hour, minute))
        }, time.hour, time.minute, true).show()
      }
      is CreateAction.ShowLocationDialog -> showLocationDialog(event)
      is CreateAction.OpenActivityIntent -> startActivity(event.intent)
      is CreateAction.ShowToast -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
      is CreateAction.Dismiss -> findNavController().navigateUp()
    }
  }
}
