/*
 * Defines how navigation leaves the comments section for registering and logging in, with a
 * Factory creating one per Context.
 */
package es.braratra.comments.ui.navigator

import android.content.Context
import app.share.KeyValueStore

interface CommentsOutNavigator {

    interface Factory {
        fun create(context: Context): es.braratra.comments.ui.navigator.CommentsOutNavigator
    }

    fun register(identity: String, onRegister: KeyValueStore)
    fun login(identity: String, onLogin: KeyValueStore)
}
