/*
 * Runs an animation on the attached RecyclerView each time models are rebuilt, but only if the
 * previous build produced at least one model. An interceptor added in the constructor checks a
 * flag left by the prior build. The attach and detach callbacks keep the stored view reference
 * current.
 */
package com.solvino.buzzkill.components;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.Objects;

/**
 * A {@link TypedEpoxyController} that calls {@link #startAnimation(RecyclerView)} on the
 * attached RecyclerView whenever models are rebuilt after a non-empty build.
 */
public abstract class AnimatingEpoxyController<T> extends TypedEpoxyController<T> {

  private boolean hasBuiltModels = false;
  private RecyclerView recyclerView;

  public AnimatingEpoxyController() {
    addInterceptor(models -> {
      if (hasBuiltModels) {
        RecyclerView view = recyclerView;
        if (view == null) return;
        startAnimation(view);
      }
      // The flag is updated after the check, so the first build never animates and an empty build
      // suppresses the animation on the next one.
      hasBuiltModels = !models.isEmpty();
    });
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // The reference is cleared only when the detaching view is the one stored, so a late detach
    // from another view leaves the current one in place.
    if (Objects.equals(recyclerView, this.recyclerView)) {
      this.recyclerView = null;
    }
  }

  public abstract void startAnimation(RecyclerView recyclerView);
}
