package app.render3

import app.feed.items.FeedItem

/**
 * Only RssRender carries data; the other states are singletons without payload.
 */
sealed class RssRenderState {

    object RssIdle : RssRenderState()

    object RssLoading : RssRenderState()

    data class RssRender(val items: List<FeedItem>) : RssRenderState()

    object RssEmpty : RssRenderState()

    object RssError : RssRenderState()
}
