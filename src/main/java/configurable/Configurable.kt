/*
 * Lets a value type hand out the builder that the editor fills in.
 */
package configurable

import builders.ChunkConfigurable

/** Something whose value the rule editor builds chunk by chunk. */
interface Configurable<T> {
  fun createBuilder(): ChunkConfigurable<T>
}
