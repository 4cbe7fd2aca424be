/*
 * Adds the block chosen in a TimeBlockPicker to the day of a ShowCreateTimeBlock event, via the
 * fragment's view model. Delete does nothing.
 */
package com.solvino.buzzkill.ui.create.time;

import com.solvino.buzzkill.utils.TimeBlock;

import kf.Intrinsics;

import org.threeten.bp.DayOfWeek;

import wc.TimeBlockPicker;

/**
 * The listener for when the user creates a new time block.
 */
public final class CreateTimeBlockPickerListener implements TimeBlockPicker.Listener {
  public final TimePickerFragment fragment;
  public final TimePickerEvent event;
  public CreateTimeBlockPickerListener(TimePickerFragment fragment, TimePickerEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public void onBlockSelected(TimeBlock block) {
    TimePickerViewModel viewModel = this.fragment.getViewModel();
    // Throws ClassCastException if the event is not a ShowCreateTimeBlock.
    DayOfWeek day = ((TimePickerEvent.ShowCreateTimeBlock) this.event).day;
    // The event's constructor leaves day unchecked, so a null day fails here.
    Intrinsics.checkNotNullParameter(day, "dayOfWeek");
    viewModel.updateSchedule(viewModel.schedule.addBlock(day, block));
  }

  @Override
  public void onDelete() {
  }
}
