package com.solvino.buzzkill

import app.component.BaseApplication

/**
 * The application: BaseApplication creates the application component and installs it here.
 */
class BuzzApp : BaseApplication()
