package app.main.core.utils.permissions

/** The answer to a permission request: the permissions asked for and those granted. */
data class PermissionResult(
  val requested: List<String>,
  val granted: List<String>,
)
