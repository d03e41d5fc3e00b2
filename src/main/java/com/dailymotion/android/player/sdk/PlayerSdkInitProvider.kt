/*
 * Uses a ContentProvider only for its onCreate hook. onCreate stores the application context in
 * the companion object and launches a coroutine on the main dispatcher that passes it to b.a. All
 * of the provider's data methods throw, so the provider serves no content. If the context is null,
 * appContext stays unset and b.a is never called.
 */
package com.dailymotion.android.player.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import f1.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerSdkInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = this.context
        if (context != null) {
            appContext = context
            // The new scope is not tied to any lifecycle. launch returns at once, so onCreate
            // finishes before b.a runs.
            CoroutineScope(Dispatchers.Main).launch {
                b.a(appContext)
            }
        }
        // Returning true reports the provider as loaded, whether or not a context was available.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Every query, type lookup, insert, delete or update throws. Only onCreate does any work.
        throw Exception("unimplemented")
    }

    override fun getType(uri: Uri): String? {
        throw Exception("unimplemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw Exception("unimplemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw Exception("unimplemented")
    }

    companion object {
        /**
         * lateinit: any read before onCreate has stored a context throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        /**
         * Created once, when the companion object is first initialised, and shared by every use
         * through the class.
         */
        val b = e_2()
    }

}
