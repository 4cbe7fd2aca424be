/*
 * Routes clicks from several screens through one listener: kind picks the branch, and target is
 * cast to the object that branch acts on. Each kind must therefore be paired with a target of the
 * matching type, or the cast fails when the view is clicked. Kind 0 acts on a home fragment and
 * kind 1 opens the alarm duration menu. Kind 2 confirms a choice dialog, and every other value
 * saves a time picker's block.
 */
package app.home.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.TimePickerInputDialog;
import com.solvino.buzzkill.plugins.alarm.AlarmActivity;
import com.solvino.buzzkill.plugins.alarm.DurationSelectedCallback;
import com.solvino.buzzkill.ui.components.DurationMenuFactory;
import com.solvino.buzzkill.ui.home.HomeFragment;
import com.solvino.buzzkill.utils.TimeBlock;

import dialog.ChoiceInputDialog;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalTime;

// Shared click listener; kind selects which action runs on target.
public final class ClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0: {
        HomeFragment fragment = (HomeFragment) target;
        // Starts a fade on the container before the view model is updated, so layout changes that
        // follow on the container animate.
        TransitionManager.beginDelayedTransition(fragment.getBinding().container, new Fade());
        fragment.getViewModel().setInteractedSurvey();
        Intent sharingIntent = new Intent("android.intent.action.VIEW");
        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.solvino.buzzkill");
        sharingIntent.setData(storeUri);
        fragment.startActivity(sharingIntent);
        break;
      }
      case 1: {
        AlarmActivity activity = (AlarmActivity) target;
        AlarmActivity.Companion companion = AlarmActivity.Companion;
        DurationMenuFactory menuFactory = activity.durationMenuFactory;
        // The menu factory must be assigned before the first click, or an exception naming
        // durationMenuFactory is thrown; the chosen duration reaches the activity through
        // DurationSelectedCallback.
        if (menuFactory != null) {
          menuFactory.show(view, false, true, menuFactory.getDefaultDurations(), new DurationSelectedCallback(activity));
          break;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("durationMenuFactory");
          throw null;
        }
      }
      case 2: {
        ChoiceInputDialog choiceDialog = (ChoiceInputDialog) target;
        Context context = choiceDialog.context;
        ChoiceInputDialog.Choice choice = choiceDialog.choice;
        // Without a selected choice nothing is reported, but the dialog is still dismissed below.
        if (choice != null) {
          CharSequence input = choiceDialog.binding.input.getText();
          String text = input.toString();
          // The typed text must equal the choice label resolved in the dialog's context: a match
          // passes the choice's value to the listener, a non-empty mismatch shows a short
          // invalid-choice toast, and empty text is ignored.
          if (Intrinsics.areEqual(text, choice.label.resolve(context))) {
            ChoiceInputDialog.Listener listener = choiceDialog.listener;
            if (listener != null) {
              listener.onChoice(choice.value);
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("listener");
              throw null;
            }
          } else if (text.length() > 0) {
            Toast.makeText(context, R.string.invalid_choice, 0).show();
          }
        }

        // Dismissal happens in every case that does not throw, a mismatch included.
        choiceDialog.dialog.dismiss();
        break;
      }
      default: {
        // Listener, start time and end time must all be set; the first one missing throws and
        // leaves the dialog open, otherwise both times are saved as one TimeBlock before
        // dismissal.
        TimePickerInputDialog timeDialog = (TimePickerInputDialog) target;
        TimePickerInputDialog.Listener listener = timeDialog.listener;
        if (listener == null) {
          Intrinsics.throwUninitializedPropertyAccessException("listener");
          throw null;
        } else {
          LocalTime startTime = timeDialog.startTime;
          if (startTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startTime");
            throw null;
          } else {
            LocalTime endTime = timeDialog.endTime;
            if (endTime == null) {
              Intrinsics.throwUninitializedPropertyAccessException("endTime");
              throw null;
            } else {
              listener.onSave(new TimeBlock(startTime, endTime));
              timeDialog.dialog.dismiss();
              break;
            }
          }
        }
      }
    }
  }

}
