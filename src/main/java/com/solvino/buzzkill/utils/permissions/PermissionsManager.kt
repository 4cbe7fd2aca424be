package com.solvino.buzzkill.utils.permissions

import android.content.Context

/** The app's runtime permissions, checked against [context]. */
open class PermissionsManager(val context: Context)
