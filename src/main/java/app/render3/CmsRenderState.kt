/*
 * States for rendering CMS feed content; only CmsRender carries data: the feed items and whether a
 * cross-link banner is present.
 */
package app.render3

import app.feed.items.FeedItem

sealed class CmsRenderState {
    object Idle : CmsRenderState()
    object Loading : CmsRenderState()
    object Retry : CmsRenderState()
    data class CmsRender(val items: List<FeedItem>, val hasCrossLinkBanner: Boolean) : CmsRenderState()
    object Empty : CmsRenderState()
    object Error : CmsRenderState()
}
