/*
 * Data binding for a notification preview card: six String, Integer and Boolean variables feed two
 * image views and four text views. Each setter stores its value, sets its own dirty bit and asks
 * for a rebind. executeBindings then takes and clears the bits under the instance lock and updates
 * only the views whose bit, or the rebind-all bit 0x40, is set.
 */
package com.solvino.buzzkill.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

import adapters.ViewBindingAdapters;

/**
 * Binding of component_notification_view, the fake notification card (NotificationView): app name (slot 2), time
 * (slot 3), title, description, the icon tinted by iconColor and the image shown while hasImage.
 */
public final class ComponentNotificationViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  private final TextView appNameView;

  @NonNull
  private final TextView timeView;

  @Nullable
  private String title;

  @Nullable
  private String appName;

  @Nullable
  private String description;

  @Nullable
  private String time;

  @Nullable
  private Integer iconColor;

  @Nullable
  private Boolean hasImage;

  /* flag 0..5: title, appName, description, time, iconColor, hasImage; flag 6 (0x40L): rebind all */
  private long mDirtyFlags = -1L;

  public ComponentNotificationViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 7 views by binding slot; the private constructor casts slots 1
    // to 6 into the fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 7, null));
  }

  private ComponentNotificationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.icon = (ImageView) bindings[1];
    this.appNameView = (TextView) bindings[2];
    this.timeView = (TextView) bindings[3];
    this.titleView = (TextView) bindings[4];
    this.descriptionView = (TextView) bindings[5];
    this.image = (ImageView) bindings[6];
    ((View) bindings[0]).setTag(null);
    // Slots 1 to 6 hold the six view fields; their tags are cleared once the views are found.
    for (int slot = 1; slot < 7; slot++) {
      ((View) bindings[slot]).setTag(null);
    }
    // setRootTag links the root to this binding so the binding can later be looked up from the
    // view.
    setRootTag(root);
    // Starts with every view pending, so the first pass fills all of them.
    invalidateAll();
  }

  @NonNull
  public static ComponentNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.component_notification_view, root, attachToRoot);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 0x40 alone, which every mask in executeBindings includes.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.appName == variableId) {
      setAppName((String) variable);
    } else if (BR.description == variableId) {
      setDescription((String) variable);
    } else if (BR.time == variableId) {
      setTime((String) variable);
    } else if (BR.iconColor == variableId) {
      setIconColor((Integer) variable);
    } else if (BR.showImage == variableId) {
      setHasImage((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * The bit is set under the lock before rebinding is requested, so the coming pass sees it; no
   * equality check is made, so setting the same value again still rebinds.
   */
  private void changed(long flag) {
    synchronized (this) {
      mDirtyFlags |= flag;
    }
    notifyChange();
    requestRebind();
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
    changed(0x1L);
  }

  @Nullable
  public String getAppName() {
    return appName;
  }

  public void setAppName(@Nullable String appName) {
    this.appName = appName;
    changed(0x2L);
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  public void setDescription(@Nullable String description) {
    this.description = description;
    changed(0x4L);
  }

  @Nullable
  public String getTime() {
    return time;
  }

  public void setTime(@Nullable String time) {
    this.time = time;
    changed(0x8L);
  }

  @Nullable
  public Integer getIconColor() {
    return iconColor;
  }

  public void setIconColor(@Nullable Integer iconColor) {
    this.iconColor = iconColor;
    changed(0x10L);
  }

  @Nullable
  public Boolean getHasImage() {
    return hasImage;
  }

  public void setHasImage(@Nullable Boolean hasImage) {
    this.hasImage = hasImage;
    changed(0x20L);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Because the bits are taken and zeroed together, a setter called during this pass marks a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each mask is the field's bit plus 0x40: after only setTitle the flags are 0x1, so 0x41
    // matches and 0x42 does not, which leaves the app name untouched.
    if ((dirtyFlags & 0x41L) != 0) {
      TextViewBindingAdapter.setText(titleView, title);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      TextViewBindingAdapter.setText(appNameView, appName);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      TextViewBindingAdapter.setText(descriptionView, description);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      TextViewBindingAdapter.setText(timeView, time);
    }
    // A null iconColor leaves the current tint in place.
    if ((dirtyFlags & 0x50L) != 0 && iconColor != null) {
      icon.setImageTintList(ColorStateList.valueOf(iconColor));
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // safeUnbox turns a null hasImage into false.
      ViewBindingAdapters.setVisible(image, safeUnbox(hasImage));
    }
  }
}
