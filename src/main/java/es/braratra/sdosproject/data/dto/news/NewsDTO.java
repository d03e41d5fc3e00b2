package es.braratra.sdosproject.data.dto.news;

import java.util.List;

/**
 * A news feed (a section, tag or video list, or one news item's detail) as the feeds give it: its
 * items and the time stamp of the build.
 */
public class NewsDTO {

    private List<PieceOfNewsDTO> items;

    private long timeStamp;

    public List<PieceOfNewsDTO> getItems() {
        return items;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /** A copy of the feed holding the given items instead of its own. */
    public static NewsDTO withItems(NewsDTO news, List<PieceOfNewsDTO> items) {
        NewsDTO copy = new NewsDTO();
        copy.timeStamp = news.timeStamp;
        copy.items = items;
        return copy;
    }
}
