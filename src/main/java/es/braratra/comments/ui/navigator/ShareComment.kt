@file:JvmName("ShareCommentKt")
package es.braratra.comments.ui.navigator

import android.app.Activity
import android.content.Intent

/**
 * Shares a comment as text ("user: message", the title alone when both are empty, with the title as subject) through the
 * system's chooser.
 */
fun shareComment(activity: Activity, title: String, userName: String, message: String) {
    val text = listOf(userName, message).filter { it.isNotEmpty() }.joinToString(": ").ifEmpty { title }
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(intent, title))
}
