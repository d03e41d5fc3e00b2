/*
 * Loads the statistics of a live tennis match with one request and delivers them as a single list
 * of view items. The order is fixed: a spacer, a players header built from the request's teams,
 * another spacer, the first-service, second-service and break-point groups, five game stats (aces,
 * double faults, winners, unforced errors, points won) and a closing separator. Each
 * TennisStatsMapper call is given the same list.
 */
package app.frontpage;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoTennisDTO;
import es.braratra.sdosproject.data.dto.onlive.current.TennisTeamsDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnliveTennisInfoMatchDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnliveTennisInfoServiceDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnliveTennisInfoStatsDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import async.UseCase;
import http.ApiResponse;
import logging.Logger;
import mappers.TennisStatsMapper;
import model.SeparatorItem;
import app.model3.TeamHeaderModel;
import api.WebServices;
import app.interop.StringResolver;

public final class TennisStatsUseCase extends UseCase {
  public final WebServices matchService;
  public final TennisStatsMapper statsMapper;

  public TennisStatsUseCase(WebServices matchService,
      TennisStatsMapper statsMapper) {
    this.matchService = matchService;
    this.statsMapper = statsMapper;
  }

  /**
   * info must be an OnliveInfoTennisDTO, because the cast happens before the try. Load failures
   * are logged and reported through onError.
   */
  @Override public final void execute(TaskParams taskParams, TaskCallback callback) {
    // A null info returns without calling the callback.
    final OnliveInfoParentDTO info = ((Request) taskParams).info;
    if (info != null) {
      final String statsId = info.getLiveIds().getStatsId();
      final TennisTeamsDTO teamsDTO = ((OnliveInfoTennisDTO) info).getTeams();
      try {
        loadStats(callback, statsId, teamsDTO);
      } catch (Exception e) {
        Logger.logException(e);
        callback.onError(e.getMessage());
      }
    }
  }

  public final void loadStats(TaskCallback<Result> callback, String id,
      TennisTeamsDTO teamsDTO) throws IOException {
    // The body is cast to OnliveTennisInfoStatsDTO. A missing match, services or game stats makes
    // a later call throw, which execute turns into onError.
    ApiResponse response = matchService.getTennisStats(id).execute();
    OnliveTennisInfoMatchDTO matchDTO = ((OnliveTennisInfoStatsDTO) response.body).getMatch();

    final LinkedList items = new LinkedList<>();
    // spacing above and below the players header
    final SeparatorItem topSeparator = new SeparatorItem(NewsViewTypeEnum.EMPTY_ITEM);
    topSeparator.height = 10;
    topSeparator.showDivider = false;
    items.add(topSeparator);
    // Names and images come from the request's teams, not from the stats response.
    final TeamHeaderModel header = new TeamHeaderModel(NewsViewTypeEnum.TENNIS_TEAM_STATS_HEADER);
    header.localName = teamsDTO.getLocal().getName();
    header.visitorName = teamsDTO.getVisitor().getName();
    header.localImage = teamsDTO.getLocal().getImage();
    header.visitorImage = teamsDTO.getVisitor().getImage();
    items.add(header);
    final SeparatorItem headerSeparator = new SeparatorItem(NewsViewTypeEnum.EMPTY_ITEM);
    headerSeparator.height = 10;
    headerSeparator.showDivider = false;
    items.add(headerSeparator);
    final OnliveTennisInfoServiceDTO firstService = matchDTO.getServices().getFirstService();
    final StringResolver stringResolver = statsMapper.stringResolver;
    // Each group takes its label from the string resources. The order of these calls is the order
    // the groups appear in.
    TennisStatsMapper.addServiceStats(items, firstService,
        stringResolver.getString(R.string.first_service));
    TennisStatsMapper.addServiceStats(items, matchDTO.getServices().getSecondService(),
        stringResolver.getString(R.string.second_service));
    TennisStatsMapper.addServiceStats(items, matchDTO.getServices().getBreakPoints(),
        stringResolver.getString(R.string.break_points));
    TennisStatsMapper.addStat(items, matchDTO.getGameStats().getAces());
    TennisStatsMapper.addStat(items, matchDTO.getGameStats().getDoubleFaults());
    TennisStatsMapper.addStat(items, matchDTO.getGameStats().getWinners());
    TennisStatsMapper.addStat(items, matchDTO.getGameStats().getUnforcedErrors());
    TennisStatsMapper.addStat(items, matchDTO.getGameStats().getPointsWon());
    final SeparatorItem bottomSeparator = new SeparatorItem(NewsViewTypeEnum.EMPTY_ITEM);
    bottomSeparator.showDivider = false;
    items.add(bottomSeparator);

    Result result = new Result();
    result.items.addAll(items);
    callback.onSuccess(result);
  }

  public static final class Request implements TaskParams {
    public OnliveInfoParentDTO info;
  }

  public static final class Result {
    public final ArrayList items;

    public Result() {
      items = new ArrayList<>();
    }
  }
}
