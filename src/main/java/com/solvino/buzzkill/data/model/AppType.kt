package com.solvino.buzzkill.data.model

/**
 * Whether a rule's packages are the apps it applies to, or the apps it leaves out. Stored by name.
 */
enum class AppType { INCLUDING, EXCLUDING }
