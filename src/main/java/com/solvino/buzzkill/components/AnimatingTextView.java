/*
 * Keeps a text view redrawing every animation frame while its text holds at least one AnimatedSpan
 * and its window has focus. Text and focus changes recompute or recheck that state and post run().
 * run() invalidates and reposts itself until either condition fails.
 */
package com.solvino.buzzkill.components;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;

import app.core.ui.components.spans.AnimatedSpan;

import com.solvino.buzzkill.components.spans.SpanTextView;

public final class AnimatingTextView extends SpanTextView implements Runnable {

  public boolean hasSpans;

  public AnimatingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    post(this);
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    super.onTextChanged(text, start, before, count);
    CharSequence current = getText();
    Spannable spannable = (Spannable) (!(current instanceof Spannable) ? null : current);
    // This parses as non-null && ((no spans found) ^ true), so it is true only when the Spannable
    // carries one or more AnimatedSpan.
    hasSpans = spannable != null
        && spannable.getSpans(0, spannable.length(), AnimatedSpan.class).length == 0
        ^ true;
    post(this);
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    post(this);
  }

  @Override
  public void run() {
    if (!hasSpans) return;
    if (!hasWindowFocus()) return;
    postInvalidateOnAnimation();
    postOnAnimation(this);
  }
}
