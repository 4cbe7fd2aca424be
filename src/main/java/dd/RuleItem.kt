package dd

import java.io.File

/**
 * One history row (row_history): a bundle's newest notification with its app icon, how many
 * notifications the bundle holds, and the rules that acted on it as the row's action text.
 */
data class RuleItem(
  @JvmField val title: String?,
  @JvmField val subtitle: String?,
  @JvmField val detail: String?,
  @JvmField val actionText: String?,
  @JvmField val actionRequired: Boolean,
  @JvmField val notificationCount: Int,
  @JvmField val detailVisible: Boolean,
  @JvmField val sensitiveContents: Boolean,
  @JvmField val sensitiveLabel: String?,
  @JvmField val sensitiveText: String?,
  @JvmField val sensitiveTextVisible: Boolean,
  @JvmField val icon: File?,
  @JvmField val iconTint: Int,
  @JvmField val badge: File?,
  @JvmField val trailingIcon: File?,
  /** The history entry's id: the row's id in the rule editor's recent list. */
  @JvmField val id: String = "",
)
