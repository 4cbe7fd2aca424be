/*
 * Checks that AnimatingEpoxyController leaves the first build that has models alone and calls
 * startAnimation on every rebuild after it. A test subclass builds one SimpleEpoxyModel per unit
 * of its integer data and counts startAnimation calls instead of animating. The main looper is
 * idled after each setData so that the posted builds run before the count is checked.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.solvino.buzzkill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatingEpoxyControllerTest {

  /** The first non-empty build only fills the list; each later build animates the attached list. */
  @Test
  public void animatesRebuildsAfterTheFirstFilledOne() {
    // A one-element array lets the anonymous subclass raise the count, because captured locals
    // must be effectively final.
    int[] animations = {0};
    AnimatingEpoxyController<Integer> controller = new AnimatingEpoxyController<Integer>() {
      @Override
      protected void buildModels(Integer count) {
        for (int i = 0; i < count; i++) {
          // Ids are the loop index, so going from 2 to 3 models keeps ids 0 and 1 and adds id 2.
          new SimpleEpoxyModel(R.layout.activity_main).id(i).addTo(this);
        }
      }

      @Override
      public void startAnimation(RecyclerView recyclerView) {
        animations[0]++;
      }
    };
    RecyclerView list = new RecyclerView(ApplicationProvider.getApplicationContext());
    list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    list.setAdapter(controller.getAdapter());

    // Epoxy builds the first time at once and posts later builds to the main looper.
    controller.setData(0);
    // Data 0 gives an empty build, so this build of 2 models is the first filled one and must
    // leave the count at 0.
    controller.setData(2);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, animations[0]);
    // A third model after a filled build is a later rebuild, so the count rises to exactly 1.
    controller.setData(3);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, animations[0]);
  }
}
