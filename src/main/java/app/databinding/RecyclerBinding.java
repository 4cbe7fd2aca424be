package app.databinding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables; dirty flags start at 0 until invalidateAll() sets the full-invalidation bit.
 */
public final class RecyclerBinding extends RecyclerBaseBinding {
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the sole dirty bit; executeBindings() just clears it.
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int localFieldId, Object variable) {
    // this layout binds no variables, so every variable is accepted
    return true;
  }

  public RecyclerBinding(DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }
}
