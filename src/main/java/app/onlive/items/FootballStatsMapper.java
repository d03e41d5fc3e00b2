/*
 * Builds the display item lists for a football match's stats screen from live info and stats
 * objects. Both builder methods append a title item, then a header with team names, ids and
 * scores, then one comparison row per statistic made by toIncomersItem, and end with an empty
 * NewsVO spacer. buildFootballStats reads a fixed set of named stats in a set order, while
 * buildFootballResultsStats walks whatever list the results object holds. The string resolver is
 * the only state, and it is used just for the title.
 */
package app.onlive.items;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoFootballDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsFromResultsDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.StatItemDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.StatOthersItemDTO;

import java.util.ArrayList;

import app.analytics.ConversionUtilsKt;
import app.interop.StringResolver;
import app.model3.LocationItem;
import app.model3.TeamHeaderModel;
import app.newsdetail.model.NewsVO;

public final class FootballStatsMapper {

    public final StringResolver resources;

    public FootballStatsMapper(final StringResolver resources) {
        this.resources = resources;
    }

    /**
     * Converts one stat into a comparison row. The labels show each side's value through toString,
     * and offsetX and offsetY hold each side's share of the total. With home 6 and away 2 the
     * shares are 6/8 = 0.75 and 0.25, and a zero total gives 0.5 to both so no division happens.
     * Values are truncated to int only for the shares, not for the labels.
     */
    public static LocationItem toIncomersItem(final StatItemDTO statItemDTO) {
        final LocationItem locationItem = new LocationItem(NewsViewTypeEnum.INFO_INCOMERS);
        locationItem.address = statItemDTO.getHomeValue().toString();
        locationItem.city = statItemDTO.getAwayValue().toString();
        locationItem.name = statItemDTO.getName();
        final float homeValue = statItemDTO.getHomeValue().intValue();
        final float awayValue = statItemDTO.getAwayValue().intValue();
        final float totalValue = homeValue + awayValue;
        locationItem.offsetX = totalValue == 0 ? 0.5f : homeValue / totalValue;
        locationItem.offsetY = totalValue == 0 ? 0.5f : awayValue / totalValue;
        return locationItem;
    }

    /**
     * The order of the add calls below fixes the row order on screen. Each named stat and the
     * others block are dereferenced directly, here or in toIncomersItem, so none can be null.
     */
    public final ArrayList buildFootballStats(final OnliveInfoFootballDTO infoJson, final OnLiveStatsDTO statsJsonDtos) {
        final ArrayList teamsInfo = new ArrayList();
        teamsInfo.add(ConversionUtilsKt.createTextItem(resources.getString(R.string.live_hatband_stats)));

        // Creamos la cabecera
        final TeamHeaderModel teamHeaderModel = new TeamHeaderModel(NewsViewTypeEnum.INFO_PREVIOUS_TEAM_HEADER);
        teamHeaderModel.nameHomeTeam = infoJson.getHomeTeam().getName();
        teamHeaderModel.idHomeTeam = infoJson.getHomeTeam().getId();
        teamHeaderModel.nameAwayTeam = infoJson.getAwayTeam().getName();
        teamHeaderModel.idAwayTeam = infoJson.getAwayTeam().getId();
        teamHeaderModel.goalsHomeTeam = infoJson.getHomeScore();
        teamHeaderModel.goalsAwayTeam = infoJson.getAwayScore();
        teamsInfo.add(teamHeaderModel);

        // Add footballStatsItems TEAM
        teamsInfo.add(toIncomersItem(statsJsonDtos.getPossession()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getShots()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getShotsOnTarget()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getShotsOffTarget()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getCorners()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getOffsides()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getFouls()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getYellowCards()));
        teamsInfo.add(toIncomersItem(statsJsonDtos.getRedCards()));

        // The second group of rows comes from a nested others object and follows the red cards
        // row.
        final StatOthersItemDTO statOthersItemDTO = statsJsonDtos.getOthers();
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getPasses()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getSuccessfulPasses()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getCrosses()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getClearances()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getBallRecoveries()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getTackles()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getDribbles()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getSaves()));
        teamsInfo.add(toIncomersItem(statOthersItemDTO.getDuelsWon()));


        // A trailing empty item closes the list as a spacer.
        final NewsVO newsVO = new NewsVO(NewsViewTypeEnum.EMPTY_ITEM);
        teamsInfo.add(newsVO);

        return teamsInfo;
    }

    /**
     * Unlike buildFootballStats, the rows here follow the order and count of the results list. An
     * empty list yields only the title, the header and the spacer.
     */
    public final ArrayList buildFootballResultsStats(final OnliveInfoFootballDTO infoJson, final OnLiveStatsFromResultsDTO statsJsonDtos) {
        final ArrayList teamsInfo = new ArrayList();
        teamsInfo.add(ConversionUtilsKt.createTextItem(resources.getString(R.string.live_hatband_stats)));

        // Creamos la cabecera
        final TeamHeaderModel teamHeaderModel = new TeamHeaderModel(NewsViewTypeEnum.INFO_PREVIOUS_TEAM_HEADER);
        teamHeaderModel.nameHomeTeam = infoJson.getHomeTeam().getName();
        teamHeaderModel.idHomeTeam = infoJson.getHomeTeam().getId();
        teamHeaderModel.nameAwayTeam = infoJson.getAwayTeam().getName();
        teamHeaderModel.idAwayTeam = infoJson.getAwayTeam().getId();
        teamHeaderModel.goalsHomeTeam = infoJson.getHomeScore();
        teamHeaderModel.goalsAwayTeam = infoJson.getAwayScore();
        teamsInfo.add(teamHeaderModel);

        // Add footballStatsItems TEAM
        for (final StatItemDTO item : statsJsonDtos.stats) {
            teamsInfo.add(toIncomersItem(item));
        }

        final NewsVO newsVO = new NewsVO(NewsViewTypeEnum.EMPTY_ITEM);
        teamsInfo.add(newsVO);

        return teamsInfo;
    }

}
