/*
 * Gives typed access to the views of a results list screen: a root ConstraintLayout plus three
 * RecyclerViews, a swipe-to-refresh container, a progress bar, an empty-state layout, logo and
 * flag images and a title. There is no inflate method here, so a caller must find every view
 * itself and pass them to the constructor, which stores each in a final field. getRoot then
 * returns the outer layout.
 */
package app.results.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultsListBinding implements ViewBinding {
  /**
   * Returned by getRoot, so this, not viewResultsMain, is the outermost view a caller attaches to
   * a parent or screen.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final RecyclerView competitionList;

  @NonNull
  public final ImageView competitionLogo;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final AppCompatImageView countryImageC;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultsSingleSection;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView topSportsList;

  @NonNull
  public final SwipeRefreshLayout viewResultsMain;

  public ResultsListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout cardViewContainer,
      @NonNull final RecyclerView competitionList,
      @NonNull final ImageView competitionLogo, @NonNull final ImageView countryImage,
      @NonNull final AppCompatImageView countryImageC,
      @NonNull final ConstraintLayout emptyLayout,
      @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView resultsSingleSection, @NonNull final TextView title,
      @NonNull final RecyclerView topSportsList,
      @NonNull final SwipeRefreshLayout viewResultsMain) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.competitionList = competitionList;
    this.competitionLogo = competitionLogo;
    this.countryImage = countryImage;
    this.countryImageC = countryImageC;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.resultsSingleSection = resultsSingleSection;
    this.title = title;
    this.topSportsList = topSportsList;
    this.viewResultsMain = viewResultsMain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
