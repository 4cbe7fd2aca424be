/*
 * Dispatches the keyword dialog's button clicks by action code: 0 closes the dialog and 1 confirms
 * it. Confirming first checks that regex input compiles; if it doesn't, an error is shown and the
 * dialog stays open. Otherwise the typed text, chosen scope and type go to the dialog's listener
 * and the dialog is dismissed.
 */
package com.solvino.buzzkill.components;

import android.view.View;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.utils.extensions.ExtensionsKt;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.UninitializedPropertyAccessException;

public final class ButtonClickListener implements View.OnClickListener {

  public final int action;
  public final Object target;

  /**
   * The target must be a KeywordPhraseDialog for both known codes, since each branch casts it.
   */
  public ButtonClickListener(int i, Object obj) {

    this.action = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View it) {

    switch (action) {
      case 0:
        ((KeywordPhraseDialog) target).dialog.dismiss();
        break;

      case 1:
        if (((KeywordPhraseDialog) target).type
            == KeywordMatching.Combination.KeywordType.REGEX) {
          try {
            Pattern.compile(String.valueOf(
                ((KeywordPhraseDialog) target).binding.inputEditText.getText()));
          } catch (PatternSyntaxException e) {
            ExtensionsKt
                .showMessage(((KeywordPhraseDialog) target).activity, R.string.invalid_regex, 0, 2);
            return;
          }
        }
        KeywordPhraseDialog.OnPhraseSelectedListener listener =
            ((KeywordPhraseDialog) target).listener;
        if (listener != null) {
          listener.onPhraseSelected(
              String.valueOf(((KeywordPhraseDialog) target).binding.inputEditText.getText()),
              ((KeywordPhraseDialog) target).scope,
              ((KeywordPhraseDialog) target).type);
          ((KeywordPhraseDialog) target).dialog.dismiss();
        } else {
          // Reached when confirm is pressed before a listener was assigned to the dialog; nothing
          // is dismissed.
          throw new UninitializedPropertyAccessException(
              "lateinit property listener has not been initialized");
        }
        break;

      default:
        // Any other action code ends in a NullPointerException.
        throw null;
    }
  }
}
