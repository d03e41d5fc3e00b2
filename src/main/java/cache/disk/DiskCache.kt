/*
 * Wraps a DiskLruCache as a Cache whose entries are keyed by hashed strings and hold two files
 * each: index 0 for metadata and index 1 for data. Reads return snapshots and writes return
 * editors. A snapshot can become an editor, and committing an editor returns a new snapshot. Each
 * switch closes or completes the old handle and opens the new one while holding the DiskLruCache
 * lock, so no other thread can act on the entry between the two steps.
 */
package cache.disk

import bw.a0_2
import bw.i_2
import bw.m_2
import bw.v_2
import xv.b_2

class DiskCache(
    maxSize: Long,
    directory: a0_2,
    fileSystem: v_2,
    dispatcherProvider: b_2
) : Cache {

    override val fileSystem: m_2 = fileSystem

    private val cache = DiskLruCache(fileSystem, directory, dispatcherProvider, maxSize)

    //region Cache
    // Entries are stored under the hex SHA-256 of the given key
    override fun edit(key: String): DiskCacheEditor? = cache.edit(i_2.a_2.c(key).c("SHA-256").e())?.let(::DiskCacheEditor)

    /**
     * Uses the same hashing as edit, so an entry written under a key is found under that key.
     */
    override fun get(key: String): DiskCacheSnapshot? = cache.get(i_2.a_2.c(key).c("SHA-256").e())?.let(::DiskCacheSnapshot)

    //endregion

    class DiskCacheSnapshot(private val snapshot: DiskLruCache.SnapshotEntry) : Cache.Snapshot {

        override fun close() {
            snapshot.close()
        }

        override fun edit(): DiskCacheEditor? {
            val diskLruCache = snapshot.diskLruCache
            val editor = synchronized(diskLruCache) {
                snapshot.close()
                diskLruCache.edit(snapshot.entry.key)
            }
            return editor?.let(::DiskCacheEditor)
        }

        override fun getData(): a0_2 {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[1]
        }

        override fun getMetadata(): a0_2 {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[0]
        }
    }

    class DiskCacheEditor(private val editor: DiskLruCache.Editor) {

        fun newData(): a0_2 = editor.newSink(1)

        fun newMetadata(): a0_2 = editor.newSink(0)

        fun abort() {
            editor.complete(false)
        }

        fun commit(): DiskCacheSnapshot? {
            val diskLruCache = editor.diskLruCache
            val snapshot = synchronized(diskLruCache) {
                editor.complete(true)
                diskLruCache.get(editor.entry.key)
            }
            return snapshot?.let(::DiskCacheSnapshot)
        }
    }
}
