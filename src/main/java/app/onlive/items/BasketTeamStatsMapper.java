/*
 * Turns a live basketball match's info and stats objects into an ordered list of display items for
 * a team-stats screen. buildTeamStats appends these items in order: a title, a header with both
 * team names and scores, one bar row per player-points entry, a disabled spacer, one bar row per
 * team statistic, and a closing spacer. The resolver is the only stored state, and it is used just
 * for the title text. Each row group is skipped when the stats object returns null for that list.
 */
package app.onlive.items;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveBasketPointsStatsDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.StatItemDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.analytics.ConversionUtilsKt;
import app.interop.StringResolver;
import app.model3.CountItem;
import app.model3.LocationItem;
import app.model3.TeamHeaderModel;

public final class BasketTeamStatsMapper {

    public final StringResolver resources;

    public BasketTeamStatsMapper(final StringResolver resources) {
        this.resources = resources;
    }

    /**
     * Returns a raw list whose element order is the render order. Both arguments are dereferenced
     * without null checks, and the header reads both teams from infoBasketDTO.
     */
    public final ArrayList buildTeamStats(final OnliveInfoBasketDTO infoBasketDTO, final OnLiveStatsBasketDTO statsBasketDTO) {

        final ArrayList teamsInfo = new ArrayList<>();
        teamsInfo.add(ConversionUtilsKt.createTextItem(resources.getString(R.string.hatband_stats)));

        // Equipos
        final TeamHeaderModel teamHeaderModel = new TeamHeaderModel(NewsViewTypeEnum.LIVE_TEAM_STATS_HEADER);
        teamHeaderModel.nameHomeTeam = infoBasketDTO.getHomeTeam().getTeamName();
        teamHeaderModel.nameAwayTeam = infoBasketDTO.getAwayTeam().getTeamName();
        teamHeaderModel.goalsHomeTeam = infoBasketDTO.getHomeScore();
        teamHeaderModel.goalsAwayTeam = infoBasketDTO.getAwayScore();
        teamsInfo.add(teamHeaderModel);

        // Ubicación de puntuaciones de jugadores
        if (statsBasketDTO.getPointsStats() != null) {
            final SuperList<OnLiveBasketPointsStatsDTO> onLiveBasketPointsStatsDTOSuperList = statsBasketDTO.getPointsStats();
            // Keys and list of the SuperList are read with the same index, so the key at position
            // i becomes the name shown for the entry at position i.
            for (int i = 0; i < onLiveBasketPointsStatsDTOSuperList.getList().size(); i++) {
                final String namePlayer = (String) onLiveBasketPointsStatsDTOSuperList.getKeys().get(i);
                final OnLiveBasketPointsStatsDTO onLiveBasketPointsStatsDTO = (OnLiveBasketPointsStatsDTO) onLiveBasketPointsStatsDTOSuperList.getList().get(i);

                final LocationItem locationItem = new LocationItem(NewsViewTypeEnum.LIVE_TEAM_BASKET_STATS);
                locationItem.address = onLiveBasketPointsStatsDTO.getHome().getText();
                locationItem.city = onLiveBasketPointsStatsDTO.getAway().getText();
                locationItem.name = namePlayer;
                // Percentages are truncated to an int before dividing, so a percentage of 47.8
                // yields an offset of 0.47, not 0.478.
                locationItem.offsetX = onLiveBasketPointsStatsDTO.getHome().getPercentage().intValue() / (float) 100;
                locationItem.offsetY = onLiveBasketPointsStatsDTO.getAway().getPercentage().intValue() / (float) 100;
                teamsInfo.add(locationItem);
            }
        }

        // Espaciador
        final CountItem countItem = new CountItem(NewsViewTypeEnum.EMPTY_ITEM);
        countItem.enabled = false;
        teamsInfo.add(countItem);


        // Ubicación estadísiticas de Equipo
        if (statsBasketDTO.getTeamStats() != null) {
            final SuperList<StatItemDTO> statItemDTOSuperList = statsBasketDTO.getTeamStats();

            for (int i = 0; i < statItemDTOSuperList.getList().size(); i++) {

                final StatItemDTO statItemDTO = (StatItemDTO) statItemDTOSuperList.getList().get(i);

                final LocationItem locationItem = new LocationItem(NewsViewTypeEnum.INFO_INCOMERS);
                // The pattern prints at most two decimals and drops trailing zeros, so 12.0 shows
                // as 12 and 3.456 as 3.46.
                final DecimalFormat df = new DecimalFormat("##.##");

                locationItem.address = df.format(statItemDTO.getHomeValue());
                locationItem.city = df.format(statItemDTO.getAwayValue());
                locationItem.name = statItemDTO.getName();
                // The bar shares use truncated int values while the labels above keep decimals.
                // With home 30.7 and away 10.2, the shares are 30/40 = 0.75 and 10/40 = 0.25.
                final float homeValue = statItemDTO.getHomeValue().intValue();
                final float awayValue = statItemDTO.getAwayValue().intValue();
                final float totalValue = homeValue + awayValue;
                // A zero total would divide by zero, so both bars fall back to an even 0.5 split.
                locationItem.offsetX = totalValue == 0 ? 0.5f : homeValue / totalValue;
                locationItem.offsetY = totalValue == 0 ? 0.5f : awayValue / totalValue;
                teamsInfo.add(locationItem);

            }
        }

        // Espaciador
        final CountItem countItemWhite = new CountItem(NewsViewTypeEnum.EMPTY_ITEM);
        // In this spacer the count field carries a color resource id rather than a number.
        countItemWhite.count = R.color.white_fff;
        teamsInfo.add(countItemWhite);

        return teamsInfo;

    }

}
