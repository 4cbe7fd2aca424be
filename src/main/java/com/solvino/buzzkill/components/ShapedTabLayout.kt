/*
 * Reshapes a TabLayout's background by replacing the shape model of its existing drawable with one
 * read from the layout attributes and the tab style.
 */
package com.solvino.buzzkill.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.solvino.buzzkill.R

/**
 * A [TabLayout] that applies a shape to its background.
 */
class ShapedTabLayout : TabLayout {
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    // Throws ClassCastException if the background is not a MaterialShapeDrawable.
    val layout = background as MaterialShapeDrawable
    val model = ShapeAppearanceModel.builder(context, attrs, R.attr.tabStyle, R.style.Widget_Tabs, AbsoluteCornerSize(0f)).build()
    layout.shapeAppearanceModel = model
  }
}
