package app.news.model;

/** Model for a news video article (subtype of {@link NewsArticle}). */
public final class NewsVideoArticle extends NewsArticle {

    public String videoUrl;
    public String videoId;
    /**
     * playable defaults to false. The video fields start null.
     */
    public boolean playable;
}
