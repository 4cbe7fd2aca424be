package entity

/** A row of rule_packages: one app package a rule applies to (or excludes). */
data class RulePackageEntity(
  @JvmField val ruleId: String?,
  @JvmField val packageName: String?,
)
