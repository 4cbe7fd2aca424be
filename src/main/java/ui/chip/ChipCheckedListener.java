/*
 * Relays each checked-state change on a compound button to whatever is in the chip's l field at
 * that moment. When that field is null the change is dropped.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The field is read on every event, so assigning a new value to the chip's l takes effect
        // on the next change without re-registering this relay.
        final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.l;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
