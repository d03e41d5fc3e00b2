/*
 * Builds the flat list of view items for one news tab's front page. `execute` downloads the front
 * page and sends the tab's build timestamp as an audio event. It then hands off to `videoRequest`,
 * and any failure in either step makes it return null. `videoRequest` fetches each configured
 * video carousel and removes pieces already shown as highlighted videos. It then walks the blocks
 * in order and appends a header, mapped news, carousel, banner, separator and a see-more link or
 * spacer. It also writes the shared static `NewsTabResolver.pageCount` and `currentTab` that the
 * mapping calls read.
 */
package app.frontpage

import android.text.TextUtils
import app.analytics.isNullOrEmpty
import app.data.TabDataTimeStampBo
import app.menu.MenuRepository
import app.model3.CountItem
import app.model3.SeeMoreNewsVO
import app.newsdetail.model.BannerVO
import app.newsdetail.model.CarouselVideosVO
import app.newsdetail.model.NewsVO
import app.newsdetail.model.NewsVideoVO
import app.newsdetail.model.SeparatorVO
import app.newsdetail.model.VideoCarouselVO
import app.news.NewsMapper
import app.news.NewsTabResolver
import app.util2.result
import es.braratra.comments.R
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.frontpage.FrontPageDTO
import es.braratra.sdosproject.data.dto.news.NewsDTO
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import audio.source.AudioSource
import api.WebServices
import news.model.NewsType
import textutils.toStoreName
import logging.Logger

class GetFrontPage(
    private val asWebServices: WebServices,
    private val audioSource: AudioSource,
    private val tabState: NewsTabResolver,
    private val frontPageRepository: MenuRepository
) {
    /**
     * Returns null when the front page can't be fetched, when the timestamp step throws, or when
     * building the list throws, so callers only ever see a complete list or null.
     */
    suspend fun execute(path: String, tabVO: TabVO): ResponseValue? {

        val responseDTO :FrontPageDTO = com.google.gson.internal.c.getValueOrNull(result("GetFrontPage", {
            asWebServices.getFrontPage(path)
        })) ?: return null

        //Envio el tabTimestamp
        try{
            // A `tsBuildDate` that isn't a whole number makes `toLong` throw, which aborts the
            // whole request with null.
            val tabTimeStamp    = TabDataTimeStampBo(tabVO.title, responseDTO.tsBuildDate.toLong())
            audioSource.sendAudioEvent(tabTimeStamp)
        }catch (e: Exception) {
            Logger.error(e)
            return null
        }

        // Errors thrown inside `videoRequest` land here, such as a missing menu item or an
        // out-of-range carousel position, and become a null result.
        return try {
            Logger.info("TIMESTAMP SAVENAME: ${tabVO.title} ${tabVO.saveName}")
            videoRequest(tabVO.videoCarousels, tabVO, responseDTO)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    suspend fun videoRequest(videosDetailsCarouselBlocks: List<CarouselVideosVO>?, tabVO: TabVO, responseDTO: FrontPageDTO): ResponseValue {

        //recogemos todos los pieces dentro de los bloques
        val listPieceOfNewsDTO = mutableListOf<PieceOfNewsDTO>()
        // Flattens every block's items, so the highlighted-video check below covers the whole page
        // and not one block.
        for (blockFrontPageDTO in responseDTO.blocks) {
            listPieceOfNewsDTO.addAll(blockFrontPageDTO.items)
        }

        //filtramos los pieces que sean video destacado blanco y guradamos sus ids
        val videoDestacadoPieces = mutableListOf<PieceOfNewsDTO>()
        for (pieceDTO in listPieceOfNewsDTO) {
            if (pieceDTO.type == NewsType.VIDEO_DESTACADO_BLANCO)
                videoDestacadoPieces.add(pieceDTO)
        }

        // Pieces with a null id are never excluded from carousels, because only non-null ids are
        // collected here.
        val idVideosDestacadosBlanco = mutableListOf<String>()
        for (destacadoPiece in videoDestacadoPieces) {
            val idDestacado = destacadoPiece.id
            if (idDestacado != null)
                idVideosDestacadosBlanco.add(idDestacado)
        }

        // The map keeps insertion order, so when two carousels name the same block the first one
        // configured wins in the lookup below.
        val videosListPieces = mutableMapOf<CarouselVideosVO?, NewsDTO?>()
        if (videosDetailsCarouselBlocks != null) {

            for (carouselVideoVO in videosDetailsCarouselBlocks) {

                // A carousel that fails to load is only logged and skipped, so the rest of the
                // page still builds without it.
                try {
                    val videoNewsDTO: NewsDTO? = com.google.gson.internal.c.getValueOrNull(result("GetFrontPage") {
                        asWebServices.getNews(carouselVideoVO.url)
                    })

                    if (videoNewsDTO != null) {
                        val tempArray = mutableListOf<PieceOfNewsDTO>()
                        for (pieceDTO in videoNewsDTO.items) {
                            // Drops carousel videos already on the page as highlighted pieces, so
                            // the same video isn't shown twice.
                            if (!idVideosDestacadosBlanco.contains(pieceDTO.id)) {
                                tempArray.add(pieceDTO)
                            }
                        }
                        videosListPieces[carouselVideoVO] = NewsDTO.withItems(videoNewsDTO, tempArray)
                    }
                } catch (e: java.lang.Exception) {
                    Logger.debug(e.toString())
                }

            }
        }


        // Keeps the id up to and including its last dash before converting it, for example
        // "sports-main" gives "sports-".
        val storeName = tabVO.id.substring(0, tabVO.id.lastIndexOf("-") + 1).toStoreName()

        val menuItem = frontPageRepository.findItem(storeName)

        val listNewsVO = mutableListOf<NewsVO>()

        NewsTabResolver.pageCount = 0
        // `menuItem!!` throws when no menu item matches the store name, and `execute` turns that
        // into null. The tab found by title and code becomes shared state for the mapper calls
        // below.
        NewsTabResolver.currentTab = menuItem!!.tabs
            .let(TabVO::fromTabs)
            .firstOrNull { it.title.equals(tabVO.title) && it.code.equals(tabVO.code) }

        if (!isNullOrEmpty(responseDTO.blocks)) {
            var separatorsCounter = 0

            for (index in responseDTO.blocks.indices) {

                val listNewsSingleBlock: MutableList<NewsVO> = ArrayList()

                // Positions are 1-based, so the first block reports position 1.
                NewsTabResolver.currentTab.position = index + 1

                val frontPageBlock = responseDTO.blocks[index]

                //Tag
                val tag = frontPageBlock.objectLink
                if (tag != null && !TextUtils.isEmpty(tag.title)) {
                    val newsVO = NewsVO(NewsViewTypeEnum.LIGHT_HAT_BAND)
                    newsVO.setTitleFront(tag.title)
                    listNewsSingleBlock.add(newsVO)
                }

                val currentTab = NewsTabResolver.currentTab
                //This method converts the piecesDTO to NewsVO
                listNewsSingleBlock.addAll(tabState.newsMapper.toNewsVOList(currentTab, frontPageBlock.items, tabState.fetcher))

                // Carousel `block` numbers are 1-based, so a carousel with block 3 attaches to
                // index 2.
                val videoDetailsList = videosListPieces.keys
                    .firstOrNull { video -> (video?.block?.minus(1)) == index }

                val videoNewsList = videosListPieces[videoDetailsList]

                if (videoDetailsList != null && videoNewsList != null) {
                    val videoDetailsItemsList = mutableListOf<NewsVideoVO>()

                    var counter = 0
                    // Takes the smaller of the carousel's limit and the videos it got, for example
                    // maxNumber 5 with 3 items gives 3 entries.
                    while (counter < videoDetailsList.maxNumber && counter < videoNewsList.items.size) {
                        val newsVideoVO = NewsMapper.buildNewsVO(tabVO, videoNewsList.items[counter], true)
                        newsVideoVO.setViewType(NewsViewTypeEnum.VIDEO_CAROUSEL)
                        videoDetailsItemsList.add(newsVideoVO)
                        counter++
                    }

                    val videoNewsVO = VideoCarouselVO(videoDetailsItemsList)
                    // `position` must lie between 0 and the block list's current size, or `add`
                    // throws and the whole page comes back null.
                    listNewsSingleBlock.add(videoDetailsList.position, videoNewsVO)
                }

                // Each flag is computed for this block index from the tab's position lists.
                val showBanner = NewsMapper.advanceCounterFor(index, currentTab.bannerPositions)
                val separatorNews = NewsMapper.advanceCounterFor(index, currentTab.separatorPositions)

                if (showBanner) {
                    listNewsSingleBlock.add(BannerVO(tabVO, tabState.fetcher))
                }

                if (separatorNews) {
                    // Separators are numbered across the whole page starting at 1, so the third
                    // one gets 3.
                    separatorsCounter += 1
                    listNewsSingleBlock.add(SeparatorVO(tabVO.code, separatorsCounter))
                }

                // Without a see-more link the block reads its last element, if there is one, to
                // pick the spacer colour.
                if (frontPageBlock.seeMoreLink != null) {
                    val seeMoreNewsVO = SeeMoreNewsVO(NewsViewTypeEnum.RELATED_NEWS_SEE_MORE)
                    seeMoreNewsVO.setUrlNews(frontPageBlock.seeMoreLink.url)
                    listNewsSingleBlock.add(seeMoreNewsVO)
                } else {
                    //Si el último elemento del bloque es una noticia 2º nivel de opinión,
                    //el elemento de espacio vacío usa el color white_two.
                    val index = if (NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS_FRONTPAGE
                            .equals(listNewsSingleBlock.lastOrNull()?.viewType)
                    ) R.color.white_two else R.color.white_fff
                    val countItem = CountItem(NewsViewTypeEnum.EMPTY_ITEM)
                    // The spacer stores a colour resource in `count`, and `native_bg` takes
                    // priority when a banner was added without a separator.
                    countItem.maxCount = 10
                    countItem.count = if (showBanner && !separatorNews) R.color.native_bg else index
                    listNewsSingleBlock.add(countItem)
                }

                listNewsVO.addAll(listNewsSingleBlock)
            }
        }

        // Blocks are concatenated in server order, each keeping the item order built above.
        return ResponseValue(listNewsVO)
    }

    data class ResponseValue(val newsVO: List<NewsVO>)
}
