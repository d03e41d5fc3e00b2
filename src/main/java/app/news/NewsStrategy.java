/*
 * Types a story for news and news-tag tabs in a fixed order of checks: video first, then an
 * opinion URL, then image. Only the opinion branch calls the StringFetcher, and its answer fills
 * the image author.
 */
package app.news;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO;

import app.analytics.ConversionUtilsKt;
import app.fetch.StringFetcher;
import app.interop.ConsumerContinuation;
import app.interop.ContinuationFactory;
import app.newsdetail.model.NewsVO;

public final class NewsStrategy extends NewsMapper {
    public final StringFetcher config;

    public NewsStrategy(StringFetcher configFetcher) {
        this.config = configFetcher;
    }

    @Override
    public final void bindNews(PieceOfNewsDTO item, boolean firstLevel, NewsVO news) {
        // A media video needs a non-empty URL, while an embedded video needs only a non-null one;
        // a video wins even if the URL contains /opinion/.
        if (
                (item.getMedia() != null && item.getMedia().getVideo() != null
                        && !ConversionUtilsKt.isNullOrEmpty(item.getMedia().getVideo().getUrl())) || (item
                        .getEmbeddedVideo() != null && item.getEmbeddedVideo().getUrl() != null)) {
            news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_VIDEO_NEWS
                    : NewsViewTypeEnum.SECOND_LEVEL_VIDEO_NEWS);
        } else if (!TextUtils.isEmpty(item.getUrl()) && item.getUrl().contains("/opinion/")) {
            // Matches the substring "/opinion/" anywhere in the item URL, path or otherwise.
            news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_OPINION_NEWS
                    : NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS);
            // The author string is the fetch key, and the value the fetcher passes back is stored
            // as the image author.
            String url = item.getAuthor();
            ConsumerContinuation continuation = ContinuationFactory.fromConsumer(
                    (Consumer<String>) n -> news.setImageAuthor(n)
            );
            config.fetch(url, continuation);
        } else {
            news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_IMAGE_NEWS
                    : NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS);
        }
    }
}
