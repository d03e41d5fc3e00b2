/*
 * Exposes the factory that creates outgoing comment navigators for a given Context.
 */
package es.braratra.comments.ui.navigator

interface CommentsOutNavigatorComponent {

    fun commentsNavigatorFactory(): CommentsOutNavigator.Factory

}
