/*
 * Builds the info tab item lists for a live football or basketball match and hands them to the
 * callback in several separate batches. execute picks the sport from the runtime type of the
 * request's info, adds match info and related news first, then fetches previous-match stats and
 * lineups through requestExecutor and reads each response body directly. Each add method turns one
 * DTO into view items and ends by calling deliver, which wraps the list in a fresh Result. So
 * onSuccess fires once per section, in the order the sections are built, even when a section's
 * list came out empty. The fields are set once in the constructor and only read afterwards.
 */
package app.frontpage;

import android.text.TextUtils;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoFootballDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.previous.LeaderDTO;
import es.braratra.sdosproject.data.dto.onlive.previous.LeaderTeamDTO;
import es.braratra.sdosproject.data.dto.onlive.previous.PreviousDTO;
import es.braratra.sdosproject.data.dto.onlive.previous.PreviousInfoTeamStatsDTO;
import es.braratra.sdosproject.data.dto.onlive.team.RegularPlayers;
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataPlayerBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.team.TeamsDTO;
import es.braratra.sdosproject.data.dto.onlive.team.TeamsMatchBasketDTO;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import async.UseCase;
import helpers.ItemListHelper;
import http.ApiCall;
import items.BlankItem;
import logging.Logger;
import mappers.BasketLineUpMapper;
import app.onlive.items.InfoItemFactory;
import mappers.LeadersMapper;
import app.onlive.items.LineupComparisonMapper;
import mappers.PreviousStatsMapper;
import app.onlive.items.RelatedNewsMapper;
import model.ComparisonItem;
import model.LeaderItem;
import model.LineUpAverageItem;
import model.LineUpPlayerItem;
import model.LineUpTitleItem;
import model.SeparatorItem;
import app.model3.TeamHeaderModel;
import app.network3.CallContinuation;
import api.ApiDataSource;
import api.WebServices;
import app.share.KeyValueStore;
import app.interop.DateFormatter;
import utils.FormationFormatter;
import app.interop.StringResolver;

public final class OnliveInfoUseCase extends UseCase {
  /**
   * Handed to buildRelatedNews together with infoService and not read anywhere else in this class.
   */
  public final KeyValueStore mapper;
  public final WebServices matchService;
  public final ApiDataSource infoService;
  public final InfoItemFactory matchInfoMapper;
  public final RelatedNewsMapper mainMapper;
  /**
   * lineUpMapper, previousMapper, leadersMapper and footballLineUpMapper are read here only for
   * their stringResolver, which supplies the hatband titles.
   */
  public final BasketLineUpMapper lineUpMapper;
  public final PreviousStatsMapper previousMapper;
  public final LeadersMapper leadersMapper;
  public final LineupComparisonMapper footballLineUpMapper;
  /**
   * Runs the match service calls; execute casts the returned body to the DTO type it asked for.
   */
  public final CallContinuation requestExecutor;

  public OnliveInfoUseCase(WebServices matchService, ApiDataSource infoService,
      KeyValueStore mapper, CallContinuation requestExecutor, BasketLineUpMapper lineUpMapper,
      PreviousStatsMapper previousMapper, LeadersMapper leadersMapper,
      LineupComparisonMapper footballLineUpMapper, InfoItemFactory matchInfoMapper,
      RelatedNewsMapper mainMapper) {
    this.matchService = matchService;
    this.infoService = infoService;
    this.mapper = mapper;
    this.requestExecutor = requestExecutor;
    this.lineUpMapper = lineUpMapper;
    this.previousMapper = previousMapper;
    this.leadersMapper = leadersMapper;
    this.footballLineUpMapper = footballLineUpMapper;
    this.matchInfoMapper = matchInfoMapper;
    this.mainMapper = mainMapper;
  }

  /**
   * Copies items into a new Result and reports it at once. Every add method ends here, so one
   * execute run can call onSuccess several times, each time with a different item list.
   */
  public static void deliver(AbstractList items, TaskCallback callback) {

    final Result result = new Result();
    result.items.addAll(items);

    callback.onSuccess(result);
  }

  /**
   * When info is neither football nor basketball nothing is added and the callback is never
   * called. Only IOException from a service call is caught; it is logged, that section is skipped
   * and later sections still run. Any other exception thrown while mapping leaves execute.
   */
  @Override public final void execute(TaskParams params, TaskCallback callback) {
    final Request p = (Request) params;
    final OnliveInfoParentDTO info = p.info;

    if (info instanceof OnliveInfoFootballDTO) {

      // Gather match info data
      addMatchInfo(info, callback);
      // Related news is always the second batch, right after match info.
      deliver(mainMapper.buildRelatedNews(infoService, info, true, mapper), callback);

      ApiCall<PreviousDTO> call = null;

      // fromResults picks the id source. Live ids are checked with the null-safe
      // TextUtils.isEmpty, while the results id has isEmpty called on it directly, so it must not
      // be null. With no usable id no request is made, and neither the previous stats nor the
      // leaders batch is delivered at all.
      if (!info.fromResults) {
        if (!TextUtils.isEmpty(info.getLiveIds().getPreviousId())) {
          call = matchService.getPrevious(info.getLiveIds().getPreviousId());
        }
      } else {
        if (!info.getResultsPreviousId().isEmpty()) {
          call = matchService.getPreviousFromResults(info.getResultsPreviousId());
        }
      }

      if (call != null) {
        try {
          final PreviousDTO previousDTO = (PreviousDTO)
              requestExecutor.executeCallChecked(call, "ProcessPreviousMathInfoUseCase", false).body;

          // A null body skips both sections. When both run, stats are delivered before leaders.
          if (previousDTO != null) {
            addPreviousStats((OnliveInfoFootballDTO) info, previousDTO, callback);
            addLeaders(previousDTO, callback);
          }
        } catch (IOException e) {
          Logger.instance.error(e, "Error calling previus service");
        }
      }

      // Gather lineup info data
      ApiCall<TeamsDTO> callLineup = null;

      // The same live/results choice as for the previous call, here using the lineup ids.
      if (!info.fromResults) {
        if (!TextUtils.isEmpty(info.getLiveIds().getLineUpId())) {
          // from live
          callLineup = matchService.getFootballLineUp(info.getLiveIds().getLineUpId());
        }
      } else {
        if (!info.getResultsLineUpId().isEmpty()) {
          // from results
          callLineup = matchService.getFootballLineUpFromResults(info.getResultsLineUpId());
        }
      }

      if (callLineup != null) {
        try {
          final TeamsDTO lineDTO = (TeamsDTO) requestExecutor
              .executeCallChecked(callLineup, "ProcessPreviousMathInfoUseCase", false).body;
          if (lineDTO != null) {
            addFootballLineUp((OnliveInfoFootballDTO) info, lineDTO, callback);
          }
        } catch (IOException e) {
          Logger.instance.error(e, "Error calling lineup service");
        }
      }
    } else if (info instanceof OnliveInfoBasketDTO) {

      // Gather match info data
      addMatchInfo(info, callback);
      deliver(mainMapper.buildRelatedNews(infoService, info, true, mapper), callback);

      // Gather match lineup data
      ApiCall<TeamsMatchBasketDTO> callLineUpBasket = null;

      // Basketball has no previous-stats or leaders step; only the lineup is fetched after match
      // info and news.
      if (!info.fromResults) {
        if (!TextUtils.isEmpty(info.getLiveIds().getLineUpId())) {
          //from live
          callLineUpBasket = matchService.getBasketLineUp(p.info.getLiveIds().getLineUpId());
        }
      } else {
        if (!info.getResultsLineUpId().isEmpty()) {
          // from results
          callLineUpBasket = matchService.getBasketLineUpFromResults(p.info.getResultsLineUpId());
        }
      }

      if (callLineUpBasket != null) {
        try {
          final TeamsMatchBasketDTO teamMatchBasket = (TeamsMatchBasketDTO) requestExecutor
              .executeCallChecked(callLineUpBasket, "ProcessPreviousMathInfoUseCase", false).body;
          if (teamMatchBasket != null) {
            addBasketLineUp(info, teamMatchBasket, callback);
          }
        } catch (IOException e) {
          Logger.instance.error(e, "Errror calling previus service");
        }
      }
    }
  }

  /**
   * Adds a hatband, a team header and one comparison row per stat, except the won, drawn and lost
   * totals, and closes with a white separator. With null or empty stats the empty list is still
   * delivered. Team names, ids and images come from the info DTO, not from previousDTO.
   */
  public final void addPreviousStats(OnliveInfoFootballDTO infoFootballDTO, PreviousDTO previousDTO,
      TaskCallback<Result> callback) {
    final List<PreviousInfoTeamStatsDTO> items = previousDTO.getStats();

    final ArrayList previousList = new ArrayList<>();
    if (!ItemListHelper.isEmpty(items)) {
      previousList.add(ItemListHelper.createHatband(
          previousMapper.stringResolver.getString(R.string.hatband_asillegan)));
      final TeamHeaderModel header = new TeamHeaderModel(NewsViewTypeEnum.INFO_PREVIOUS_TEAM_HEADER);
      header.localName = infoFootballDTO.getLocalTeam().getName();
      header.localId = infoFootballDTO.getLocalTeam().getId();
      header.visitorName = infoFootballDTO.getVisitorTeam().getName();
      header.visitorId = infoFootballDTO.getVisitorTeam().getId();
      header.localImage = infoFootballDTO.getLocalImage();
      header.visitorImage = infoFootballDTO.getVisitorImage();
      previousList.add(header);
      for (PreviousInfoTeamStatsDTO stat : items) {
        // won, drawn and lost match totals are not shown as comparisons
        if (!TextUtils.equals(stat.getTitle(), "partidos ganados")
            && !TextUtils.equals(stat.getTitle(), "partidos empatados")
            && !TextUtils.equals(stat.getTitle(), "partidos perdidos")) {
          final ComparisonItem item = new ComparisonItem(NewsViewTypeEnum.INFO_INCOMERS);
          // The ##.## pattern keeps at most two decimals and drops trailing zeros: 1.5 gives "1.5"
          // and 12.0 gives "12".
          final Format format = new DecimalFormat("##.##");
          item.localValue = format.format(stat.getLocalValue());
          item.visitorValue = format.format(stat.getVisitorValue());
          item.title = stat.getTitle();
          // Each ratio is that side's share of the two values together: local 3 and visitor 1 give
          // a localRatio of 0.75 and a visitorRatio of 0.25.
          final float localValue = stat.getLocalValue();
          item.localRatio = localValue / (stat.getVisitorValue() + localValue);
          final float visitorValue = stat.getVisitorValue();
          item.visitorRatio = visitorValue / (stat.getLocalValue() + visitorValue);
          previousList.add(item);
        }
      }
      final SeparatorItem separator = new SeparatorItem(NewsViewTypeEnum.EMPTY_ITEM);
      separator.backgroundColor = R.color.white_fff;
      previousList.add(separator);
    }
    deliver(previousList, callback);
  }

  /**
   * Leaders missing either side are skipped. If every leader is skipped, the hatband and the
   * trailing blank item are still added. Values arrive as strings and go through Float.parseFloat,
   * so a non-numeric value throws NumberFormatException, which execute does not catch.
   */
  public final void addLeaders(PreviousDTO previousDTO, TaskCallback<Result> callback) {
    final LinkedList leadersList = new LinkedList<>();
    if (previousDTO.getLeaders() != null && !previousDTO.getLeaders().isEmpty()) {
      leadersList.add(ItemListHelper.createHatband(
          leadersMapper.stringResolver.getString(R.string.hatband_lideres)));
      for (LeaderDTO leader : previousDTO.getLeaders()) {
        if (leader.getVisitor() != null && leader.getLocal() != null) {
          final LeaderTeamDTO visitor = leader.getVisitor();
          final LeaderTeamDTO local = leader.getLocal();
          final LeaderItem item = new LeaderItem(NewsViewTypeEnum.LEADERS_ITEM);
          // The same share as in the previous stats: "6" against "2" gives 0.75 and 0.25.
          final float localValue = Float.parseFloat(local.getValue());
          item.localRatio = localValue / (Float.parseFloat(visitor.getValue()) + localValue);
          final float visitorValue = Float.parseFloat(visitor.getValue());
          item.visitorRatio = visitorValue / (Float.parseFloat(local.getValue()) + visitorValue);
          item.localImage = local.getImage();
          item.visitorImage = visitor.getImage();
          item.localValue = local.getValue();
          item.visitorValue = visitor.getValue();
          item.localName = local.getName();
          item.visitorName = visitor.getName();
          item.setTitle(leader.getTitle());
          leadersList.add(item);
        }
      }
      leadersList.add(new BlankItem(NewsViewTypeEnum.EMPTY_ITEM));
    }
    deliver(leadersList, callback);
  }

  /**
   * The hatband and the title row are always added, even when there are no players. Only the local
   * team's players are listed, in list order. An averages row follows only when both average age
   * and average height are present.
   */
  public final void addBasketLineUp(OnliveInfoParentDTO infoDTO, TeamsMatchBasketDTO tMatchBasket,
      TaskCallback<Result> callback) {

    final ArrayList lineUp = new ArrayList<>();
    lineUp.add(ItemListHelper.createHatband(
        lineUpMapper.stringResolver.getString(R.string.hatband_plantilla)));
    final LineUpTitleItem title = new LineUpTitleItem(NewsViewTypeEnum.LINE_UP_TITLE);
    title.localImage = infoDTO.getLocalImage();
    title.visitorImage = infoDTO.getVisitorImage();
    title.localTeam = tMatchBasket.getLocal();
    title.visitorTeam = tMatchBasket.getVisitor();
    lineUp.add(title);
    final List<TeamDataPlayerBasketDTO> players;
    if (tMatchBasket.getLocal() != null && tMatchBasket.getLocal().getTeamData() != null) {
      players = tMatchBasket.getLocal().getTeamData().getPlayers();
    } else {
      players = null;
    }
    if (players != null) {
      for (int i = 0; i < players.size(); i++) {
        final LineUpPlayerItem player = new LineUpPlayerItem(NewsViewTypeEnum.LINE_UP);
        player.name = players.get(i).getPlayerName();
        player.position = players.get(i).getPosition();
        // Jersey numbers are strings and must parse as integers; a non-numeric one throws out of
        // this method.
        player.number = Integer.parseInt(players.get(i).getNumber());
        player.height = players.get(i).getHeight();
        player.image = players.get(i).getImage();
        lineUp.add(player);
      }
    }
    if (tMatchBasket.getLocal() != null && tMatchBasket.getLocal().getAverageAge() != null
        && tMatchBasket.getLocal().getAverageHeight() != null) {
      final LineUpAverageItem average = new LineUpAverageItem(NewsViewTypeEnum.LINE_UP_AVERAGE);
      average.averageHeight = tMatchBasket.getLocal().getAverageHeight();
      average.averageAge = tMatchBasket.getLocal().getAverageAge();
      lineUp.add(average);
    }
    deliver(lineUp, callback);
  }

  /**
   * The section is built when both formations are non-empty or both regular-player lists are
   * non-empty; otherwise an empty list is delivered. getLocalTeam and getVisitorTeam are
   * dereferenced before any check, so both must be present.
   */
  public final void addFootballLineUp(OnliveInfoFootballDTO infoFootballDTO,
      TeamsDTO teamsDTO, TaskCallback<Result> callback) {
    Boolean homeSet = (teamsDTO.getLocalTeam().getFormation() != null
        && teamsDTO.getVisitorTeam().getFormation() != null
        && !teamsDTO.getLocalTeam().getFormation().isEmpty()
        && !teamsDTO.getVisitorTeam().getFormation().isEmpty());

    // When lineUps is present, its getLocal and getVisitor are read without a null check, so both
    // must be present too.
    Boolean awaySet = (teamsDTO.getLineUps() != null
        && !teamsDTO.getLineUps().getLocal().getRegularPlayers().isEmpty()
        && !teamsDTO.getLineUps().getVisitor().getRegularPlayers().isEmpty());

    final ArrayList lineUpItems = new ArrayList<>();
    if (homeSet || awaySet) {
      final StringResolver stringResolver = footballLineUpMapper.stringResolver;
      lineUpItems.add(ItemListHelper.createHatband(
          stringResolver.getString(R.string.hatband_posible_lineup)));
      final TeamHeaderModel header = new TeamHeaderModel(NewsViewTypeEnum.INFO_PREVIOUS_LINEUP);
      header.localId = teamsDTO.getLocalTeam().getId();
      header.visitorId = teamsDTO.getVisitorTeam().getId();
      header.localName = teamsDTO.getLocalTeam().getName();
      header.visitorName = teamsDTO.getVisitorTeam().getName();
      header.localImage = infoFootballDTO.getLocalImage();
      header.visitorImage = infoFootballDTO.getVisitorImage();
      header.localFormation =
          FormationFormatter.format(teamsDTO.getLocalTeam().getFormation(), stringResolver);
      header.visitorFormation =
          FormationFormatter.format(teamsDTO.getVisitorTeam().getFormation(), stringResolver);
      lineUpItems.add(header);
      // one row per starting player; missing players give an empty row
      for (int i = 0; i < 11; i++) {
        // Any failure while building a row gives an empty row for both sides. This covers an index
        // past the end of either list, and also null lineUps when only the formations were set.
        // For example, with 10 local and 11 visitor players, row index 10 is blank on both sides.
        // The list always gets exactly 11 rows.
        try {
          lineUpItems.add(LineupComparisonMapper.buildPlayersRow(
              (RegularPlayers) teamsDTO.getLineUps().getLocal().getRegularPlayers().get(i),
              (RegularPlayers) teamsDTO.getLineUps().getVisitor().getRegularPlayers().get(i)));
        } catch (Exception e) {
          Logger.logException(e);
          lineUpItems.add(LineupComparisonMapper.buildPlayersRow(null, null));
        }
      }
      final SeparatorItem separator = new SeparatorItem(NewsViewTypeEnum.EMPTY_ITEM);
      separator.backgroundColor = R.color.white_fff;
      lineUpItems.add(separator);
    }

    deliver(lineUpItems, callback);
  }

  /**
   * Items come out in a fixed order. Football gives referee, VAR referee, date and competition;
   * basketball gives competition and date; both then get stadium. Each row is added only when its
   * value is non-empty, and getVenueInfo must not be null. Any other info type gets only the
   * stadium row.
   */
  public final void addMatchInfo(OnliveInfoParentDTO infoDTO, TaskCallback<Result> callback) {
    final ArrayList infoItems = new ArrayList<>();
    if (infoDTO instanceof OnliveInfoFootballDTO) {
      final OnliveInfoFootballDTO footballDTO = (OnliveInfoFootballDTO) infoDTO;
      if (!TextUtils.isEmpty(footballDTO.getReferee())) {
        infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_moderator,
            footballDTO.getReferee()));
      }
      if (!TextUtils.isEmpty(footballDTO.getVarReferee())) {
        infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_moderator_var,
            footballDTO.getVarReferee()));
      }
      if (!TextUtils.isEmpty(infoDTO.getVenueInfo().getDate())) {
        infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_date,
            DateFormatter.formatDate(infoDTO.getVenueInfo().getDate())));
      }
      if (footballDTO.getCompetition() != null
          && !TextUtils.isEmpty(footballDTO.getCompetition().getName())) {
        infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_competition,
            footballDTO.getCompetition().getName()));
      }
    } else if (infoDTO instanceof OnliveInfoBasketDTO) {
      final OnliveInfoBasketDTO basketDTO = (OnliveInfoBasketDTO) infoDTO;
      if (basketDTO.getCompetition() != null
          && !TextUtils.isEmpty(basketDTO.getCompetition().getName())) {
        infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_competition,
            basketDTO.getCompetition().getName()));
      }
      if (!TextUtils.isEmpty(basketDTO.getVenueInfo().getDate())) {
        infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_date,
            DateFormatter.formatDate(basketDTO.getVenueInfo().getDate())));
      }
    }
    if (!TextUtils.isEmpty(infoDTO.getVenueInfo().getStadium())) {
      infoItems.add(matchInfoMapper.buildInfoItem(R.string.match_info_stadium,
          infoDTO.getVenueInfo().getStadium()));
    }
    deliver(infoItems, callback);
  }

  /**
   * Carries the match info; its runtime subclass decides which sport path execute takes.
   */
  public static final class Request implements TaskParams {
    public OnliveInfoParentDTO info;
  }

  /**
   * One batch of view items. A single execute run can produce several Results.
   */
  public static final class Result {
    public final ArrayList items;

    public Result() {
      items = new ArrayList<>();
    }
  }
}
