/*
 * Chooses a view type for each front-page story. A scoreboard outranks every other rule, then the
 * reports section, then the news format's ordinal, which either picks a fixed layout or falls back
 * to assignMediaType. For the opinion format it also asks the StringFetcher for a value keyed by
 * the author and stores the answer as the image author.
 */
package app.news;

import androidx.core.util.Consumer;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO;

import app.analytics.ConversionUtilsKt;
import app.fetch.StringFetcher;
import app.interop.ConsumerContinuation;
import app.interop.ContinuationFactory;
import app.newsdetail.model.NewsVO;

public final class FrontpageStrategy extends NewsMapper {
    public final StringFetcher config;

    public FrontpageStrategy(StringFetcher configFetcher) {
        this.config = configFetcher;
    }

    @Override
    public final void bindNews(PieceOfNewsDTO item, boolean firstLevel, NewsVO news) {
        // A scoreboard decides alone: a media video with a non-empty URL gives SCOREBOARD_VIDEO,
        // anything else gives SCOREBOARD, and nothing below runs.
        if (news.getScoreboard() != null) {
            if (item.getMedia() != null && item.getMedia().getVideo() != null
                    && !ConversionUtilsKt.isNullOrEmpty(item.getMedia().getVideo().getUrl())) {
                news.setViewType(NewsViewTypeEnum.SCOREBOARD_VIDEO);
                return;
            } else {
                news.setViewType(NewsViewTypeEnum.SCOREBOARD);
                return;
            }
        }

        // A news already typed as a second-level opinion front-page item keeps that type and skips
        // the section and format rules.
        if (news.getViewType() == NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS_FRONTPAGE) {
            return;
        }

        // getSection() is dereferenced with no check, so the item must carry a section by this
        // point.
        if (item.getSection().equals("reportajes")) {
            news.setViewType(NewsViewTypeEnum.NEWS_REPORTS);
        } else {
            if (news.getNewsFormatEnum() == null) {
                assignMediaType(item, firstLevel, news);
            } else {
                // Branches on enum position: ordinals 0 and 2 use the media rule, 1 is opinion, 3
                // is a video or image headline, and 4 and 5 are galleries.
                switch (news.getNewsFormatEnum().ordinal()) {
                    case 0:
                    case 2:
                        assignMediaType(item, firstLevel, news);
                        break;

                    case 1:
                        String url = item.getAuthor();
                        news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_OPINION_NEWS
                                : NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS_FRONTPAGE);
                        // The view type is set before the fetch; whenever the fetcher calls this
                        // continuation, its string becomes the image author.
                        ConsumerContinuation continuation = ContinuationFactory.fromConsumer(
                                (Consumer<String>) n -> news.setImageAuthor(n)
                        );
                        config.fetch(url, continuation);
                        break;

                    case 3:
                        // Ignores firstLevel, so even a second-level item gets a FIRST_LEVEL type
                        // here.
                        if ((item.getMedia() != null && item.getMedia().getVideo() != null
                                && !ConversionUtilsKt.isNullOrEmpty(item.getMedia().getVideo().getUrl()))
                                || (item.getEmbeddedVideo() != null && item.getEmbeddedVideo().getUrl() != null)) {
                            news.setViewType(NewsViewTypeEnum.FIRST_LEVEL_VIDEO_NEWS);
                        } else {
                            news.setViewType(NewsViewTypeEnum.FIRST_LEVEL_IMAGE_NEWS);
                        }
                        break;

                    case 4:
                    case 5:
                        news.setViewType(NewsViewTypeEnum.FEATURED_GALLERY);
                        break;

                    default:
                        assignMediaType(item, firstLevel, news);
                        break;
                }
            }
        }
    }

    /**
     * A media video counts only with a non-empty URL, but an embedded video counts with any
     * non-null URL; for example, a second-level item with only an embedded URL gets
     * SECOND_LEVEL_VIDEO_NEWS.
     */
    public static void assignMediaType(PieceOfNewsDTO item, boolean firstLevel, NewsVO news) {
        boolean hasVideo = (item.getMedia() != null && item.getMedia().getVideo() != null
                && !ConversionUtilsKt.isNullOrEmpty(item.getMedia().getVideo().getUrl()))
                || (item.getEmbeddedVideo() != null && item.getEmbeddedVideo().getUrl() != null);

        if (hasVideo) {
            news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_VIDEO_NEWS
                    : NewsViewTypeEnum.SECOND_LEVEL_VIDEO_NEWS);
        } else {
            news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_IMAGE_NEWS
                    : NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS);
        }
    }
}
