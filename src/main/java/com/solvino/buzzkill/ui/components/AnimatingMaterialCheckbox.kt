package com.solvino.buzzkill.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/** The check box of a checkbox row; Material's check box animates its own check mark. */
class AnimatingMaterialCheckbox(context: Context, attrs: AttributeSet?) : MaterialCheckBox(context, attrs)
