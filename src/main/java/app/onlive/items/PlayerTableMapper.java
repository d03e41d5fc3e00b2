/*
 * Lays out a basketball box score as a table for the live player section. buildPlayerSection
 * creates a shared first column that starts with a score-and-minute header cell. It then calls
 * buildPlayerTable for home players and then for away players; each call appends name cells to
 * that shared column and returns four stat columns. The result is one feed item carrying the name
 * column plus the home and away stat columns, so the shared column lists home players before away
 * players.
 */
package app.onlive.items;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLivePlayerBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsBasketDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.interop.StringResolver;
import app.news.model.NewsArticle;
import app.news.model.NewsFeed;

public final class PlayerTableMapper {

    public final StringResolver resources;

    public PlayerTableMapper(final StringResolver resources) {
        this.resources = resources;
    }

    /**
     * Appends one name cell per player to linkedList and returns four parallel columns: points,
     * rebounds, assists and valuation. Each column starts with a highlighted heading cell, so
     * entry n+1 of each column belongs to the nth player visited. The pinned flag is copied into
     * each name cell's news field.
     */
    public final LinkedList buildPlayerTable(final LinkedList<NewsArticle> linkedList, final Collection<OnLivePlayerBasketDTO> players, final boolean pinned) {

        LinkedList<NewsArticle> columnPlayerPoints = new LinkedList<>();
        LinkedList<NewsArticle> columnPlayerRebounds = new LinkedList<>();
        LinkedList<NewsArticle> columnPlayerAssits = new LinkedList<>();
        LinkedList<NewsArticle> columnPlayerMinutes = new LinkedList<>();

        NewsArticle newsVO;

        newsVO = new NewsArticle();
        newsVO.highlighted = true;
        newsVO.title = resources.getString(R.string.pts);
        columnPlayerPoints.add(newsVO);

        newsVO = new NewsArticle();
        newsVO.highlighted = true;
        newsVO.title = resources.getString(R.string.r);
        columnPlayerRebounds.add(newsVO);

        newsVO = new NewsArticle();
        newsVO.highlighted = true;
        newsVO.title = resources.getString(R.string.a);
        columnPlayerAssits.add(newsVO);

        newsVO = new NewsArticle();
        newsVO.highlighted = true;
        newsVO.title = resources.getString(R.string.val);
        // This column holds each player's valuation under the val heading.
        columnPlayerMinutes.add(newsVO);

        for (final OnLivePlayerBasketDTO onLivePlayerBasketDTO : players) {

            final NewsArticle player1 = new NewsArticle();
            player1.imageUrl = onLivePlayerBasketDTO.getImage();
            player1.title = onLivePlayerBasketDTO.getName();
            player1.subtitle = onLivePlayerBasketDTO.getPosition();
            player1.news = pinned;

            linkedList.add(player1);

            final NewsArticle playerPointsNews = new NewsArticle();
            playerPointsNews.title = onLivePlayerBasketDTO.getPoints();
            columnPlayerPoints.add(playerPointsNews);

            final NewsArticle playerReboundsNews = new NewsArticle();
            // Rebounds are read as a nested total and converted with toString, while the other
            // stats are assigned directly. A null rebounds object or null total throws here.
            playerReboundsNews.title = onLivePlayerBasketDTO.getRebounds().getTotal().toString();
            columnPlayerRebounds.add(playerReboundsNews);

            final NewsArticle playerAssistsNews = new NewsArticle();
            playerAssistsNews.title = onLivePlayerBasketDTO.getAssists();
            columnPlayerAssits.add(playerAssistsNews);

            final NewsArticle playerMinutesNews = new NewsArticle();
            playerMinutesNews.title = onLivePlayerBasketDTO.getValuation();
            columnPlayerMinutes.add(playerMinutesNews);
        }

        LinkedList<LinkedList<NewsArticle>> linkedLists = new LinkedList<>();
        linkedLists.add(columnPlayerPoints);
        linkedLists.add(columnPlayerRebounds);
        linkedLists.add(columnPlayerAssits);
        linkedLists.add(columnPlayerMinutes);

        // The return type is a raw LinkedList, which lets buildPlayerSection store the result in a
        // List of LinkedList.
        return linkedLists;
    }

    public final ArrayList buildPlayerSection(final OnliveInfoBasketDTO infoBasketDTO, final OnLiveStatsBasketDTO statsBasketDTO) {
        final ArrayList teamsSection = new ArrayList<>();
        // Empty lists are used when a side has no players map, so the feed item never gets null
        // stat columns.
        List<LinkedList> linkedListsHome = Collections.emptyList();
        List<LinkedList> linkedListsAway = Collections.emptyList();

        final LinkedList<NewsArticle> linkedListNamePlayer = new LinkedList<>();
        // The header cell of the shared column holds the home score in title, the away score in
        // description and the min label as subtitle.
        final NewsArticle minuteVO = new NewsArticle();
        minuteVO.title = infoBasketDTO.getHomeScore();
        minuteVO.description = infoBasketDTO.getAwayScore();
        minuteVO.news = true;
        minuteVO.subtitle = resources.getString(R.string.min);
        minuteVO.highlighted = true;
        linkedListNamePlayer.add(minuteVO);

        // With no players object the section is returned empty, without even the header cell.
        if (statsBasketDTO.getPlayers() != null) {

            if (statsBasketDTO.getPlayers().getHomePlayers() != null) {
                linkedListsHome = buildPlayerTable(linkedListNamePlayer, statsBasketDTO.getPlayers().getHomePlayers().values(), false);
            }


            if (statsBasketDTO.getPlayers().getAwayPlayers() != null) {
                // Away players are passed with pinned set to true and home players with false,
                // which marks each name cell's side in the shared column.
                linkedListsAway = buildPlayerTable(linkedListNamePlayer, statsBasketDTO.getPlayers().getAwayPlayers().values(), true);
            }

            final NewsFeed newsFeed = new NewsFeed(NewsViewTypeEnum.CLASIFICATION);
            newsFeed.items = linkedListNamePlayer;
            newsFeed.groupedItems = linkedListsHome;
            newsFeed.sectionItems = linkedListsAway;
            teamsSection.add(newsFeed);
        }
        return teamsSection;
    }

}
