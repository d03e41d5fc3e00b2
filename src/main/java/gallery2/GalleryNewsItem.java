/*
 * Maps a news item by setting the GALLERY view type on the given NewsVO; it differs from
 * GalleriesNewsItem only in the enum constant it picks.
 */
package gallery2;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO;

import app.news.NewsMapper;

import app.newsdetail.model.NewsVO;

public final class GalleryNewsItem extends NewsMapper {
    @Override
    public final void bindNews(PieceOfNewsDTO pieceOfNewsDTO, boolean z, NewsVO newsVO) {
        newsVO.setViewType(NewsViewTypeEnum.GALLERY);
    }
}
