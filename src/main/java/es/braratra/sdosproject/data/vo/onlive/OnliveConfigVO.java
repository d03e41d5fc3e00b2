package es.braratra.sdosproject.data.vo.onlive;

import java.io.Serializable;

import es.braratra.sdosproject.data.dto.results.PartTimeDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;

/**
 * What the live screen opens: the sport, the live feed's URL, the event and its teams, the tab it
 * was opened from and the competition. The live screen fills id, sportId and title once loaded.
 */
public class OnliveConfigVO implements Serializable {

    public String sport;
    public String url;
    public String eventId;
    public String homeTeamId;
    public String awayTeamId;
    public String homeTeamName;
    public String awayTeamName;
    public TabVO tab;
    public String competitionId;
    public PartTimeDTO partTime;
    public String id;
    public String sportId;
    public String title;

    public OnliveConfigVO(String sport, String url, String eventId, String homeTeamId, String awayTeamId,
                          String homeTeamName, String awayTeamName, TabVO tab, String competitionId) {
        this.sport = sport;
        this.url = url;
        this.eventId = eventId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.tab = tab;
        this.competitionId = competitionId;
    }

    public OnliveConfigVO(String sport, String url, String eventId, TabVO tab, String competitionId, PartTimeDTO partTime) {
        this(sport, url, eventId, "", "", "", "", tab, competitionId);
        this.partTime = partTime;
    }
}
