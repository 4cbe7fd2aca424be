/*
 * Layers the foreground over the background in a LayerDrawable; background is a handle that tints
 * only the bottom layer.
 */
package com.solvino.buzzkill.ui.components

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * An app icon drawn as a square: [foreground] over a background layer that can be recoloured
 * (the app picker tints it with the icon's dominant colour).
 */
class AdaptiveSquareDrawable(foreground: Drawable, background: Drawable) : LayerDrawable(arrayOf(background, foreground)) {

  val background = Background()

  inner class Background {
    fun setColor(color: Int) {
      // Index 0 is the background because the constructor's array lists it first.
      this@AdaptiveSquareDrawable.getDrawable(0).setTint(color)
    }
  }
}
