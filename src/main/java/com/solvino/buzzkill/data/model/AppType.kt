package com.solvino.buzzkill.data.model

enum class AppType { INCLUDING, EXCLUDING }
