/*
 * Holds the scroll view, text input, rules list and done button of an input screen, plus a
 * ShortcutState variable for a subclass to bind. The constructor only assigns the views and
 * registers no observable fields; state stays null until a subclass sets it, and all rebind logic
 * lives in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import shortcut.ShortcutState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableInputBinding extends ViewDataBinding {

  public static final int sRootViewId;

  public ShortcutState state;
  public final NestedScrollView scrollView;
  public final TextInputEditText inputEditText;
  public final EpoxyRecyclerView rulesList;
  public final MaterialButton doneButton;
  static {
      sRootViewId = 0;
  }

  public ScrollableInputBinding(DataBindingComponent bindingComponent, View root,
        NestedScrollView scrollView, TextInputEditText inputEditText,
        EpoxyRecyclerView rulesList, MaterialButton doneButton) {
    super(bindingComponent, root, 0);
    this.scrollView = scrollView;
    this.inputEditText = inputEditText;
    this.rulesList = rulesList;
    this.doneButton = doneButton;
  }
}
