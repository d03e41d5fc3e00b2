package app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import java.util.List;

import app.newsdetail.model.NewsVO;

/** Model for the news list: flat items, grouped items and section items. */
public final class NewsFeed extends NewsVO {
    /** Creator that never restores an instance: it yields null and arrays of the requested size. */
    public static final Parcelable.Creator<NewsFeed> CREATOR = new Parcelable.Creator<NewsFeed>() {
        @Override
        public final NewsFeed createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public final NewsFeed[] newArray(int size) {
            // The array has the requested size.
            return new NewsFeed[size];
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
