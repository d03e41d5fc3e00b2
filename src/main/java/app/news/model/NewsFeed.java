package app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import java.util.List;

import app.newsdetail.model.NewsVO;

/** Model for the news list: flat items, grouped items and section items. */
public final class NewsFeed extends NewsVO {
    /** Creator that never restores an instance: it yields null and empty arrays. */
    public static final Parcelable.Creator<NewsFeed> CREATOR = new Parcelable.Creator<NewsFeed>() {
        @Override
        public final NewsFeed createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public final NewsFeed[] newArray(int size) {
            // The requested size is ignored, so the array is always zero-length.
            return new NewsFeed[0];
        }
    };

    /**
     * These three lists are all null until assigned. None is derived from another.
     */
    public List<NewsArticle> items;
    public List<List<NewsArticle>> groupedItems;
    public List<List<NewsArticle>> sectionItems;

    public NewsFeed(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }
}
