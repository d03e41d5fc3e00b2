/*
 * Adds public, mutable live-event fields to a news item: a lap, four info strings, labeled
 * entries, podium items, a title, an id and a status. The constructor sets only the view type.
 */
package app.newsdetail.model;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.LapDTO;
import live.LiveStatus;

import java.util.List;

public final class LiveNewsVO extends NewsVO {

    public LapDTO lap;
    public StringQuad liveInfo;
    public List<LabeledValue> liveEntries;
    public List<PodiumItem> liveItems;
    public String liveTitle;
    public String liveId;
    public LiveStatus liveStatus;

    public LiveNewsVO(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }
}
