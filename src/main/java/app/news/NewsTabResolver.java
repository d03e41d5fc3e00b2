/*
 * Turns a tab and its NewsDTO into a list of display items by choosing a mapper from the tab's
 * type and format. Only rss or cms tabs are mapped. The format, matched without regard to case,
 * selects the injected front-page or opinion strategy or a new news, video or gallery mapper. Any
 * other type or format yields an empty LinkedList.
 */
package app.news;

import es.braratra.sdosproject.data.dto.news.NewsDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;

import java.util.AbstractList;
import java.util.LinkedList;

import app.fetch.StringFetcher;
import app.share.KeyValueStore;
import gallery2.GalleriesNewsItem;
import gallery2.GalleryNewsItem;

// Main dispatcher for news tabs
public final class NewsTabResolver {
    public final FrontpageStrategy frontpage;
    public final OpinionStrategy opinion;
    public static int pageCount;
    public static TabVO currentTab;
    public final KeyValueStore fetcher;

    public NewsTabResolver(FrontpageStrategy frontpageStrategy, OpinionStrategy opinionStrategy, KeyValueStore store) {
        this.frontpage = frontpageStrategy;
        this.opinion = opinionStrategy;
        this.fetcher = store;
    }

    /**
     * The store and configFetcher arguments are used for this call only; the fetcher argument goes
     * only to the NewsStrategy created for news and newstag.
     */
    public final AbstractList buildItems(TabVO tab, NewsDTO newsDTO, KeyValueStore store, StringFetcher configFetcher) {
        String type = tab.type;
        // The empty then-branch lets rss and cms fall through to the format checks, and every
        // other type returns an empty list at once.
        if ("rss".equalsIgnoreCase(type) || "cms".equalsIgnoreCase(type)) ;
        else {
            return new LinkedList();
        }
        String format = tab.format;
        if ("frontpage".equalsIgnoreCase(format)) {
            return frontpage.mapNews(tab, newsDTO.getItems(), store);
        } else if ("news".equalsIgnoreCase(format) || "newstag".equalsIgnoreCase(format)) {
            // A new NewsStrategy is built on each call so it uses this call's configFetcher, not
            // an instance held by the resolver.
            return new NewsStrategy(configFetcher).mapNews(tab, newsDTO.getItems(), store);
        } else if ("videos".equalsIgnoreCase(format)) {
            return new AstvNewsStrategy().mapNews(tab, newsDTO.getItems(), store);
        } else if ("opinion".equalsIgnoreCase(format)) {
            return opinion.mapNews(tab, newsDTO.getItems(), store);
        } else if ("gallery".equalsIgnoreCase(format)) {
            return new GalleryNewsItem().mapNews(tab, newsDTO.getItems(), store);
        } else if ("galleries".equalsIgnoreCase(format)) {
            return new GalleriesNewsItem().mapNews(tab, newsDTO.getItems(), store);
        }
        // An unknown or null format returns an empty list, and newsDTO is never read.
        return new LinkedList();
    }
}
