/*
 * Turns a tab's news DTOs into one display list in which NewsVO items are interleaved with ad
 * items and section markers. mapNews copies the tab into both the instance and the companion
 * currentTab, builds each item with buildNewsVO, lets the subclass finish it in bindNews, and
 * calls addExtraItems after items to place ads and markers. Placement comes from NewsCounter
 * objects that advanceCounter mutates in place. The ad and marker counters are shared with the
 * caller's tab, so repeated calls on the same tab keep consuming them, while the companion
 * pageCount keeps rising across calls and instances.
 */
package app.news

import android.net.Uri
import android.text.TextUtils

import app.analytics.isNullOrEmpty
import app.newsdetail.model.ExternalVideo
import app.newsdetail.model.NewsAdItem
import app.newsdetail.model.NewsCounter
import app.newsdetail.model.NewsVO
import app.newsdetail.model.SectionMarker
import app.share.KeyValueStore

import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.frontpage.ScoreboardVO
import es.braratra.sdosproject.data.dto.frontpage.SponsorshipVO
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO
import es.braratra.sdosproject.data.dto.news.SummaryDTO
import es.braratra.sdosproject.data.vo.news.TabVO

import com.cyratra.android.utils.b_2

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

import java.net.URI
import java.util.AbstractList
import java.util.LinkedList

abstract class NewsMapper {
  /**
   * Reset to 0 at the start of each mapNews call and only incremented by the marker after the
   * first item, so that marker always gets index 0.
   */
  protected var adCounter: Int = 0
  /**
   * Set by mapNews, so reading it in a subclass before the first mapNews call throws
   * UninitializedPropertyAccessException.
   */
  protected lateinit var currentTab: TabVO

  /**
   * Returns an empty LinkedList for null or empty input; otherwise an ArrayList whose first entry
   * is always the first news item.
   */
  fun mapNews(
    tab: TabVO,
    newsList: List<PieceOfNewsDTO>?,
    keyValueStore: KeyValueStore
  ): AbstractList<Any> {
    // Only the sub-tab and counter lists are copied here; the other fields still refer to the same
    // objects as the incoming tab.
    currentTab = TabVO().apply {
      id = tab.id
      name = tab.name
      title = tab.title
      url = tab.url
      type = tab.type
      color = tab.color
      id = tab.id
      sectionName = tab.sectionName
      tab.subTabs?.let { subTabs = ArrayList(it) }
      // The new sectionCounter is built from position, firstOffset, frequency and repetitions, so
      // advancing it does not touch the incoming tab's counter.
      tab.sectionCounter?.let { sectionCounter = NewsCounter(it.position, it.firstOffset, it.frequency, it.repetitions) }
      // The lists are new, but the NewsCounter objects inside them are the incoming tab's own, so
      // advanceCounter changes those originals.
      if (!tab.sectionMarkerCounters.isNullOrEmpty()) sectionMarkerCounters = ArrayList(tab.sectionMarkerCounters)
      if (!tab.adCounters.isNullOrEmpty()) adCounters = ArrayList(tab.adCounters)
      tab.slug?.let { slug = it }
      icon = tab.icon
    }
    // addExtraItems reads the companion field, so it must be set before any extra items are added
    // below.
    Companion.currentTab = currentTab

    adCounter = 0
    if (!newsList.isNullOrEmpty()) {
      val mviewmodelList = ArrayList<Any>(newsList.size)
      val firstNew = newsList.first()
      // True only when the tab type equals "frontpage" ignoring case; it is passed to buildNewsVO
      // as highlighted for every item, so each frontpage item takes the highlighted pretitle.
      val personalizedStyle =
        ("frontpage"
          .equals(tab.type, ignoreCase = true))
      // The tab position selects which ad and marker counters apply to this list.
      val p = tab.position
      mviewmodelList.add(
        buildNewsVO(tab, firstNew, personalizedStyle).also { newsVO ->
          bindNews(firstNew, true, newsVO)
        })
      // Frontpage lists may get an ad or marker right after the first item; other lists may only
      // get a section marker there, driven by the copied sectionCounter.
      if(personalizedStyle) {
        addExtraItems(mviewmodelList, p, keyValueStore)
      } else {
        // With firstOffset 2 and repetitions 1, this first call drops firstOffset to 1 and returns
        // true, so the marker follows the first item.
        if(advanceCounter(currentTab.sectionCounter)) {
          mviewmodelList.add(SectionMarker(currentTab.sectionName, adCounter++))
        }
      }
      // Every later item is followed by an extra-item check, whatever the tab type.
      for (i in 1 until newsList.size) {
        val newVo = buildNewsVO(tab, newsList[i], personalizedStyle)
        if (newVo.viewType !== NewsViewTypeEnum.FIRST_LEVEL_OPINION_NEWS_DETAIL) {
          newVo.viewType
        }
        val newsDTO = newsList[i]
        bindNews(newsDTO, false, newVo)
        mviewmodelList.add(newVo)
        addExtraItems(mviewmodelList, p, keyValueStore)
      }
      return mviewmodelList
    }
    return LinkedList()
  }

  /**
   * Called after buildNewsVO for each item; highlighted is true only for the first item of the
   * list.
   */
  protected abstract fun bindNews(dtoNew: PieceOfNewsDTO, highlighted: Boolean, newsVO: NewsVO)

  companion object {
    // Uses only the tab passed in, not the companion currentTab; mapNews passes its original tab
    // argument rather than the copy.
    fun buildNewsVO(
      currentTab: TabVO, dtoNew: PieceOfNewsDTO,
      highlighted: Boolean
    ): NewsVO {
      val newsVO = NewsVO()
      newsVO.title = dtoNew.getTitle()
      // titleFront, titleNews and titleSection each fall back to the plain title when their own
      // value is null or empty.
      if (!TextUtils.isEmpty(dtoNew.getTitleFront())) {
        newsVO.titleFront = dtoNew.getTitleFront()
      } else {
        newsVO.titleFront = dtoNew.getTitle()
      }
      if (!TextUtils.isEmpty(dtoNew.getTitleNews())) {
        newsVO.titleNews = dtoNew.getTitleNews()
      } else {
        newsVO.titleNews = dtoNew.getTitle()
      }
      if (!TextUtils.isEmpty(dtoNew.getTitleSection())) {
        newsVO.titleSection = dtoNew.getTitleSection()
      } else {
        newsVO.titleSection = dtoNew.getTitle()
      }
      newsVO.externalLink = dtoNew.getExternalLink()
      newsVO.outsideLink = dtoNew.getOutsideLink()
      newsVO.section = dtoNew.getSection()
      if (highlighted) {
        newsVO.preTitleSection = dtoNew.getHighlightedPreTitle()
      } else {
        newsVO.preTitleSection = dtoNew.getPreTitleSection()
      }
      newsVO.pretitleDetail = dtoNew.getPretitleDetail()
      newsVO.subtitleDetail = dtoNew.getSubtitleDetail()
      newsVO.portal = dtoNew.getPortal()
      newsVO.newsFormatEnum = dtoNew.getNewsFormat()
      // Copies the scoreboard into a view object; its sponsorship stays null when the DTO has
      // none.
      val scoreboardDTO = dtoNew.getScoreboard()
      var scoreboardVO: ScoreboardVO? = null
      if (scoreboardDTO != null) {
        scoreboardVO = ScoreboardVO()
        scoreboardVO.setId(scoreboardDTO.getId())
        scoreboardVO.setData(b_2.z(scoreboardDTO.getData()))
        scoreboardVO.setData(b_2.z(scoreboardDTO.getData()))
        scoreboardVO.setState(scoreboardDTO.getState())
        var sponsorshipVO: SponsorshipVO? = null
        val sponsorship = scoreboardDTO.getSponsorship()
        if (sponsorship != null) {
          sponsorshipVO = SponsorshipVO()
          sponsorshipVO.setImg(sponsorship.getImage())
          sponsorshipVO.setUrl(sponsorship.getUrl())
        }
        scoreboardVO.setSponsorship(sponsorshipVO)
      }
      newsVO.scoreboard = scoreboardVO
      val dtoTab = currentTab
      newsVO.currentTab = dtoTab
      newsVO.urlNews = dtoNew.getUrlNews()
      newsVO.setTypology(dtoNew.getTypology())
      newsVO.authorName = dtoNew.getAuthorName()
      newsVO.date = dtoNew.getDate()
      newsVO.authorIds = dtoNew.getAuthorIds()
      newsVO.setTags(dtoNew.getTags())
      newsVO.tagsId = dtoNew.getTagsId()
      newsVO.setAgrsIds(dtoNew.getAgrsIds())
      val dtoSummaries = dtoNew.summaries

      val voSummaries: MutableList<SummaryDTO> = ArrayList()

      val instagramPhotos: MutableList<String> = ArrayList()

      val stagramPhotos: MutableList<String> = ArrayList()

      val htmlClean = dtoNew.getBody()

      // Instagram ids are filled in only when both the body and the summaries are present.
      if (htmlClean != null) {
        if (dtoSummaries != null) {
          // Instagram summaries without id and url get the post ids linked in the body
          val doc: Document = Jsoup.parse(htmlClean)
          // Scans links inside Instagram embed blocks in the body HTML.
          val links: Elements = doc.select(".instagram-media a")


          for (link in links) {
            val href = link.attr("href")

            // Only hrefs containing both "/p/" and "instagram" qualify; a malformed href makes
            // URI.create throw out of buildNewsVO.
            if (href.contains("/p/") && href.contains("instagram")) {

              val path = URI.create(href).path
              // Everything after "/p/" is kept, so a path "/p/ABC/" yields "ABC/".
              val stagramPhoto = path.substringAfter("/p/")
              // Duplicate links are dropped while body order is kept.
              if (!stagramPhotos.contains(stagramPhoto)) {
                stagramPhotos.add(stagramPhoto)
              }
            }
          }
          for (summariesDTO in dtoSummaries) {

            // Each qualifying summary takes the first body photo not yet assigned, so the nth one
            // gets the nth distinct id; when summaries outnumber photos, the extra ones keep a
            // null id and url. The DTOs from dtoNew are changed in place.
            if (summariesDTO.id == null && summariesDTO.url == null && summariesDTO.subtype == "instagram" && summariesDTO.type == "social") {
              for (photo in stagramPhotos) {
                if (!instagramPhotos.contains(photo)) {

                  summariesDTO.id = photo
                  summariesDTO.url = "https://www.instagram.com/p/$photo"
                  instagramPhotos.add(photo)

                  break
                }
              }

              voSummaries.add(summariesDTO)
            } else {

              voSummaries.add(summariesDTO)
            }
          }
        }
      }
      // If either the body or the summaries are null, the DTO's list, possibly null, is passed
      // through unchanged.
      newsVO.setSummaries(if (htmlClean != null && dtoSummaries != null) voSummaries else dtoSummaries)
      newsVO.setNumSummaries(dtoNew.numSummaries)

      newsVO.setJumpToWeb(dtoNew.getJumpToWeb())

      // The image comes from the first source that has one: the main image of the first photo,
      // then that photo's plain image, then the first gallery album item, and last the multimedia
      // image, which supplies only the URL.
      dtoNew.getMultimedia()?.let { galleryAlbumDTO->
        newsVO.galleryAlbumDto = galleryAlbumDTO.getGalleryAlbum()
      if (galleryAlbumDTO.getPhotos() != null && !isNullOrEmpty(
          galleryAlbumDTO.getPhotos().getItems()
        )
        && galleryAlbumDTO.getPhotos().getItems().get(0).getMainImage() != null
      ) {
        newsVO.imageUrl =
          galleryAlbumDTO.getPhotos().getItems().get(0).getMainImage().getUrl()
        newsVO.imageCaption =
          galleryAlbumDTO.getPhotos().getItems().get(0).getMainImage().getCaption()
        newsVO.imageAuthor =
          galleryAlbumDTO.getPhotos().getItems().get(0).getMainImage().getAuthor()
        newsVO.imageAgency =
          galleryAlbumDTO.getPhotos().getItems().get(0).getMainImage().getAgency()
      } else if (galleryAlbumDTO.getPhotos() != null && !isNullOrEmpty(
          galleryAlbumDTO.getPhotos().getItems()
        )
        && galleryAlbumDTO.getPhotos().getItems().get(0).getImage() != null
      ) {
        newsVO.imageUrl =
          galleryAlbumDTO.getPhotos().getItems().get(0).getImage().getUrl()
        newsVO.imageCaption =
          galleryAlbumDTO.getPhotos().getItems().get(0).getImage().getCaption()
        newsVO.imageAuthor =
          galleryAlbumDTO.getPhotos().getItems().get(0).getImage().getAuthor()
        newsVO.imageAgency =
          galleryAlbumDTO.getPhotos().getItems().get(0).getImage().getAgency()
      } else if (galleryAlbumDTO.getGalleryAlbum() != null && !isNullOrEmpty(
          galleryAlbumDTO.getGalleryAlbum().getItems()
        )
        && galleryAlbumDTO.getGalleryAlbum().getItems().get(0).getUrl() != null
      ) {
        newsVO.imageUrl =
          galleryAlbumDTO.getGalleryAlbum().getItems().get(0).getUrl()
        newsVO.imageCaption =
          galleryAlbumDTO.getGalleryAlbum().getItems().get(0).getCaption()
        newsVO.imageAuthor =
          galleryAlbumDTO.getGalleryAlbum().getItems().get(0).getAuthor()
        newsVO.imageAgency =
          galleryAlbumDTO.getGalleryAlbum().getItems().get(0).getAgency()
      } else if (galleryAlbumDTO.getImage() != null) {
        newsVO.imageUrl = galleryAlbumDTO.getImage().getUrl()
      }
      }



      if (dtoNew.getVideoContent() != null) {
        // Only the first video item is used, and a null notShowSection becomes 0.
        if (dtoNew.getVideoContent()!= null && dtoNew.getVideoContent().getVideos()!= null && dtoNew.getVideoContent().getVideos().getItems() != null && !dtoNew.getVideoContent().getVideos().getItems().isEmpty()) {
          val videoNewsDTO =dtoNew.getVideoContent().getVideos().getItems().get(0)
          newsVO.videoUrl = videoNewsDTO.getUrl()
          newsVO.idBc = videoNewsDTO.getIdBc()
          newsVO.idExternal = videoNewsDTO.getIdExternal()
          newsVO.repositoryAccount = videoNewsDTO.getRepositoryAccount()
          newsVO.setNotShowSection(videoNewsDTO.getNotShowSection()?:0)

        }

      }

      if (dtoNew.getExternalVideo() != null) {
        val externalVideo = ExternalVideo()
        externalVideo.url = dtoNew.getExternalVideo().getUrl()
        externalVideo.type = dtoNew.getExternalVideo().getType()
        newsVO.externalVideo = externalVideo
      }
      // Items with an outside link get no body.
      if (newsVO.outsideLink == null) {
        newsVO.body = (htmlClean)
      }
      if (dtoNew.getCommentsUrl() != null) {
        // Drops the first character of the last path segment, so ".../comments/x123" gives "123";
        // this throws if the URL has no path segment or an empty last segment.
        newsVO.setCommentsId(Uri.parse(dtoNew.getCommentsUrl()).lastPathSegment!!.substring(1))
      }

      return newsVO
    }

    // Does nothing and returns false when the counter is null or its repetitions are 0. While
    // firstOffset is above 0 it is decremented and fires when it reaches 1; afterwards count fires
    // every frequency calls. Each firing uses up one repetition and resets count. With firstOffset
    // 3, frequency 2 and repetitions 2, it fires on calls 2 and 5: call 3 takes firstOffset to 0
    // without firing, and calls 4 and 5 raise count to 1 and then 2.
    fun advanceCounter(counterElement: NewsCounter?): Boolean {
      var yes = false
      if (counterElement != null && counterElement.repetitions > 0) {
        if (counterElement.firstOffset > 0) {
          counterElement.firstOffset--
          yes = counterElement.firstOffset == 1
        } else {
          counterElement.count++
          yes = counterElement.count == counterElement.frequency
        }
        if (yes) {
          counterElement.repetitions--
          counterElement.count = 0
        }
      }
      return yes
    }

    // Advances the first counter whose position matches; a null list or no match gives false, and
    // a null element throws, which addExtraItems swallows.
    fun advanceCounterFor(
      position: Int, counters: List<NewsCounter?>?
    ): Boolean {
      var counterElement: NewsCounter? = null
      if (counters != null) {
        for (counter in counters) {
          if (counter!!.position == position) {
            counterElement = counter
            break
          }
        }
      }
      return advanceCounter(counterElement)
    }

    // The ad is checked before the marker, so when both fire the ad comes first. Any exception is
    // swallowed, which can leave an ad added without its marker.
    fun addExtraItems(content: ArrayList<Any>, position: Int, keyValueStore: KeyValueStore) {
      try {
        if (advanceCounterFor(position, currentTab.adCounters)) {
          content.add(NewsAdItem(currentTab, keyValueStore))
        }
        if (advanceCounterFor(position, currentTab.sectionMarkerCounters)) {
          // The marker is numbered with the shared pageCount, which is then increased.
          content.add(SectionMarker(currentTab.sectionName, pageCount))
          pageCount++
        }
      } catch (ignore: Exception) {
      }
    }

    // mapNews sets this field to the same tab as the instance currentTab; addExtraItems reads this
    // one.
    protected var currentTab: TabVO = TabVO()
    // Shared by all NewsMapper instances and never reset in this class, so marker numbers keep
    // rising across mapNews calls.
    private var pageCount = 0
  }
}
