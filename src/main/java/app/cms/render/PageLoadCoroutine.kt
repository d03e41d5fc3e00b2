/*
 * Builds the page's feed list from the repository's section flow and publishes it. Each emission
 * whose order differs from lastUpdateTime resets state and fills mainItems by subsection type:
 * opinion cards, or mapped elements with ad slots. A video carousel saved by loadVideoCarousel,
 * through carouselItem and cardCount, is then put back. Sponsorship and promo pill settings come
 * from remote config, and a footer banner is prepended. The list is then published before audio,
 * news story and video checks start. An emission with an unchanged order only sets the UI to Idle,
 * and an empty result keeps it in Loading.
 */
package app.cms.render

import androidx.lifecycle.viewModelScope
import app.sports.model.CmsElementBO
import app.sports.model.CmsParentBO
import com.squareup.moshi.Moshi
import config.FeatureFlags
import es.braratra.newscover.data.dto.promopill.PromoPillDTO
import es.braratra.newscover.data.dto.sponsorship.ScoreSponsorshipDTO
import es.braratra.value.vo.SubSectionVO
import app.feed.items.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import promopill.PromoPillBO
import app.model.SubSectionType
import app.score.ScoreSponsorshipBO
import app.render3.CmsRenderState
import java.util.ConcurrentModificationException

internal suspend fun CMSRenderViewModel.pageLoad(subSection: SubSectionVO, sectionId: String) {
    selectedTeam = getSectionBO(subSection)

    // The receiver's own subSection property, not the parameter, picks the source: a frontpage
    // uses the repository's local items, other pages only the current item, giving an empty list
    // when there is none.
    val elements =
        if (this@pageLoad.subSection?.type == SubSectionType.FRONTPAGE) newsStoriesRepository.getLocalItems() else listOfNotNull(
            newsStoriesRepository.getCurrentItem()
        )
    val carouselVideos = selectedTeam?.carouselVideos
    val carouselStories = selectedTeam?.carouselStories

    newsStoriesRepository.saveSections(
        sectionId,
        elements,
        carouselVideos.orEmpty(),
        carouselStories.orEmpty()
    )
        .catch { throwable ->
            uiState.postValue(CmsRenderState.Loading)
            resetState()
            Logger.logException(throwable)
        }.collect { parent: CmsParentBO ->
            if (lastUpdateTime != parent.order) {
                // Storing the order first means a later emission with the same order takes the
                // else branch at the end, which posts Idle instead of rebuilding.
                lastUpdateTime = parent.order

                items = parent.elements
                currentFilter = parent.label
                resetState()
                // The parameter's type picks the layout here, while the frontpage checks further
                // down read the receiver's subSection property; these are separate values.
                when (subSection.type) {
                    SubSectionType.FRONTPAGE -> {
                        mainItems.addAll(mapCoverElements(parent))
                    }
                    SubSectionType.OPINION -> {
                        val temp = ArrayList<FeedItem>()
                        Logger.tree.debug("DIGEST OPINION ELEMENTS $items")
                        // Only cover asset elements become cards, and the index is the position in
                        // the whole element list. So the big card appears only when element 0 is a
                        // cover asset: for [title, asset, asset] both assets become mini cards
                        // with ids "1" and "2".
                        parent.elements.forEachIndexed { index, coverNew ->
                            if (coverNew is CmsElementBO.CoverNewBO.CoverAssetElementBO) {
                                if (index == 0) {
                                    temp.add(
                                        FeedItem.OpinionBigNew(
                                            index.toString(),
                                            coverNew.authorPhoto.orEmpty(),
                                            coverNew.author.joinToString(", ") { author ->
                                                author.name
                                            },
                                            coverNew.headLinesBo.title,
                                            index,
                                            coverNew.newUri,
                                            isInternalContent = coverNew.isInternalContent
                                        )
                                    )
                                } else {
                                    temp.add(
                                        FeedItem.OpinionMiniCoverBody(
                                            index.toString(),
                                            coverNew.authorPhoto.orEmpty(),
                                            coverNew.author.joinToString(", ") { author ->
                                                author.name
                                            },
                                            coverNew.headLinesBo.title,
                                            index,
                                            coverNew.newUri
                                        )
                                    )
                                }
                            }
                        }

                        mainItems.addAll(temp)
                    }

                    else -> {
                        Logger.tree.debug("ELEMENTS $items")
                        val mapToListFeed = ArrayList<FeedItem>()
                        // previous and next are null at the ends of the list, which the title
                        // checks below rely on.
                        items.forEachIndexed { i: Int, it: CmsElementBO ->
                            val previous: CmsElementBO? = items.getOrNull(i - 1)
                            val next: CmsElementBO? = items.getOrNull(i + 1)
                            when (it) {
                                is CmsElementBO.ElementListBO -> {
                                    // Element lists produce no feed item; on a frontpage the last
                                    // one seen becomes the footer cross-link banner, mapping each
                                    // photo's channel to its image uri, with a later photo
                                    // replacing an earlier one of the same channel.
                                    if (this@pageLoad.subSection?.type == SubSectionType.FRONTPAGE) {
                                        footerItem = FeedItem.CrossLinkBanner(url = it.label,
                                            images = it.elements.associate { photo -> photo.properties?.channel.orEmpty() to photo.image.uri.orEmpty() })
                                    }
                                }

                                else -> {
                                    if (this@pageLoad.subSection?.type == SubSectionType.FRONTPAGE) {
                                        // On a frontpage these take the cover mapping: the first
                                        // element, every element while items are not yet loaded,
                                        // and a non-title element right after a section title.
                                        if (i != 0 && itemsWereLoaded() && (previous !is CmsElementBO.SectionTitleBO || it is CmsElementBO.SectionTitleBO)) {
                                            // An asset flagged as first new also takes the cover
                                            // mapping, even in the middle of the list.
                                            if (it !is CmsElementBO.CoverNewBO.CoverAssetElementBO || !(it as CmsElementBO.CoverNewBO.CoverAssetElementBO).isFirstNew) {
                                                // A section title is kept only when a non-title
                                                // element follows it, so a title that is last or
                                                // directly followed by another title is dropped.
                                                if (it !is CmsElementBO.SectionTitleBO || next !is CmsElementBO.SectionTitleBO && next != null) {
                                                    mapToListFeed.addAll(
                                                        it.itemToFeedItems(
                                                            i,
                                                            elements,
                                                            carouselVideos,
                                                            carouselStories
                                                        )
                                                    )
                                                }
                                            } else {
                                                mapToListFeed.addAll(it.coverItemToFeedItems(i))
                                            }
                                        } else {
                                            mapToListFeed.addAll(it.coverItemToFeedItems(i))
                                        }
                                    } else {
                                        // Pages other than the frontpage use the cover mapping
                                        // only for the first element.
                                        mapToListFeed.addAll(
                                            if (i == 0) it.coverItemToFeedItems(
                                                i
                                            ) else it.itemToFeedItems(
                                                i,
                                                elements,
                                                carouselVideos,
                                                carouselStories
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        var feedItems: List<FeedItem> = mapToListFeed
                        // Ads are inserted only when the mapping produced no ad item of its own.
                        if (feedItems.none { it: FeedItem -> it is FeedItem.RobaAd }) {
                            var index = 0
                            val ads = selectedTeam?.rectAds
                            if (ads != null) {
                                // Positions are 1-based: an ad goes before the item at firstAd and
                                // before every intervalAd-th item after it, up to maxAd ads. With
                                // firstAd 3, intervalAd 4 and maxAd 2, ads ad-0 and ad-1 precede
                                // items 3 and 7, and item 11 gets none.
                                feedItems = feedItems.flatMapIndexed { i, item ->
                                    val position = i + 1
                                    val isFirstAdPosition = position == ads.firstAd
                                    if (index < ads.maxAd &&
                                        (isFirstAdPosition || (position - ads.firstAd) % ads.intervalAd == 0 && position > ads.firstAd)
                                    ) {
                                        // Post-increment gives this ad the current count as id
                                        // suffix and position, then advances the count checked
                                        // against maxAd.
                                        val currentAdIndex = index++
                                        listOf(FeedItem.RobaAd(
                                            id = "ad-$currentAdIndex",
                                            contentUrl = this.subSection?.url,
                                            itemSection = this.subSection?.section,
                                            itemPosition = currentAdIndex
                                        ), item)
                                    } else {
                                        listOf(item)
                                    }
                                }
                            }
                        }
                        mainItems.addAll(feedItems)
                    }
                }

                if (mainItems.isNotEmpty()) {
                    // Put the video carousel back at its last position when it is missing
                    runCatching {
                        // When the rebuilt list lacks a CarousselVideo, the saved carousel goes
                        // back at cardCount, or at the end once the list has cardCount items or
                        // fewer; runCatching swallows any exception here.
                        if (mainItems.toList().indexOfFirst { it is FeedItem.CarousselVideo } < 0) {
                            carouselItem?.let {
                                if (cardCount < mainItems.size) {
                                    mainItems.add(cardCount, it)
                                } else {
                                    mainItems.add(it)
                                }
                            }
                        }
                    }

                    // An empty or unparsable sponsorships value, or one without
                    // frontScoresFootball, falls back to a default ScoreSponsorshipBO.
                    sponsorship = FeatureFlags.config
                        .getString("sponsorships")
                        .takeIf { it.isNotEmpty() }
                        ?.run {
                            runCatching {
                                Moshi.Builder().build().adapter(ScoreSponsorshipDTO::class.java)
                                    .fromJson(this)
                            }.getOrNull()
                        }?.frontScoresFootball?.let {
                            ScoreSponsorshipBO(
                                imageUrl = it.bannerUrl.orEmpty(),
                                enabled = it.show.toBoolean()
                            )
                        } ?: ScoreSponsorshipBO()


                    // INTEGRACIÓN PROMO PILLS
                    if (subSection.type != SubSectionType.VIDEOS &&
                        this@pageLoad.subSection?.type == SubSectionType.FRONTPAGE &&
                        sessionData.getString("selected_edition_id").equals("es", ignoreCase = true) &&
                        mainItems.isNotEmpty() &&
                        mainItems.size >= 8
                    ) {
                        // The pill is only tried when the parameter type is not videos, the
                        // receiver's subsection is a frontpage, the selected edition is es and at
                        // least eight items exist; a parse failure yields null and skips it.
                        val remoteJson: String? = FeatureFlags.config.getString("promo_pill")
                        val adapter =
                            Moshi.Builder().build().adapter(PromoPillDTO::class.java)

                        val promoPillDTO = runCatching {
                            (adapter.fromJson(remoteJson))
                        }.getOrElse { null }
                        val promoPillBO = promoPillDTO?.let {
                            PromoPillBO(
                                imageUrl = it.imageUrl,
                                imageAltUrl = it.imageAltUrl,
                                imageWidth = it.imageWidth,
                                imageHeight = it.imageHeight,
                                targetUrl = it.targetUrl,
                                enabled = it.enabled.toBoolean(),
                                position = it.position
                            )
                        }

                        if (promoPillBO != null) {
                            // position is an index into mainItems and must be below its size. With
                            // position 5 and 10 items the pill becomes the sixth item, then moves
                            // to index 6 when the footer is prepended.
                            if (promoPillBO.enabled && mainItems.size > promoPillBO.position) {
                                mainItems.add(
                                    index = promoPillBO.position,
                                    element = FeedItem.PromoPill(
                                        id = "promoPillPosition-${promoPillBO.position}-\$1",
                                        target_url = promoPillBO.targetUrl,
                                        image_url = promoPillBO.imageUrl,
                                        image_alt_url = promoPillBO.imageAltUrl,
                                        image_height = promoPillBO.imageHeight,
                                        image_width = promoPillBO.imageWidth,
                                        itemSection = this@pageLoad.subSection?.section
                                    )
                                )
                            }
                        }
                    }
                    // Fin integración

                    footerItem?.let { mainItems.add(0, it) }
                    // Publishing comes only after the ads, pill and footer have been placed, so
                    // the published list is complete.
                    publishItems()
                    loadAudios()

                    // News stories load on the IO dispatcher without being awaited, so the video
                    // checks start while they may still be running.
                    viewModelScope.launch(Dispatchers.IO) {
                        loadNewsStories()
                    }
                    // A ConcurrentModificationException from the video checks is logged rather
                    // than ending the collection, so later emissions are still handled.
                    try {
                        startVideoChecks(mainItems)
                    } catch (exception: ConcurrentModificationException) {
                        Logger.logException(exception)
                    }
                } else {
                    uiState.postValue(CmsRenderState.Loading)
                }
            } else {
                Logger.tree.debug("Nothing to reload")
                uiState.postValue(CmsRenderState.Idle)
            }
        }
}
