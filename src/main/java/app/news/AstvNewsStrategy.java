/*
 * Gives every story in the videos tab the ASTV_NEWS view type, whatever the item holds or its
 * level.
 */
package app.news;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO;

import app.newsdetail.model.NewsVO;

public final class AstvNewsStrategy extends NewsMapper {
    @Override
    public final void bindNews(PieceOfNewsDTO item, boolean firstLevel, NewsVO news) {
        news.setViewType(NewsViewTypeEnum.ASTV_NEWS);
    }
}
