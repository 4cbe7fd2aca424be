package app.databinding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import z3.c_2;

/**
 * Binding with no variables; dirty flags start at 0 until f() sets the full-invalidation bit.
 */
public final class RecyclerBinding extends RecyclerBaseBinding {
  public long mDirtyFlags;

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean e() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void f() {
    synchronized(this) {
        // 0x1 is the sole dirty bit; c() just clears it.
        this.mDirtyFlags = 0x1L;
    }
    i();
  }

  @Override
  public final boolean m(int localFieldId, Object variable) {
    // this layout binds no variables, so every variable is accepted
    return true;
  }

  public RecyclerBinding(c_2 bindingComponent, View root, EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }
}
