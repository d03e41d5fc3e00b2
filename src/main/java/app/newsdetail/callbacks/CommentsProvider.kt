/*
 * Exposes a nullable navigator companion object as the comments callbacks.
 */
package app.newsdetail.callbacks

import app.navigation6.AppNavigator2

interface CommentsProvider {
    val commentsCallbacks: AppNavigator2.Companion?
}
