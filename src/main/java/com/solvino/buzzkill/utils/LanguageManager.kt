package com.solvino.buzzkill.utils

import android.content.Context

/**
 * Language lookups; holds the context that reads the app's language resources.
 */
class LanguageManager(val context: Context)
