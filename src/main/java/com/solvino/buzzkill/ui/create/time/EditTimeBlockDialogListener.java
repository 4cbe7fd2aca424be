/*
 * Edits or removes the block named by a ShowEditTimeBlock event from a time-picker input dialog.
 * Save replaces the event's block with the new one; delete removes it from its day.
 */
package com.solvino.buzzkill.ui.create.time;

import com.solvino.buzzkill.utils.TimeBlock;

import kotlin.jvm.internal.Intrinsics;

import lg.qWJ.BeEP;

import org.threeten.bp.DayOfWeek;

import com.solvino.buzzkill.components.TimePickerInputDialog;

/**
 * The listener for when the user edits an existing time block.
 */
public final class EditTimeBlockDialogListener implements TimePickerInputDialog.Listener {
  public final TimePickerFragment fragment;
  public final TimePickerEvent event;

  public EditTimeBlockDialogListener(TimePickerFragment fragment, TimePickerEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public void onSave(TimeBlock block) {
    TimePickerViewModel viewModel = this.fragment.getViewModel();
    // The cast requires a ShowEditTimeBlock event, and other events throw ClassCastException.
    TimePickerEvent.ShowEditTimeBlock editEvent = ((TimePickerEvent.ShowEditTimeBlock) this.event);
    // The old block comes from the event so the view model can find which block on that day to
    // replace.
    viewModel.replaceBlock(editEvent.day, editEvent.block, block);
  }

  @Override
  public void onDelete() {
    TimePickerViewModel viewModel = this.fragment.getViewModel();
    TimePickerEvent.ShowEditTimeBlock editEvent = ((TimePickerEvent.ShowEditTimeBlock) this.event);
    DayOfWeek day = editEvent.day;
    TimeBlock block = editEvent.block;
    // ShowEditTimeBlock null-checks block but not day, so day is first checked here.
    Intrinsics.checkNotNullParameter(day, BeEP.sLOIJVuAqqfnDu);
    Intrinsics.checkNotNullParameter(block, "block");
    // Removes the block as it was when the dialog opened, not any edited version.
    viewModel.updateSchedule(viewModel.schedule.removeBlock(day, block));
  }
}
