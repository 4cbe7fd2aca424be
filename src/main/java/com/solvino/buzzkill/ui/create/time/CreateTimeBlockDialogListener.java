/*
 * Adds the block saved in a time-picker input dialog to the day carried by a ShowCreateTimeBlock
 * event, through the fragment's view model. Delete changes nothing.
 */
package com.solvino.buzzkill.ui.create.time;

import androidx.navigation.fragment.nJ.njKnnpeRFGJCcY;

import com.solvino.buzzkill.utils.TimeBlock;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.DayOfWeek;

import com.solvino.buzzkill.components.TimePickerInputDialog;

/**
 * The listener for when the user creates a new time block.
 */
public final class CreateTimeBlockDialogListener implements TimePickerInputDialog.Listener {
  public final TimePickerFragment fragment;
  public final TimePickerEvent event;
  public CreateTimeBlockDialogListener(TimePickerFragment fragment, TimePickerEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public void onSave(TimeBlock block) {
    TimePickerViewModel viewModel = this.fragment.getViewModel();
    // The cast requires a ShowCreateTimeBlock event, and any other TimePickerEvent throws
    // ClassCastException.
    DayOfWeek day = ((TimePickerEvent.ShowCreateTimeBlock) this.event).day;
    // ShowCreateTimeBlock does not null-check day, so a null day is rejected here, before the
    // schedule is touched.
    Intrinsics.checkNotNullParameter(day, njKnnpeRFGJCcY.UBCIfKTtz);
    // The result of addBlock on the current schedule is handed to updateSchedule.
    viewModel.updateSchedule(viewModel.schedule.addBlock(day, block));
  }

  @Override
  public void onDelete() {
  }
}
