package entity

/** A rule row with its package rows (rule_packages joined by ruleId). */
data class RuleWithKeywords(
  @JvmField val rule: RuleEntity,
  @JvmField val packages: List<RulePackageEntity>,
)
