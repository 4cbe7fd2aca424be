/*
 * Supplies, each time it is invoked, a fresh serializer for the RulePriority enum, with its
 * constants in declaration order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvino.buzzkill.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

private val rulePriorityLazySerializer: () -> KSerializer<RulePriority> = {
  createSimpleEnumSerializer("com.solvino.buzzkill.data.model.RulePriority", RulePriority.values())
}
