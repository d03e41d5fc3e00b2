/*
 * Picks one related article for a live match and fills it in with data fetched from its feed.
 * buildRelatedNews filters the parent's related news by type, order and selected edition, keeping
 * the last match. It then requests the article URL through the API source with a blocking execute
 * call and lets the news tab resolver turn the response into items; the first of these supplies
 * title, subtitle, image and section. The result is either empty or the related item followed by a
 * gray spacer.
 */
package app.onlive.items;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.news.NewsDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.current.RelatedNewsDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;

import java.util.ArrayList;
import java.util.List;

import api.ApiDataSource;
import app.fetch.StringFetcher;
import app.interop.LinkUtils;
import app.model3.CountItem;
import app.model3.RelatedNewsItem;
import app.news.NewsTabResolver;
import app.newsdetail.model.NewsVO;
import app.share.KeyValueStore;
import live.LiveType;
import logging.Logger;

public final class RelatedNewsMapper {

    public final NewsTabResolver newsProcessor;
    public final StringFetcher tracker;

    public RelatedNewsMapper(final NewsTabResolver newsProcessor, final StringFetcher tracker) {
        this.newsProcessor = newsProcessor;
        this.tracker = tracker;
    }

    public final ArrayList buildRelatedNews(final ApiDataSource apiService, final OnliveInfoParentDTO parent, final boolean isPreview, final KeyValueStore pageState) {

        final ArrayList<Object> newsVOList = new ArrayList<>();
        // Preview mode looks for entries of type previa, otherwise cronica, and the type
        // comparison ignores case.
        final String tipoNoticiaRelacionada = isPreview ? "previa" : "cronica";

        if (parent.getRelatedNews() != null && parent.getRelatedNews().size() > 0) {
            final String editionId = pageState.getString("selected_edition_id");
            RelatedNewsItem relatedNewsVO = null;

            // Each qualifying entry overwrites relatedNewsVO, so when several qualify, the last
            // one in list order wins, whatever their order values.
            for (final RelatedNewsDTO relatedNewsDTO : parent.getRelatedNews()) {
                // An int order fails this check only when it equals Integer.MAX_VALUE.
                if (tipoNoticiaRelacionada.equalsIgnoreCase(relatedNewsDTO.getType())
                        && relatedNewsDTO.getOrder() < Integer.MAX_VALUE
                        && editionId.equalsIgnoreCase(relatedNewsDTO.getEditionId())) {
                    relatedNewsVO = new RelatedNewsItem(NewsViewTypeEnum.RELATED_NEWS);
                    relatedNewsVO.setUrlNews(relatedNewsDTO.getUrl());
                    if (tipoNoticiaRelacionada.equals("previa")) {
                        relatedNewsVO.liveType = LiveType.PRE_LIVE;
                    } else {
                        relatedNewsVO.liveType = LiveType.LIVE;
                    }
                }
            }

            if (relatedNewsVO != null) {
                newsVOList.add(relatedNewsVO);
            }
        }

        if (!newsVOList.isEmpty()) {
            // At this point the only element is the related item, which is read back as a NewsVO.
            final NewsVO newsVO = (NewsVO) newsVOList.get(0);

            final NewsTabResolver processor = newsProcessor;
            final StringFetcher stringTracker = tracker;

            // Any failure during the request or the parsing is logged, and the item is still
            // returned with whatever fields were set before the failure.
            try {
                final NewsDTO rssDTO = (NewsDTO) apiService.request(LinkUtils.cleanUrlPath(newsVO.getUrlNews())).execute().body;
                if (rssDTO != null) {
                    final TabVO tabVO = new TabVO();
                    tabVO.source = "rss";
                    tabVO.contentType = "news";
                    tabVO.title = rssDTO.getTitle();

                    final List newsFromProcessor = processor.buildItems(tabVO, rssDTO, pageState, stringTracker);

                    if (newsFromProcessor.size() > 0) {
                        final NewsVO noticia0 = (NewsVO) newsFromProcessor.get(0);
                        newsVO.setTitle(noticia0.getTitleFront());
                        newsVO.setSubtitleDetail(noticia0.getSubtitleDetail());
                        // The front title takes the fetched item's pre-title section, while the
                        // main title above takes the fetched item's front title.
                        newsVO.setTitleFront(noticia0.getPreTitleSection());
                        newsVO.setImageUrl(noticia0.getImageUrl());
                        newsVO.setImageCaption(noticia0.getImageCaption());
                        newsVO.setImageAuthor(noticia0.getImageAuthor());
                        newsVO.setImageAgency(noticia0.getImageAgency());
                        newsVO.setCurrentTab(tabVO);
                        newsVO.setSection(noticia0.getSection());
                        ((NewsVO) newsFromProcessor.get(0)).setViewType(NewsViewTypeEnum.RELATED_NEWS);
                    }
                }

            } catch (Exception ex) {
                Logger.instance.e(ex, "processor error", new Object[0]);
            }
            // Writing the same object back leaves index 0 as it was; the spacer is then appended
            // after it.
            newsVOList.set(0, newsVO);

            final CountItem item2 = new CountItem(NewsViewTypeEnum.EMPTY_GRAY_ITEM);
            // The gray spacer uses a maxCount of 20 and carries a color resource id in its count
            // field.
            item2.maxCount = 20;
            item2.count = R.color.white_fff;
            item2.enabled = true;
            newsVOList.add(item2);
        }
        return newsVOList;
    }

}
