/*
 * Carries a tab's display, feed and ad-placement settings. fromTabs builds tabs from the menu's
 * SectionSubItemBo items: it numbers each tab by its place, recurses into nested items for
 * subTabs, and turns each ad position into a NewsCounter through counter and counters.
 * writeToParcel and the Parcel constructor must stay in lockstep. The 35 strings go as one array,
 * then four ints, then the counters as Serializable values, then three nested tab lists that reuse
 * CREATOR.
 */
package es.braratra.sdosproject.data.vo.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.data.AdsPositionsBo;
import app.data.SectionSubItemBo;
import app.newsdetail.model.CarouselVideosVO;
import app.newsdetail.model.NewsCounter;

/**
 * A tab of a cover or section: what it shows (type, template, data and view type, its feed URL
 * and scoreboard id), how it looks (title, colour, icon) and where its list gets ads, section
 * markers, banners and separators. Parcelled as a navigation argument and inside each news item.
 */
public class TabVO implements Parcelable {

    public String id;
    public String tabId;
    public String code;
    public String name;
    public String title;
    public String subtitle;
    public String label;
    public String description;
    public String saveName;
    public String value;
    public String slug;
    public String url;
    public String type;
    public String template;
    public String format;
    public String dataType;
    public String viewType;
    public String contentType;
    public String source;
    public String content;
    public String section;
    public String sectionId;
    public String sectionName;
    public String subsection;
    public String scoresId;
    public String round;
    public String detail;
    public String icon;
    public String image;
    public String link;
    public String parent;
    public String header;
    public String footer;
    public String adUnit;
    public String backgroundColor;
    public int color;
    /**
     * This is the tab's index among its siblings. fromTabs sets it to the number of tabs already
     * built, so the first tab is 0 and the second is 1.
     */
    public int position;
    /**
     * fromTabs copies this from the menu item's scoreboard update timer. It stays 0 unless
     * something sets it.
     */
    public int refreshInterval;
    /**
     * This starts as true for every constructor. Only unparcelling restores a written value, and
     * fromTabs leaves it at true.
     */
    public boolean scoreBoard = true;
    public NewsCounter sectionCounter;
    public List<NewsCounter> adCounters;
    public List<NewsCounter> sectionMarkerCounters;
    public List<NewsCounter> bannerPositions;
    public List<NewsCounter> separatorPositions;
    /**
     * subTabs, subsections and tabs are each parcelled with writeTypedList and read back through
     * CREATOR. A null list is written as absent and comes back as null.
     */
    public List<TabVO> subTabs;
    public List<TabVO> subsections;
    public List<TabVO> tabs;
    public List<Object> feeds;
    public List<CarouselVideosVO> videoCarousels;

    public TabVO() {
    }

    /**
     * fromTabs uses this constructor so that each tab records its own index.
     */
    public TabVO(int position) {
        this.position = position;
    }

    public TabVO(String title, String contentType, String source) {
        this.title = title;
        this.contentType = contentType;
        this.source = source;
    }

    public void setScoreBoard(boolean scoreBoard) {
        this.scoreBoard = scoreBoard;
    }

    public boolean getScoreBoard() {
        return scoreBoard;
    }

    /** The tabs of a section of the menu, in order: each ad position becomes a counter. */
    public static List<TabVO> fromTabs(List<SectionSubItemBo> items) {
        // A null input gives an empty, mutable list and not null. As a result, the recursive call
        // that fills subTabs always yields a list.
        List<TabVO> tabs = new ArrayList<>();
        if (items == null) {
            return tabs;
        }
        for (SectionSubItemBo item : items) {
            // tabs.size() before the add is this tab's zero-based index. For example, the third
            // item gets position 2.
            TabVO tab = new TabVO(tabs.size());
            tab.id = item.getId();
            tab.code = item.getContext();
            tab.section = item.getSection();
            tab.title = item.getTitle();
            tab.url = item.getUrl();
            tab.scoresId = item.getScoreboardUrl();
            tab.refreshInterval = item.getUpdateScoreboardsTimer();
            tab.viewType = item.getViewType();
            tab.dataType = item.getDataType();
            // getRectAds gives one position, which becomes a single NewsCounter or null. Each
            // front-page list gives one counter per entry, in the same order.
            tab.sectionCounter = counter(item.getRectAds());
            tab.adCounters = counters(item.getRectAdsFrontPage());
            tab.bannerPositions = counters(item.getRectAdsFrontPage());
            tab.separatorPositions = counters(item.getNativeAdsFrontPage());
            // The feeds are copied into a new list, so later changes to the tab's list do not
            // reach the item's list.
            tab.feeds = new ArrayList<>(item.getFeeds());
            // The recursion stops at an item whose nested items are null or empty. Each nested
            // level numbers its positions from 0 again.
            tab.subTabs = fromTabs(item.getItems());
            tabs.add(tab);
        }
        return tabs;
    }

    private static NewsCounter counter(AdsPositionsBo ads) {
        // Passes block, first ad, interval and maximum to the NewsCounter constructor in that
        // argument order. A null position gives a null counter.
        return ads == null ? null : new NewsCounter(ads.getBlock(), ads.getFirstAd(), ads.getIntervalAd(), ads.getMaxAd());
    }

    private static List<NewsCounter> counters(List<AdsPositionsBo> ads) {
        List<NewsCounter> counters = new ArrayList<>();
        // Each entry goes through counter, so a null entry becomes a null element. The result has
        // the same size and order as the input.
        for (AdsPositionsBo a : ads) {
            counters.add(counter(a));
        }
        return counters;
    }

    protected TabVO(Parcel in) {
        // Each field's index is its place in the array that writeToParcel builds. Adding or moving
        // a string field means changing both methods in the same way.
        String[] texts = in.createStringArray();
        id = texts[0]; tabId = texts[1]; code = texts[2]; name = texts[3]; title = texts[4];
        subtitle = texts[5]; label = texts[6]; description = texts[7]; saveName = texts[8];
        value = texts[9]; slug = texts[10]; url = texts[11]; type = texts[12]; template = texts[13];
        format = texts[14]; dataType = texts[15]; viewType = texts[16]; contentType = texts[17];
        source = texts[18]; content = texts[19]; section = texts[20]; sectionId = texts[21];
        sectionName = texts[22]; subsection = texts[23]; scoresId = texts[24]; round = texts[25];
        detail = texts[26]; icon = texts[27]; image = texts[28]; link = texts[29]; parent = texts[30];
        header = texts[31]; footer = texts[32]; adUnit = texts[33]; backgroundColor = texts[34];
        color = in.readInt();
        position = in.readInt();
        refreshInterval = in.readInt();
        // scoreBoard travels as 1 or 0, and any value other than 1 reads back as false.
        scoreBoard = in.readInt() == 1;
        // The counter travels through Java serialization, and a counter written as null reads back
        // as null.
        sectionCounter = (NewsCounter) in.readSerializable();
        adCounters = readCounters(in);
        sectionMarkerCounters = readCounters(in);
        bannerPositions = readCounters(in);
        separatorPositions = readCounters(in);
        // Nested tabs are rebuilt through this class's own CREATOR, so a tab tree of any depth
        // round-trips. The three lists are read in the order they are written.
        subTabs = in.createTypedArrayList(CREATOR);
        subsections = in.createTypedArrayList(CREATOR);
        tabs = in.createTypedArrayList(CREATOR);
    }

    @SuppressWarnings("unchecked")
    private static List<NewsCounter> readCounters(Parcel in) {
        // The cast is unchecked: whatever list was serialized is returned as a List<NewsCounter>.
        return (List<NewsCounter>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{id, tabId, code, name, title, subtitle, label, description,
                saveName, value, slug, url, type, template, format, dataType, viewType, contentType,
                source, content, section, sectionId, sectionName, subsection, scoresId, round, detail,
                icon, image, link, parent, header, footer, adUnit, backgroundColor});
        dest.writeInt(color);
        dest.writeInt(position);
        dest.writeInt(refreshInterval);
        dest.writeInt(scoreBoard ? 1 : 0);
        dest.writeSerializable(sectionCounter);
        // Each counter list is copied into an ArrayList before writing, because ArrayList is
        // Serializable and the declared List type need not be. A null list stays null, so
        // readCounters returns null for it.
        dest.writeSerializable(adCounters == null ? null : new ArrayList<>(adCounters));
        dest.writeSerializable(sectionMarkerCounters == null ? null : new ArrayList<>(sectionMarkerCounters));
        dest.writeSerializable(bannerPositions == null ? null : new ArrayList<>(bannerPositions));
        dest.writeSerializable(separatorPositions == null ? null : new ArrayList<>(separatorPositions));
        dest.writeTypedList(subTabs);
        dest.writeTypedList(subsections);
        dest.writeTypedList(tabs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabVO> CREATOR = new Creator<TabVO>() {
        @Override
        public TabVO createFromParcel(Parcel in) {
            return new TabVO(in);
        }

        @Override
        public TabVO[] newArray(int size) {
            return new TabVO[size];
        }
    };
}
