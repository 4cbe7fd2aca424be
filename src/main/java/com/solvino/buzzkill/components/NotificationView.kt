package com.solvino.buzzkill.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.getColorOrThrow
import coil.load
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.solvino.buzzkill.R
import com.solvino.buzzkill.databinding.ComponentNotificationViewBinding
import java.io.File
import coil.transform.CircleCropTransformation

/**
 * Renders a fake notification from a title, description, time, app name, icon and image.
 */
class NotificationView : MaterialCardView {

  /**
   * Inflated with attachToRoot true, so the layout is added as this card's child before the
   * constructor body runs.
   */
  private val binding = ComponentNotificationViewBinding.inflate(
    LayoutInflater.from(context), this, true
  )
  private val iconConfigurator: ImageRequest.Builder.() -> Unit = {
    crossfade(100)
  }
  private val imageConfigurator: ImageRequest.Builder.() -> Unit = {
    crossfade(100)
    transformations(CircleCropTransformation())
  }

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    context.obtainStyledAttributes(
      attributeSet, R.styleable.NotificationView, 0, 0
    ).apply {
      // A missing attribute gives null, which becomes an empty string so the binding never
      // receives null.
      setTitle(
        getString(R.styleable.NotificationView_title) ?: ""
      )
      setDescription(
        getString(R.styleable.NotificationView_description) ?: ""
      )
      setTime(
        getString(R.styleable.NotificationView_time) ?: ""
      )
      setAppName(
        getString(R.styleable.NotificationView_appName) ?: ""
      )
      try {
        // getColorOrThrow throws IllegalArgumentException when the attribute is absent; the catch
        // below leaves the layout's own icon color.
        setIconColor(getColorOrThrow(R.styleable.NotificationView_iconColor))
      } catch (e: IllegalArgumentException) {
        // No icon color set, keep the default one
      }
      binding.icon.load(getDrawable(R.styleable.NotificationView_icon), builder = iconConfigurator)
      binding.image.load(getDrawable(R.styleable.NotificationView_image), builder = imageConfigurator)
      // The image attribute is read again because load receives the drawable, and hasImage must be
      // false when no image attribute was given.
      binding.hasImage = getDrawable(R.styleable.NotificationView_image) != null

      // The TypedArray must be recycled after the last read; no getter may follow this call.
      recycle()
    }
  }

  /**
   * Set the title of the notification.
   */
  fun setTitle(title: String) {
    binding.title = title
  }

  /**
   * One limit applies to both title and description.
   */
  fun setMaxLines(maxLines: Int) {
    binding.titleView.maxLines = maxLines
    binding.descriptionView.maxLines = maxLines
  }

  /**
   * Set the name of the app that sent the notification.
   */
  fun setAppName(appName: String) {
    binding.appName = appName
  }

  /**
   * Set the description of the notification.
   */
  fun setDescription(description: String) {
    binding.description = description
  }

  /**
   * Set the formatted time string.
   */
  fun setTime(time: String) {
    binding.time = time
  }

  /**
   * Set the icon of the notification.
   */
  fun setIcon(icon: File?) {
    binding.icon.load(icon, builder = iconConfigurator)
  }

  /**
   * Set the color of the icon.
   */
  fun setIconColor(color: Int) {
    binding.iconColor = color
  }

  /**
   * Set the image of the notification.
   */
  fun setImage(image: File?) {
    binding.image.load(image, builder = imageConfigurator)
    // A null file hides the image area as well as clearing the load.
    binding.hasImage = image != null
  }
}
