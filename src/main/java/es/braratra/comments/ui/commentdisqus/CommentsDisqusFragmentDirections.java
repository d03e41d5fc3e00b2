/*
 * Static factory methods that each build a navigation directions object for one destination
 * reachable from the Disqus comments screen. Nothing here navigates; callers pass the returned
 * object to the navigation controller. Most methods call the matching NavDirectionsFactory
 * constructor directly. Three methods instead delegate to a static NavDirectionsFactory method, so
 * any extra setup for those routes lives there. Destinations that need no arguments use
 * ActionOnlyNavDirections, which holds only an action id from R.id.
 */
package es.braratra.comments.ui.commentdisqus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.eltavia.prisacom.as.R;
import es.braratra.analytics.comments.CommentsAnalyticsData;
import es.braratra.analytics.detail.DetailAnalyticsData;
import es.braratra.newsdetail.ui.model.NewsPagerListVO;
import es.braratra.sdosproject.NavDirectionsFactory;
import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;
import es.braratra.value.vo.SubSectionVO;

public class CommentsDisqusFragmentDirections {
  /**
   * The class has only static members, so the private constructor blocks instantiation.
   */
  private CommentsDisqusFragmentDirections() {
  }

  @NonNull
  public static NavDirectionsFactory.GoToAuxiliarDirections goToAuxiliar(@NonNull TabVO vo) {
    return new NavDirectionsFactory.GoToAuxiliarDirections(vo);
  }

  /**
   * The three values go to the constructor in the same order, so sectionKey and sectionId can be
   * swapped without any compile error.
   */
  @NonNull
  public static NavDirectionsFactory.GoToCalendarDirections goToCalendar(
      @NonNull String sectionKey, @NonNull String sectionId, int itemId) {
    return new NavDirectionsFactory.GoToCalendarDirections(sectionKey, sectionId, itemId);
  }

  @NonNull
  public static NavDirectionsFactory.GoToClassificationFragmentDirections goToClassificationFragment(
      @NonNull String classEndPoint) {
    return new NavDirectionsFactory.GoToClassificationFragmentDirections(classEndPoint);
  }

  /**
   * competitionUrl may be null and is passed on unchanged.
   */
  @NonNull
  public static NavDirectionsFactory.GoToCompetitionDirections goToCompetition(
      @Nullable String competitionUrl) {
    return new NavDirectionsFactory.GoToCompetitionDirections(competitionUrl);
  }

  /**
   * Unlike its neighbours, this delegates to NavDirectionsFactory.goToDashboard rather than
   * calling a constructor.
   */
  @NonNull
  public static NavDirectionsFactory.GoToDashboardDirections goToDashboard(
      @NonNull String playerTeamId) {
    return NavDirectionsFactory.goToDashboard(playerTeamId);
  }

  /**
   * Delegates to NavDirectionsFactory.goToDetail with all seven arguments in declared order. The
   * parameter keeps the name analitycs.
   */
  @NonNull
  public static NavDirectionsFactory.GoToDetailDirections goToDetail(
      @NonNull DetailAnalyticsData analitycs, @Nullable String url, @Nullable String title,
      @Nullable String pretitle, @Nullable NewsPagerListVO newList, boolean reload,
      @Nullable String tag) {
    return NavDirectionsFactory.goToDetail(analitycs, url, title, pretitle, newList, reload, tag);
  }

  /**
   * This method and the next three take the same seven parameters as goToDetail. The only
   * difference between them is the directions type they build.
   */
  @NonNull
  public static NavDirectionsFactory.GoToDetailBackDirections goToDetailBack(
      @NonNull DetailAnalyticsData analitycs, @Nullable String url, @Nullable String title,
      @Nullable String pretitle, @Nullable NewsPagerListVO newList, boolean reload,
      @Nullable String tag) {
    return new NavDirectionsFactory.GoToDetailBackDirections(analitycs, url, title, pretitle, newList, reload, tag);
  }

  @NonNull
  public static NavDirectionsFactory.GoToDetailBackPopUpToInclusiveDirections goToDetailBackPopUpToInclusive(
      @NonNull DetailAnalyticsData analitycs, @Nullable String url, @Nullable String title,
      @Nullable String pretitle, @Nullable NewsPagerListVO newList, boolean reload,
      @Nullable String tag) {
    return new NavDirectionsFactory.GoToDetailBackPopUpToInclusiveDirections(analitycs, url, title, pretitle, newList, reload, tag);
  }

  @NonNull
  public static NavDirectionsFactory.GoToDetailFromMenuDirections goToDetailFromMenu(
      @NonNull DetailAnalyticsData analitycs, @Nullable String url, @Nullable String title,
      @Nullable String pretitle, @Nullable NewsPagerListVO newList, boolean reload,
      @Nullable String tag) {
    return new NavDirectionsFactory.GoToDetailFromMenuDirections(analitycs, url, title, pretitle, newList, reload, tag);
  }

  @NonNull
  public static NavDirectionsFactory.GoToDetailWithoutAnimDirections goToDetailWithoutAnim(
      @NonNull DetailAnalyticsData analitycs, @Nullable String url, @Nullable String title,
      @Nullable String pretitle, @Nullable NewsPagerListVO newList, boolean reload,
      @Nullable String tag) {
    return new NavDirectionsFactory.GoToDetailWithoutAnimDirections(analitycs, url, title, pretitle, newList, reload, tag);
  }

  /**
   * All five strings are non-null; useGDPR is passed through as given.
   */
  @NonNull
  public static NavDirectionsFactory.GoToDisqusDirections goToDisqus(@NonNull String id,
      @NonNull String shortname, @NonNull String sectionId, @NonNull String title,
      @NonNull String url, @NonNull CommentsAnalyticsData analytics, boolean useGDPR) {
    return new NavDirectionsFactory.GoToDisqusDirections(id, shortname, sectionId, title, url, analytics, useGDPR);
  }

  /**
   * position is passed unchanged with the URL array. The constructor is expected to treat it as an
   * index into arrayUrls.
   */
  @NonNull
  public static NavDirectionsFactory.GoToGalleryDirections goToGallery(
      @NonNull String[] arrayUrls, int position) {
    return new NavDirectionsFactory.GoToGalleryDirections(arrayUrls, position);
  }

  /**
   * Six of these seven parameters are Strings given in a fixed order, so a misordered call still
   * compiles.
   */
  @NonNull
  public static NavDirectionsFactory.GoToLiveDirections goToLive(boolean hasScore,
      @NonNull String sectionId, @NonNull String szTitle, @NonNull String szExtraTitle,
      @NonNull String szExtraTeamH, @NonNull String szExtraTeamA, @NonNull String szTabTxtLive) {
    return new NavDirectionsFactory.GoToLiveDirections(hasScore, sectionId, szTitle, szExtraTitle, szExtraTeamH, szExtraTeamA, szTabTxtLive);
  }

  /**
   * Delegates to NavDirectionsFactory.goToLiveFragment; title and subtitle may be null.
   */
  @NonNull
  public static NavDirectionsFactory.GoToLiveFragmentDirections goToLiveFragment(
      @NonNull OnliveConfigVO onliveConfig, @Nullable String title,
      @Nullable String subtitle) {
    return NavDirectionsFactory.goToLiveFragment(onliveConfig, title, subtitle);
  }

  /**
   * Carries only the go_to_menu action id and no arguments.
   */
  @NonNull
  public static NavDirections goToMenu() {
    return new ActionOnlyNavDirections(R.id.go_to_menu);
  }

  /**
   * Typed counterpart to gotToNewDetail below, taking the same single NewsPagerListVO.
   */
  @NonNull
  public static NavDirectionsFactory.GoToNewDetailBackDirections goToNewDetailBack(
      @NonNull NewsPagerListVO newList) {
    return new NavDirectionsFactory.GoToNewDetailBackDirections(newList);
  }

  @NonNull
  public static NavDirectionsFactory.GoToSectionDirections goToSection(@NonNull String sectionTitle,
      @NonNull String sectionId) {
    return new NavDirectionsFactory.GoToSectionDirections(sectionTitle, sectionId);
  }

  /**
   * Takes the same arguments as goToSection but builds the from-menu directions type.
   */
  @NonNull
  public static NavDirectionsFactory.GoToSectionFromMenuDirections goToSectionFromMenu(
      @NonNull String sectionTitle, @NonNull String sectionId) {
    return new NavDirectionsFactory.GoToSectionFromMenuDirections(sectionTitle, sectionId);
  }

  @NonNull
  public static NavDirections goToSettings() {
    return new ActionOnlyNavDirections(R.id.go_to_settings);
  }

  /**
   * Separate action id from goToSettings, for reaching settings from the menu.
   */
  @NonNull
  public static NavDirections goToSettingsFromMenu() {
    return new ActionOnlyNavDirections(R.id.go_to_settings_from_menu);
  }

  /**
   * subSectionPos is an int, while pSubSectionUrl, url, tag and title may be null. All seven are
   * forwarded in declared order.
   */
  @NonNull
  public static NavDirectionsFactory.GoToSmallCoverDirections goToSmallCover(
      @NonNull String sectionTitle, @NonNull String subSectionsUrl, @Nullable String url,
      int subSectionPos, @Nullable SubSectionVO[] pSubSectionUrl, @Nullable String tag,
      @Nullable String title) {
    return new NavDirectionsFactory.GoToSmallCoverDirections(sectionTitle, subSectionsUrl, url, subSectionPos, pSubSectionUrl, tag, title);
  }

  @NonNull
  public static NavDirectionsFactory.GoToSmallCoverFromMenuDirections goToSmallCoverFromMenu(
      @NonNull String sectionTitle, @NonNull String subSectionsUrl, @Nullable String url,
      int subSectionPos, @Nullable SubSectionVO[] pSubSectionUrl, @Nullable String tag,
      @Nullable String title) {
    return new NavDirectionsFactory.GoToSmallCoverFromMenuDirections(sectionTitle, subSectionsUrl, url, subSectionPos, pSubSectionUrl, tag, title);
  }

  /**
   * The method name stays gotToNewDetail, and callers use it as written.
   */
  @NonNull
  public static NavDirectionsFactory.GoToNewDetailDirections gotToNewDetail(
      @NonNull NewsPagerListVO newList) {
    return new NavDirectionsFactory.GoToNewDetailDirections(newList);
  }

  /**
   * Takes no arguments but still returns a typed directions class rather than an action id.
   */
  @NonNull
  public static NavDirectionsFactory.MainGoToHomeDirections mainGoToHome() {
    return new NavDirectionsFactory.MainGoToHomeDirections();
  }

  @NonNull
  public static NavDirections mainGoToMenu() {
    return new ActionOnlyNavDirections(R.id.main__go_to_menu);
  }

  @NonNull
  public static NavDirections mainGoToMyzoneMain() {
    return new ActionOnlyNavDirections(R.id.main__go_to_myzone_main);
  }

  /**
   * Not the same as mainGoToResults below: this one is action-only with main__go_to_result, while
   * the other builds a typed directions class.
   */
  @NonNull
  public static NavDirections mainGoToResult() {
    return new ActionOnlyNavDirections(R.id.main__go_to_result);
  }

  @NonNull
  public static NavDirectionsFactory.MainGoToResultsDirections mainGoToResults() {
    return new NavDirectionsFactory.MainGoToResultsDirections();
  }

  @NonNull
  public static NavDirectionsFactory.MainGoToVideosDirections mainGoToVideos() {
    return new NavDirectionsFactory.MainGoToVideosDirections();
  }
}
