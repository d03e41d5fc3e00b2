// Stand-in for a session-store helper the shipped build merged into this library package (no
// compose-runtime is used): a(store, key) is the list the store keeps under the key, or null.
package androidx.compose.runtime

import app.share.KeyValueStore

object e_2 {
    @JvmStatic
    fun a(store: KeyValueStore, key: String): Any? = store.getObject(ArrayList::class.java, key)
}
