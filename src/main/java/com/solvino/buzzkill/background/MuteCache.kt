/*
 * A set of notification keys behind the object's lock, so add, remove and contains can run on
 * different threads; adding a key twice keeps one entry.
 */
package com.solvino.buzzkill.background

/** Keys of the shown notifications that a rule silenced, so that their updates stay silent. */
class MuteCache {
  private val keys = mutableSetOf<String>()

  @Synchronized fun add(key: String) { keys.add(key) }

  @Synchronized fun remove(key: String) { keys.remove(key) }

  @Synchronized operator fun contains(key: String): Boolean = key in keys
}
