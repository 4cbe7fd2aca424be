// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served by any registry), written
// for this app from what its bindings, its mapper and Epoxy call. A binding finds its layout's views by their
// data-binding tags ("layout/<name>_N" on the root, "binding_N") or ids, and writes its variables into them in
// executeBindings(): at once on executePendingBindings(), or posted to the main thread by requestRebind() after a
// variable changed (held while a lifecycle owner is stopped, then run when it starts). The root's tag key is the
// app's resource id dataBinding (res/values/binding_ids.xml).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solvino.buzzkill.R;

public abstract class ViewDataBinding extends BaseObservable {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private final View root;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Runnable postedRebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };
    private boolean rebindPosted;
    private LifecycleOwner owner;

    /**
     * Ignores bindingComponent and localFieldCount, so this stub keeps no binding component and
     * observes no fields, unlike the library, which stores the component and makes a listener slot
     * for each local field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Writes the changed variables into the views. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    public View getRoot() {
        return root;
    }

    /** Marks view as the root of this binding, so that getBinding(view) finds it. */
    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        owner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START && source == owner) {
                    executePendingBindings();
                }
            });
        }
    }

    /** A variable changed: bind it on the main thread, once, unless the owner is stopped (it binds on start). */
    protected void requestRebind() {
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (!rebindPosted) {
            rebindPosted = true;
            // Posts to a main-thread Handler, while the library, on API 16 and up, waits for the
            // next Choreographer frame.
            mainThread.post(postedRebind);
        }
    }

    /**
     * Runs executeBindings directly, unlike the library, which hands the call to a containing
     * binding and, when called during its own bindings, requests a rebind instead.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Drops a posted rebind. */
    public void unbind() {
        mainThread.removeCallbacks(postedRebind);
        rebindPosted = false;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /**
     * The views of a binding layout by slot: a "layout/<name>_N" tag on the root or a "binding_N" tag puts its view
     * in slot N; an untagged view whose id is a key of viewsWithIds takes the slot it maps to. The views of a layout
     * that already has its own binding are left to that binding.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] views = new Object[numBindings];
        collectViews(root, true, views, viewsWithIds);
        return views;
    }

    private static void collectViews(View view, boolean isRoot, Object[] views, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        int slot = slotOfTag(view.getTag(), isRoot);
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && views[slot] == null) {
            views[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), false, views, viewsWithIds);
            }
        }
    }

    private static int slotOfTag(Object tag, boolean isRoot) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        String number;
        if (text.startsWith("binding_")) {
            number = text.substring("binding_".length());
        } else if (isRoot && text.startsWith("layout/")) {
            number = text.substring(text.lastIndexOf('_') + 1);
        } else {
            return -1;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
