/*
 * Gives every story in an opinion tab the first- or second-level opinion view type. It then asks
 * the StringFetcher for a value keyed by the item's author, and the value it delivers is stored on
 * the news as the image author.
 */
package app.news;

import androidx.core.util.Consumer;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.news.PieceOfNewsDTO;

import app.fetch.StringFetcher;
import app.interop.ConsumerContinuation;
import app.interop.ContinuationFactory;
import app.newsdetail.model.NewsVO;

public final class OpinionStrategy extends NewsMapper {
    public final StringFetcher config;

    public OpinionStrategy(StringFetcher configFetcher) {
        this.config = configFetcher;
    }

    @Override
    public final void bindNews(PieceOfNewsDTO item, boolean firstLevel, NewsVO news) {
        news.setViewType(firstLevel ? NewsViewTypeEnum.FIRST_LEVEL_OPINION_NEWS
                : NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS);

        // The view type is set before the fetch, so the item keeps its type even if the fetcher
        // never calls the continuation.
        String url = item.getAuthor();
        ConsumerContinuation continuation = ContinuationFactory.fromConsumer(
                (Consumer<String>) n -> news.setImageAuthor(n)
        );
        this.config.fetch(url, continuation);
    }
}
