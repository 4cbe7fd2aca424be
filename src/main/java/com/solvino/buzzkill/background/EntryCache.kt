package com.solvino.buzzkill.background

import android.util.LruCache
import com.solvino.buzzkill.background.RestorationManager.PendingEntry

/**
 * An LRU cache of entries with additional internal bookkeeping.
 */
class EntryCache(val restorationManager: RestorationManager) : LruCache<String, PendingEntry>(200) {

    /**
     * Returning null means a lookup miss yields null and never creates an entry.
     */
    override fun create(key: String): PendingEntry? {
        return null
    }

    /**
     * LruCache calls this on eviction and also when an entry is replaced or removed explicitly.
     */
    override fun entryRemoved(evicted: Boolean, key: String, oldValue: PendingEntry, newValue: PendingEntry?) {
        val removedBundle = oldValue.notification.bundleId

        // Remove the bookkeeping if it's currently tracking this entry
        if (restorationManager.pendingByBundle[removedBundle] == key) {
            restorationManager.pendingByBundle.remove(removedBundle)
        }
    }

    /**
     * Every entry counts as 1, so the limit of 200 is a count of entries.
     */
    override fun sizeOf(key: String, value: PendingEntry): Int {
        return 1
    }
}
