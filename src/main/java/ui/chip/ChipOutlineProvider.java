/*
 * Supplies a chip's view outline by asking the object in the chip's h_3 field to fill it in. When
 * that field is null it falls back to a fully transparent outline.
 */
package ui.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        final com.google.android.material.chip.a_2 drawable = this.chip.h_3;
        // h_3 is read on each outline request, so the outline follows whatever the chip holds at
        // that time. The early return stops the alpha fallback from overwriting the delegated
        // outline.
        if (drawable != null) {
            drawable.getOutline(outline);
            return;
        }
        // Without a chip drawable the outline stays fully transparent
        outline.setAlpha(0.0f);
    }
}
