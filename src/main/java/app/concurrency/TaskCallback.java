/*
 * One class serving three unrelated roles, each casting the shared target to the type that role
 * needs. onComplete hands a finished task's outcome to a continuation, readKeyset reads a
 * hex-encoded keyset string from SharedPreferences and decodes it, and onChanged reacts to a
 * Boolean by closing a PromptFragment. The caller must pass the target that matches the method it
 * will call; onComplete and onChanged throw ClassCastException on a mismatch.
 */
package app.concurrency;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import encoding.HexEncoding;

import java.io.CharConversionException;
import java.io.FileNotFoundException;

import kotlinx.coroutines.c_2;

import prompt.PromptFragment;
import prompt.PromptViewModel;

import tasks.CompletionListener;
import tasks.Task;

// Shared helper: resumes a coroutine from a finished task, reads the stored keyset
// from preferences, or reacts to a boolean flag, depending on what target holds.
public final class TaskCallback implements CompletionListener, Observer {
    /**
     * Set once by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public Object target;

    public TaskCallback(Object o) {
        this.target = o;
    }

    public TaskCallback() {
    }

    @Override
    public void onComplete(Task task) {
        // The exception is checked before cancellation, so a task with an exception always takes
        // the failure path below, even if it was cancelled.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.canceled) {
                ((c_2) this.target).i(null);
                return;
            } else {
                ((c_2) this.target).h(task.getResult());
                return;
            }
        }

        ((c_2) this.target).h(kotlin.b_2.a(exception));
    }

    public byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.target;
            // A null default tells an absent key apart from a stored value; absence is reported as
            // FileNotFoundException.
            String string = sharedPreferences.getString("core-google-shortcuts.TINK_KEYSET", null);
            if (string == null) {
                throw new FileNotFoundException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET does not exist");
            }

            return HexEncoding.decode(string);
        } catch (ClassCastException | IllegalArgumentException unused) {
            throw new CharConversionException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET is not a valid hex string");
        }
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        PromptFragment fragment = (PromptFragment) this.target;
        // Only true acts; false leaves the fragment alone. After cancel(1) and dismiss,
        // pendingEvent is created if null and set to FALSE.
        if (bool == true) {
            fragment.cancel(1);
            fragment.dismiss();
            PromptViewModel viewModel = fragment.viewModel;
            if (viewModel.pendingEvent == null) {
                viewModel.pendingEvent = new z_2<>();
            }
            PromptViewModel.updateValue(viewModel.pendingEvent, Boolean.FALSE);
        }
    }
}
