/*
 * Handles edits from a TimeBlockPicker for a ShowEditTimeBlock event: a selected block replaces
 * the event's original block, and delete removes the original from its day.
 */
package com.solvino.buzzkill.ui.create.time;

import com.solvino.buzzkill.utils.TimeBlock;

import kf.Intrinsics;

import org.threeten.bp.DayOfWeek;

import wc.TimeBlockPicker;

/**
 * The listener for when the user edits an existing time block.
 */
public final class EditTimeBlockPickerListener implements TimeBlockPicker.Listener {
  public final TimePickerFragment fragment;
  public final TimePickerEvent event;

  public EditTimeBlockPickerListener(TimePickerFragment fragment, TimePickerEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public void onBlockSelected(TimeBlock block) {
    TimePickerViewModel viewModel = this.fragment.getViewModel();
    // Any event that is not a ShowEditTimeBlock throws ClassCastException here.
    TimePickerEvent.ShowEditTimeBlock editEvent = ((TimePickerEvent.ShowEditTimeBlock) this.event);
    // Passes the original block so replaceBlock knows which entry on that day to swap.
    viewModel.replaceBlock(editEvent.day, editEvent.block, block);
  }

  @Override
  public void onDelete() {
    TimePickerViewModel viewModel = this.fragment.getViewModel();
    TimePickerEvent.ShowEditTimeBlock editEvent = ((TimePickerEvent.ShowEditTimeBlock) this.event);
    DayOfWeek day = editEvent.day;
    TimeBlock block = editEvent.block;
    // This null check on day is the first one, since ShowEditTimeBlock does not check it.
    Intrinsics.checkNotNullParameter(day, "dayOfWeek");
    Intrinsics.checkNotNullParameter(block, "block");
    viewModel.updateSchedule(viewModel.schedule.removeBlock(day, block));
  }
}
