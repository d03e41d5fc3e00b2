/*
 * Shows a list of live, finished and upcoming sports results as cards grouped under competition
 * headers. The host hands the data to configureView, and the view is filled once it exists.
 * ConfigurateScreenTask builds one card per result in the background, using one builder per sport,
 * and adds them to listResult on the UI thread. Tapping a card can open the match detail screen.
 * Pull-to-refresh asks a sibling section fragment to reload. Outside the front page, a horizontal
 * fling moves the host activity to the next or previous day.
 */
package es.eltavia.prisacom.as.activities.result.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.result.ResultHomeItem;
import es.eltavia.prisacom.as.dao.model.result.ResultTennisSet;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.StringUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ResultsPlayFragment extends Fragment {

	/**
	 * Application context taken in onCreate; it is used for resources, fonts and new views, so
	 * those views do not hold the activity.
	 */
	private Context mContext = null;
	/**
	 * Saved in onCreateView so the card builders can inflate layouts later, including from the
	 * background task.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Current result list, set by configureView; addResultsToScreen reads its size without a null
	 * check, so it must be set before that call.
	 */
	private ArrayList<ResultHomeItem> results = null;

	/**
	 * Root view of the fragment layout; every findViewById for the header, swipe container and
	 * error content goes through it.
	 */
	private View generalView = null;

	/**
	 * Date and time pattern used only for upcoming motor events; the two formats below split the
	 * same timestamp into a date line and a time line for the other cards.
	 */
	private SimpleDateFormat formatter;
	private SimpleDateFormat formatterDate = null;
	private SimpleDateFormat formatterHour = null;

	private String publiKey = null;

	private ProgressBar progressIndicatorResults = null;

	/**
	 * Remembered from configureView so a deferred call in onViewCreated replays it with the same
	 * flag.
	 */
	private boolean isFromFrontpage = false;
	/**
	 * Set when configureView arrives before the view exists; onViewCreated checks it to run the
	 * deferred configuration.
	 */
	private boolean needToLoadAfterViewLoaded = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity must be attached here, since getActivity() is dereferenced directly.
		this.mContext = getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		// Inflated with attachToRoot false because the fragment manager attaches the returned view
		// itself.
		this.generalView = inflater.inflate(
				R.layout.fragment_result_playing_playing, container, false);

		return this.generalView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		progressIndicatorResults = (ProgressBar) getView().findViewById(
				R.id.progressIndicatorResults);

		// Formatters use the device locale and default time zone, so the same timestamp prints
		// differently per device; they must exist before any card task runs.
		formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm",
				Locale.getDefault());
		formatterDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		formatterHour = new SimpleDateFormat("HH:mm", Locale.getDefault());

		// Has to be assigned before the deferred configureView call below, because
		// addResultsToScreen does nothing while listResult is null.
		listResult = (LinearLayout) generalView.findViewById(R.id.listResult);
		
		// Need to load after view are loaded
		if(needToLoadAfterViewLoaded && results != null) {
			configureView(results, isFromFrontpage);
		}
	}

	/**
	 * Stores the data and, if the view already exists, rebuilds the scroll setup, cards and swipe
	 * listener. Otherwise it only flags the call for onViewCreated. Calling it again replaces the
	 * previous cards, because addResultsToScreen clears the list first. The fling detector is
	 * attached only when isFromFrontPage is false.
	 */
	public void configureView(ArrayList<ResultHomeItem> resultsHome,
			boolean isFromFrontPage) {
		this.results = resultsHome;
		this.isFromFrontpage = isFromFrontPage;

		// Need to wait that View are Created
		if(getView() != null) {
			// Cleared so a later onViewCreated does not rebuild the same data a second time.
			needToLoadAfterViewLoaded = false;
			// Configure Scroll Results
			configureScrollResults();

			addResultsToScreen();

			configureSwipeLoader();

			if (!isFromFrontpage) {
				addGestureActionToResultsView();
			}
		} else {
			needToLoadAfterViewLoaded = true;
		}
	}

	/**
	 * Container the finished task fills; package visible and null until onViewCreated.
	 */
	LinearLayout listResult = null;
	/**
	 * Last started card task, kept so a new load can cancel it.
	 */
	private ConfigurateScreenTask configurateScreenTask = null;

	/**
	 * Starts a fresh card build for the current results. With zero results it skips the task and
	 * shows the error panel at once.
	 */
	private void addResultsToScreen() {
		if (listResult != null) {
			if (configurateScreenTask != null) {
				// cancel(false) does not stop doInBackground, but a cancelled AsyncTask skips
				// onPostExecute, so stale cards from an older list are never appended after the
				// new ones.
				configurateScreenTask.cancel(false);
			}
			// Old cards are removed before the new task starts, so the list is empty while the
			// progress bar shows.
			listResult.removeAllViews();
			if (results.size() > 0) {
				generalView.findViewById(R.id.errorContent).setVisibility(
						View.GONE);
				configurateScreenTask = new ConfigurateScreenTask();
				configurateScreenTask.execute();
			} else {
				generalView.findViewById(R.id.errorContent).setVisibility(
						View.VISIBLE);
			}
		}
	}

	private void configureScrollResults() {
		// Results scroll view is not clickable
		ScrollView resultsScrollView = (ScrollView) generalView
				.findViewById(R.id.scrollResults);
		// Only turns off clicks on the scroll view itself; the cards keep their own click
		// listeners.
		resultsScrollView.setClickable(false);
	}

	private void configureSwipeLoader() {
		SwipeRefreshLayout mSwipeLayout = (SwipeRefreshLayout) this.generalView
				.findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Reload is delegated to another fragment; this one only shows what configureView
				// hands it.
				loadInformationCurrentResults();
			}
		});
		mSwipeLayout.setColorSchemeResources(R.color.black, R.color.red,
				R.color.white);
	}

	/**
	 * Empty view of footer_height added after the last card so the final card can scroll clear of
	 * whatever the footer dimension reserves.
	 */
	private View extraSpaceFooter() {
		View result = new View(mContext);
		result.setMinimumHeight((int) mContext.getResources().getDimension(
				R.dimen.footer_height));
		return result;
	}

	/**
	 * Inflates one competition header with the sport icon and the name in bold. It is inflated
	 * without a parent, so it gets its layout params when the list adds it.
	 */
	private View competitionHeader(String competitionName, String sportName) {

		View result_playing_header = inflater.inflate(
				R.layout.result_playing_header, null);

		// Load image with id
		ImageView iconCompetition = (ImageView) result_playing_header
				.findViewById(R.id.iconCompetition);
		// Get ID Icon of Drawable resource
		int id = getIconCompetition(sportName);
		// getIconCompetition ends in a fallback icon, so any sport name gets some drawable.
		if (id != 0) {
			iconCompetition.setImageDrawable(mContext.getResources().getDrawable(id));
		}

		TextView resultHeader = (TextView) result_playing_header
				.findViewById(R.id.resultHeader);
		FontUtils.setCustomfont(mContext, resultHeader, "Roboto-Bold");
		resultHeader.setText(competitionName);

		return result_playing_header;
	}

	/**
	 * Looks for the first fragment in this fragment manager whose class is exactly
	 * ResultEnJuegoSectionFragment; subclasses do not match. It asks that fragment to update. If
	 * none is found, nothing reloads. In both cases the spinner is stopped right away rather than
	 * when new data arrives.
	 */
	protected void loadInformationCurrentResults() {
		List<Fragment> fragments = getFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment != null && fragment.getClass() != null
					&& fragment.getClass()
							.equals(ResultEnJuegoSectionFragment.class)) {
				((ResultEnJuegoSectionFragment) fragment)
						.updateInformationResults();
				break;
			}
		}
		((SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container))
				.setRefreshing(false);
	}

	/**
	 * Case-insensitive match on the sport name; both the plain and the accented spelling of
	 * football are accepted. Any other name, including an empty one, falls back to the generic
	 * icon. A null name throws here.
	 */
	private int getIconCompetition(String sportName) {
		if (sportName.equalsIgnoreCase("Futbol")
				|| sportName.equalsIgnoreCase("Fútbol")) {
			return R.drawable.enjuego_icn_futbol;
		} else if (sportName.equalsIgnoreCase("Baloncesto")) {
			return R.drawable.enjuego_icn_baloncesto;
		} else if (sportName.equalsIgnoreCase("Tenis")) {
			return R.drawable.enjuego_icn_tenis;
		} else if (sportName.equalsIgnoreCase("Motor")) {
			return R.drawable.enjuego_icn_motor;
		}
		return R.drawable.enjuego_icn_otros;
	}

	/**
	 * Builds every card and header off the UI thread and returns them in display order;
	 * onPostExecute adds them to listResult. The progress bar is shown before the build and hidden
	 * after it.
	 */
	private class ConfigurateScreenTask extends
			AsyncTask<Void, Void, ArrayList<View>> {
		@Override
		protected void onPreExecute() {
			progressIndicatorResults.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<View> doInBackground(Void... params) {
			// Name of the competition of the last card added, used to decide when a new header is
			// needed.
			String competitionName = null;
			ArrayList<View> currentViews = new ArrayList<View>();
			for (final ResultHomeItem result : results) {
				View view = null;
				// Sport id picks the builder: 1 and 3 share the football layout, 4 uses tennis and
				// 9 uses motor. Any other id gives no view, so that result gets neither a card nor
				// a header.
				if (result.getIdSport() == 1) {
					view = getFootbalItem(result);
				} else if (result.getIdSport() == 3) {
					view = getBasketItem(result);
				} else if (result.getIdSport() == 4) {
					view = getTenisItem(result);
				} else if (result.getIdSport() == 9) {
					view = getMotorItem(result);
				}
				// Only results that produced a card get a click listener, a header check and a
				// place in the list.
				if (view != null) {
					view.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The listener captures this loop's result, so each card opens its own
							// match.
							goToMatch(result);

						}
					});

					// Check if is the first time we have a result
					// for the current competition ( competition can only
					// have one header and can have more than 1 match )
					if (competitionName == null
							|| !competitionName.equalsIgnoreCase(result
									.getCompetitionName())) {
						// Headers are added only when the name changes from the previous card,
						// compared without case. Competitions A, A, B, A therefore give headers
						// before cards 1, 3 and 4, so a competition that is not contiguous gets
						// two headers.
						competitionName = result.getCompetitionName();

						// Adding competition header view
						currentViews.add(competitionHeader(
								competitionName,
								StringUtils.removeAccents(result
										.getSportName())));
					}

					// Show or hide detail arrow depending on URL and WS of result
					View vertical_separator_TV = view
							.findViewById(R.id.vertical_separator_TV);
					LinearLayout show_detail = (LinearLayout) view
							.findViewById(R.id.show_detail);
					// Layouts that lack these two views are left as they are.
					if (vertical_separator_TV != null && show_detail != null) {
						// The detail arrow shows only with a non-null URL and a non-empty ws
						// value; goToMatch also needs that ws value before it navigates.
						if (result.getUrl() != null && result.getWs() != null
								&& result.getWs().length() > 0) {
							vertical_separator_TV
									.setVisibility(View.VISIBLE);
							show_detail.setVisibility(View.VISIBLE);
						} else {
							vertical_separator_TV
									.setVisibility(View.GONE);
							show_detail.setVisibility(View.GONE);
						}
					}

					// Add result to views
					currentViews.add(view);
				}
			}
			// Can be empty if every result had an unknown sport id; onPostExecute then shows the
			// error panel.
			return currentViews;
		}

		@Override
		protected void onPostExecute(ArrayList<View> result) {
			// Runs only for tasks that were not cancelled, so listResult holds just this task's
			// cards plus one footer.
			if (listResult != null) {
				if (result != null && result.size() > 0) {
					int numViews = result.size();
					for (int i = 0; i < numViews; i++) {
						listResult.addView(result.get(i));
					}
					// Footer goes after the last card, and only when at least one card was added.
					listResult.addView(extraSpaceFooter());
				} else {
					generalView.findViewById(R.id.errorContent)
							.setVisibility(View.VISIBLE);
				}
			}

			progressIndicatorResults.setVisibility(View.GONE);
		}
	}

	/**
	 * Basketball shares the football card, markers and state handling unchanged.
	 */
	private View getBasketItem(ResultHomeItem result) {
		return getFootbalItem(result);
	}

	/**
	 * Builds a two-team card. The layout holds a full content block and a single-line block, and
	 * exactly one is shown. Box, colours and text depend on the state string Terminado, EnJuego or
	 * Siguiente. Any other state leaves the layout defaults. A null state throws.
	 */
	private View getFootbalItem(final ResultHomeItem result) {
		View general_cell_view = inflater.inflate(
				R.layout.result_playing_item_futbol, null);
		View result_playing_item_futbol = general_cell_view
				.findViewById(R.id.content);

		// && binds tighter than ||, so this reads (non-empty TV list) OR (non-empty ws). Either
		// one picks the full block; with neither, the single-line block is used and content is
		// hidden.
		if (result != null && result.getTvs() != null
				&& result.getTvs().size() != 0 || result.getWs() != null
				&& result.getWs().length() != 0) {
			general_cell_view.findViewById(R.id.contentSingleLine)
					.setVisibility(View.GONE);
		} else {
			general_cell_view.findViewById(R.id.content).setVisibility(
					View.GONE);
			result_playing_item_futbol = general_cell_view
					.findViewById(R.id.contentSingleLine);
		}
		// Whichever block was chosen is forced visible, and all later lookups search inside it
		// only.
		result_playing_item_futbol.setVisibility(View.VISIBLE);

		// Name Team Left
		TextView resultTeamLeft = (TextView) result_playing_item_futbol
				.findViewById(R.id.resultTeamLeft);
		resultTeamLeft.setText(result.getLocalTeamName());

		// Name Team Right
		TextView resultTeamRight = (TextView) result_playing_item_futbol
				.findViewById(R.id.resultTeamRight);
		resultTeamRight.setText(result.getAwayTeamName());

		// Text Result
		TextView resultText = (TextView) result_playing_item_futbol
				.findViewById(R.id.resultText);
		FontUtils.setCustomfont(mContext, resultText, "Roboto-Bold");

		TextView resultState = (TextView) result_playing_item_futbol
				.findViewById(R.id.resultState);
		FontUtils.setCustomfont(mContext, resultState, "Roboto-Bold");

		LinearLayout resultContainer = (LinearLayout) result_playing_item_futbol
				.findViewById(R.id.resultContainer);

		// Check state of match to show or hide information of state
		if (result.getState().equalsIgnoreCase("Terminado")) {
			DrawableUtils.setBackGround(resultContainer, mContext.getResources()
					.getDrawable(R.drawable.enjuego_icn_cajafinalizado));
			resultText
					.setTextColor(mContext.getResources().getColor(
							R.color.results_playing_resultstate));

			// Score text; with both aux markers present it wraps them. Local 2, away 1, aux 4 and
			// 3 gives "(4) 2 - 1 (3) " with a trailing space.
			String marker = result.getLocalTeamMarker() + " - "
					+ result.getAwayTeamMarker();
			if (result.getLocalTeamAuxMarker() != null
					&& result.getAwayTeamAuxMarker() != null) {
				marker = "(" + result.getLocalTeamAuxMarker() + ") " + marker
						+ " (" + result.getAwayTeamAuxMarker() + ") ";
			}
			resultText.setText(marker);

			resultState
					.setTextColor(mContext.getResources().getColor(
							R.color.results_playing_resultstate));
			resultState.setText(result.getState());
			// Bold winner names are set only for finished and live matches; upcoming matches keep
			// the layout fonts.
			setFonts(result, resultTeamLeft, resultTeamRight);
		} else if (result.getState().equalsIgnoreCase("EnJuego")) {
			DrawableUtils.setBackGround(resultContainer,
					mContext.getResources().getDrawable(R.drawable.enjuego_icn_cajadirecto));
			resultText.setTextColor(mContext.getResources().getColor(R.color.white));

			String marker = result.getLocalTeamMarker() + " - "
					+ result.getAwayTeamMarker();
			if (result.getLocalTeamAuxMarker() != null
					&& result.getAwayTeamAuxMarker() != null) {
				marker = "(" + result.getLocalTeamAuxMarker() + ") " + marker
						+ " (" + result.getAwayTeamAuxMarker() + ") ";
			}
			resultText.setText(marker);

			resultState.setTextColor(mContext.getResources().getColor(R.color.white));
			resultState.setText(result.getState());
			setFonts(result, resultTeamLeft, resultTeamRight);
		} else if (result.getState().equalsIgnoreCase("Siguiente")) {
			// Upcoming match: no score; the result line shows the start time and the state line
			// shows the date.
			DrawableUtils.setBackGround(resultContainer,
					mContext.getResources().getDrawable(
							R.drawable.enjuego_icn_cajaproximo));
			resultText.setTextColor(mContext.getResources().getColor(R.color.white));
			// getDate is read as seconds since the epoch and multiplied by 1000 for Date's
			// milliseconds. It must parse as a long, or Long.valueOf throws.
			resultText.setText(formatterHour.format(new Date(Long.valueOf(result
					.getDate()) * 1000L)) + " h");
			resultState.setTextColor(mContext.getResources().getColor(R.color.white));
			resultState.setText(formatterDate.format(new Date(Long.valueOf(result
					.getDate()) * 1000L)));
		}

		LinearLayout listTVs = (LinearLayout) result_playing_item_futbol
				.findViewById(R.id.listTVs);
		// paintTVs loops over getTvs, so a card whose layout has listTVs needs a non-null TV list
		// even when the single-line block was chosen.
		if (listTVs != null) {
			paintTVs(result.getTvs(), listTVs);
		}

		return general_cell_view;
	}

	/**
	 * Opens the match detail only when the host allows detail access and the result has a
	 * non-empty ws value; otherwise the tap does nothing. The host must be a FrontPageActivity, or
	 * the cast throws.
	 */
	private void goToMatch(ResultHomeItem result) {
		FrontPageActivity parentActivity = ((FrontPageActivity) getActivity());
		if (parentActivity.isAllowAccesDetailResults() && result.getWs() != null && result.getWs().length() > 0 ) {
			Intent intent = new Intent(mContext, MatchDetailActivity.class);

			// The detail screen receives ws as dataLink and the URL as urlShare; publiKey is added
			// only when one was set through setPubliKey.
			intent.putExtra("dataLink", result.getWs());
			intent.putExtra("urlShare", result.getUrl());
			
			if (getPubliKey() != null) {
				intent.putExtra("publiKey", getPubliKey());
			}

			// Started through the activity with request code 1, so the activity, not this
			// fragment, receives the result.
			getActivity().startActivityForResult(intent, 1);
			getActivity().overridePendingTransition(
					R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	/**
	 * Replaces the container's children with one icon per TV key. Each key becomes the drawable
	 * name "elementos_comunes_icn_tv_" plus the key, and keys with no such drawable (id 0) are
	 * skipped. The list must be non-null for the for-each.
	 */
	private void paintTVs(ArrayList<String> tvs, LinearLayout tvContainer) {
		tvContainer.removeAllViews();
		// 2 dp on each side gives 4 dp between neighbouring icons.
		int margin = DimenUtils.getRegularPixelFromDp(mContext, 2.0F);

		for (String key : tvs) {
			int id = DrawableUtils.getDrawableId(mContext,
					"elementos_comunes_icn_tv_" + key, 0);
			if (id != 0) {

				ImageView tvIcon = new ImageView(mContext);
				tvIcon.setImageDrawable(mContext.getResources().getDrawable(id));
				LayoutParams paramsCell = new LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				paramsCell.leftMargin = margin;
				paramsCell.rightMargin = margin;

				tvContainer.addView(tvIcon, paramsCell);
			}
		}

	}

	/**
	 * Bolds the winning side's name. Markers are compared first; on a tie the aux markers decide
	 * if both exist; otherwise both names are regular. A score of 1-1 with aux 4-3 bolds the left
	 * name. Markers must parse as integers, or Integer.valueOf throws NumberFormatException.
	 */
	private void setFonts(ResultHomeItem result, TextView resultTeamLeft,
			TextView resultTeamRight) {
		int localMarker = Integer.valueOf(result.getLocalTeamMarker())
				.intValue();
		int awayMarker = Integer.valueOf(result.getAwayTeamMarker())
				.intValue();

		if (localMarker > awayMarker) {
			FontUtils.setCustomfont(mContext, resultTeamLeft, "Roboto-Bold");
			FontUtils.setCustomfont(mContext, resultTeamRight,
					"Roboto-Regular");
		} else if (awayMarker > localMarker) {
			FontUtils.setCustomfont(mContext, resultTeamLeft,
					"Roboto-Regular");
			FontUtils.setCustomfont(mContext, resultTeamRight, "Roboto-Bold");
		} else {
			if (result.getLocalTeamAuxMarker() != null
					&& result.getAwayTeamAuxMarker() != null) {
				int localAuxMarker = Integer.valueOf(
						result.getLocalTeamAuxMarker()).intValue();
				int awayAuxMarker = Integer.valueOf(
						result.getAwayTeamAuxMarker()).intValue();

				if (localAuxMarker > awayAuxMarker) {
					FontUtils.setCustomfont(mContext, resultTeamLeft,
							"Roboto-Bold");
					FontUtils.setCustomfont(mContext, resultTeamRight,
							"Roboto-Regular");
				} else if (awayAuxMarker > localAuxMarker) {
					FontUtils.setCustomfont(mContext, resultTeamLeft,
							"Roboto-Regular");
					FontUtils.setCustomfont(mContext, resultTeamRight,
							"Roboto-Bold");
				} else {
					FontUtils.setCustomfont(mContext, resultTeamLeft,
							"Roboto-Regular");
					FontUtils.setCustomfont(mContext, resultTeamRight,
							"Roboto-Regular");
				}
			} else {
				FontUtils.setCustomfont(mContext, resultTeamLeft,
						"Roboto-Regular");
				FontUtils.setCustomfont(mContext, resultTeamRight,
						"Roboto-Regular");
			}
		}
	}

	/**
	 * Builds a tennis card with player names, up to five sets per side and a state box. The box
	 * drawable has a complex and a simple variant, chosen by whether the TV and link area is
	 * shown.
	 */
	private View getTenisItem(final ResultHomeItem result) {
		View general_cell_view = inflater.inflate(
				R.layout.result_playing_item_tenis, null);

		View result_playing_item_tenis = general_cell_view
				.findViewById(R.id.content);
		ImageView background_result_tennis = (ImageView) general_cell_view
				.findViewById(R.id.background_result_tennis);

		LinearLayout extra_information_layout = (LinearLayout) result_playing_item_tenis
				.findViewById(R.id.extra_information_layout);

		TextView resultTextState = (TextView) result_playing_item_tenis
				.findViewById(R.id.resultTextState);
		FontUtils.setCustomfont(mContext, resultTextState, "Roboto-Bold");

		LinearLayout resultContainerDate = (LinearLayout) result_playing_item_tenis
				.findViewById(R.id.resultContainerDate);

		TextView resultText = (TextView) result_playing_item_tenis
				.findViewById(R.id.resultText);

		FontUtils.setCustomfont(mContext, resultText, "Roboto-Bold");

		TextView resultState = (TextView) result_playing_item_tenis
				.findViewById(R.id.resultState);

		FontUtils.setCustomfont(mContext, resultState, "Roboto-Bold");

		boolean needExtraInf = false;

		// Same precedence as in the football card: a non-empty TV list or a non-empty ws value
		// shows the extra area.
		if (result != null && result.getTvs() != null
				&& result.getTvs().size() != 0 || result.getWs() != null
				&& result.getWs().length() != 0) {
			extra_information_layout.setVisibility(View.VISIBLE);

			// Remembered so the state branches below pick the taller box that fits the visible
			// extra area.
			needExtraInf = true;

			LinearLayout listTVs = (LinearLayout) result_playing_item_tenis
					.findViewById(R.id.listTVs);
			if (listTVs != null) {
				paintTVs(result.getTvs(), listTVs);
			}

		} else {
			extra_information_layout.setVisibility(View.GONE);

		}


		// Unknown states keep the layout's default background and labels.
		if (result.getState().equalsIgnoreCase("Terminado")) {
			resultTextState.setTextColor(mContext.getResources().getColor(R.color.black));
			resultTextState.setText("TERMINADO");

			if (needExtraInf) {
				DrawableUtils.setBackGround(background_result_tennis, mContext.getResources()
						.getDrawable(
								R.drawable.resultados_box_finalizadocomplejo));
			} else {
				DrawableUtils.setBackGround(background_result_tennis, mContext.getResources()
						.getDrawable(
								R.drawable.resultados_box_finalizadosimple));
			}

		} else if (result.getState().equalsIgnoreCase("EnJuego")) {
			resultTextState.setTextColor(mContext.getResources().getColor(R.color.white));
			resultTextState.setText("EN JUEGO");

			if (needExtraInf) {
				DrawableUtils.setBackGround(background_result_tennis,
						mContext.getResources().getDrawable(
								R.drawable.resultados_box_enjuegocomplejo));
			} else {
				DrawableUtils.setBackGround(background_result_tennis,
						mContext.getResources().getDrawable(
								R.drawable.resultados_box_enjuegosimple));
			}

		} else if (result.getState().equalsIgnoreCase("Siguiente")) {

			// An upcoming match swaps the state label for the date container, which then shows the
			// start time and date.
			resultContainerDate.setVisibility(View.VISIBLE);
			resultTextState.setVisibility(View.GONE);

			if (needExtraInf) {
				DrawableUtils.setBackGround(background_result_tennis,
						mContext.getResources().getDrawable(
								R.drawable.resultados_box_proximocomplejo));
			} else {
				DrawableUtils.setBackGround(background_result_tennis,
						mContext.getResources().getDrawable(
								R.drawable.resultados_box_proximosimple));
			}

			resultText.setTextColor(mContext.getResources().getColor(R.color.white));
			resultText.setText(formatterHour.format(new Date(Long.valueOf(result
					.getDate()) * 1000L)) + " h");

			resultState.setTextColor(mContext.getResources().getColor(R.color.white));
			resultState.setText(formatterDate.format(new Date(Long.valueOf(result
					.getDate()) * 1000L)));
		}

		// Player Home Name
		TextView resultPlayerHome = (TextView) result_playing_item_tenis
				.findViewById(R.id.name_player_home);
		FontUtils.setCustomfont(mContext, resultPlayerHome, "Roboto-Regular");

		resultPlayerHome.setText(result.getLocalTeamName());

		// Player Away Name
		TextView resultPlayerAway = (TextView) result_playing_item_tenis
				.findViewById(R.id.name_player_away);
		FontUtils.setCustomfont(mContext, resultPlayerAway, "Roboto-Regular");

		resultPlayerAway.setText(result.getAwayTeamName());

		// Set Home Values
		if (result.getSetsTenisArrayHome() != null
				&& result.getSetsTenisArrayHome().size() > 0) {
			// Each set is placed by its literal ("Set 1" to "Set 5", case-insensitive), not by its
			// index in the list; other literals are ignored.
			int numSets = result.getSetsTenisArrayHome().size();
			for (int i = 0; i < numSets; i++) {
				ResultTennisSet currentSet = result.getSetsTenisArrayHome()
						.get(i);
				// The font lookup uses the index fixed by the literal (Set 1 maps to 0), so the
				// bolding matches the shown value only when both lists are in set order.
				if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 1")) {
					TextView set_1_home = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_1_home);
					FontUtils.setCustomfont(mContext, set_1_home,
							getCurrentFontSetPosition(result, 0, true));
					set_1_home.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 2")) {
					TextView set_2_home = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_2_home);
					FontUtils.setCustomfont(mContext, set_2_home,
							getCurrentFontSetPosition(result, 1, true));
					set_2_home.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 3")) {
					TextView set_3_home = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_3_home);
					FontUtils.setCustomfont(mContext, set_3_home,
							getCurrentFontSetPosition(result, 2, true));
					set_3_home.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 4")) {
					TextView set_4_home = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_4_home);
					FontUtils.setCustomfont(mContext, set_4_home,
							getCurrentFontSetPosition(result, 3, true));
					set_4_home.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 5")) {
					TextView set_5_home = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_5_home);
					FontUtils.setCustomfont(mContext, set_5_home,
							getCurrentFontSetPosition(result, 4, true));
					set_5_home.setText(currentSet.getVal());
				}
			}

		}

		// Set Away Values
		if (result.getSetsTenisArrayAway() != null
				&& result.getSetsTenisArrayAway().size() > 0) {
			// Away sets are filled the same way as home sets, with isHome false in the font
			// lookup.
			int numSets = result.getSetsTenisArrayAway().size();
			for (int i = 0; i < numSets; i++) {
				ResultTennisSet currentSet = result.getSetsTenisArrayAway()
						.get(i);
				if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 1")) {
					TextView set_1_away = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_1_away);
					FontUtils.setCustomfont(mContext, set_1_away,
							getCurrentFontSetPosition(result, 0, false));
					set_1_away.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 2")) {
					TextView set_2_away = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_2_away);
					FontUtils.setCustomfont(mContext, set_2_away,
							getCurrentFontSetPosition(result, 1, false));
					set_2_away.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 3")) {
					TextView set_3_away = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_3_away);
					FontUtils.setCustomfont(mContext, set_3_away,
							getCurrentFontSetPosition(result, 2, false));
					set_3_away.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 4")) {
					TextView set_4_away = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_4_away);
					FontUtils.setCustomfont(mContext, set_4_away,
							getCurrentFontSetPosition(result, 3, false));
					set_4_away.setText(currentSet.getVal());
				} else if (currentSet.getLiteral() != null
						&& currentSet.getLiteral().equalsIgnoreCase("Set 5")) {
					TextView set_5_away = (TextView) result_playing_item_tenis
							.findViewById(R.id.set_5_away);
					FontUtils.setCustomfont(mContext, set_5_away,
							getCurrentFontSetPosition(result, 4, false));
					set_5_away.setText(currentSet.getVal());
				}
			}

		}

		return general_cell_view;
	}

	/**
	 * Returns the font for one set cell by comparing the home and away values at the same list
	 * index. It returns bold only for the side with the higher value: 6 against 4 bolds the home
	 * cell and leaves the away cell regular. Ties, missing lists, indexes past either list's end
	 * and null values give regular. Values are parsed as floats, and a non-numeric value throws
	 * NumberFormatException.
	 */
	String getCurrentFontSetPosition(ResultHomeItem result, int position,
			boolean isHome) {
		if (result.getSetsTenisArrayAway() != null
				&& result.getSetsTenisArrayHome() != null
				&& result.getSetsTenisArrayAway().size() > position
				&& result.getSetsTenisArrayHome().size() > position) {
			ResultTennisSet currentHome = result.getSetsTenisArrayHome().get(
					position);
			ResultTennisSet currentAway = result.getSetsTenisArrayAway().get(
					position);
			if (currentHome.getVal() != null && currentAway.getVal() != null) {
				float currentHomeValue = Float.valueOf(currentHome.getVal())
						.floatValue();
				float currentAwayValue = Float.valueOf(currentAway.getVal())
						.floatValue();
				if (currentHomeValue > currentAwayValue && isHome) {
					return "Roboto-Bold";
				}
				if (currentHomeValue < currentAwayValue && !isHome) {
					return "Roboto-Bold";
				}

			}
		}
		return "Roboto-Regular";
	}

	/**
	 * Builds a motor card listing three names and a description. Labels and background depend on
	 * the state, and the TV and link area shows under the same rule as the other cards.
	 */
	private View getMotorItem(final ResultHomeItem result) {
		View general_cell_view = inflater.inflate(
				R.layout.result_playing_item_motor, null);

		View background_result_motor = general_cell_view
				.findViewById(R.id.content);

		ImageView background_result_motor_image = (ImageView) general_cell_view
				.findViewById(R.id.background_result_motor);

		LinearLayout extra_information_layout = (LinearLayout) background_result_motor
				.findViewById(R.id.extra_information_layout);

		TextView resultText = (TextView) background_result_motor
				.findViewById(R.id.resultText);

		FontUtils.setCustomfont(mContext, resultText, "Roboto-Bold");

		TextView resultState = (TextView) background_result_motor
				.findViewById(R.id.resultState);

		FontUtils.setCustomfont(mContext, resultState, "Roboto-Bold");

		// Non-empty TV list or non-empty ws value shows the extra area; only then are TV icons
		// painted.
		if (result != null && result.getTvs() != null
				&& result.getTvs().size() != 0 || result.getWs() != null
				&& result.getWs().length() != 0) {
			extra_information_layout.setVisibility(View.VISIBLE);

			LinearLayout listTVs = (LinearLayout) background_result_motor
					.findViewById(R.id.listTVs);
			if (listTVs != null) {
				paintTVs(result.getTvs(), listTVs);
			}

		} else {
			extra_information_layout.setVisibility(View.GONE);
		}

		// Driver Position Name Font
		FontUtils.setCustomfont(mContext,
				background_result_motor.findViewById(R.id.positionFirst),
				"Roboto-Bold");

		FontUtils.setCustomfont(mContext,
				background_result_motor.findViewById(R.id.positionSecond),
				"Roboto-Bold");

		FontUtils.setCustomfont(mContext,
				background_result_motor.findViewById(R.id.positionThird),
				"Roboto-Bold");

		TextView playerFirst = (TextView) background_result_motor
				.findViewById(R.id.playerFirst);
		FontUtils.setCustomfont(mContext, playerFirst, "Roboto-Bold");
		// The three placings come from the local, away and third team name fields, in that order.
		playerFirst.setText(result.getLocalTeamName());

		TextView playerSecond = (TextView) background_result_motor
				.findViewById(R.id.playerSecond);
		FontUtils.setCustomfont(mContext, playerSecond, "Roboto-Bold");
		playerSecond.setText(result.getAwayTeamName());

		TextView playerThird = (TextView) background_result_motor
				.findViewById(R.id.playerThird);
		FontUtils.setCustomfont(mContext, playerThird, "Roboto-Bold");
		playerThird.setText(result.getThirdTeamName());

		resultText.setText(result.getDescription());

		// As in the other cards, a state outside these three keeps the layout defaults.
		if (result.getState().equalsIgnoreCase("Terminado")) {
			resultText.setTextColor(mContext.getResources().getColor(R.color.black));

			resultState.setTextColor(mContext.getResources().getColor(R.color.black));
			resultState.setText("TERMINADO");
			DrawableUtils
					.setBackGround(background_result_motor_image, mContext.getResources().getDrawable(
									R.drawable.enjuego_box_motortenis_finalizado));
		} else if (result.getState().equalsIgnoreCase("EnJuego")) {

			resultText.setTextColor(mContext.getResources().getColor(R.color.white));

			resultState.setTextColor(mContext.getResources().getColor(R.color.white));
			resultState.setText("EN JUEGO");
			DrawableUtils.setBackGround(background_result_motor_image,
					mContext.getResources().getDrawable(R.drawable.enjuego_box_motortenis_endirecto));
		} else if (result.getState().equalsIgnoreCase("Siguiente")) {

			DrawableUtils
					.setBackGround(background_result_motor_image, mContext.getResources().getDrawable(
							R.drawable.enjuego_box_motortenis_proximo));

			resultText.setTextColor(mContext.getResources().getColor(R.color.white));

			resultState.setTextColor(mContext.getResources().getColor(R.color.white));
			resultState.setText("EN JUEGO");

			resultState.setTextColor(mContext.getResources().getColor(R.color.white));
			// The last setText wins, so an upcoming event's state label shows the start date and
			// time from the combined formatter.
			resultState.setText(formatter.format(new Date(Long.valueOf(result.getDate()) * 1000L)));
		}

		return general_cell_view;

	}

	////////////////////////////////////////////////////////
	// Gesture Controller
	private GestureDetector gestureDetector;
	/**
	 * Fling limits in raw pixels, not dp: vertical drift above 250 cancels, and a day change needs
	 * over 120 of horizontal travel and a horizontal speed above 200.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Only used outside the front page; touches on gestureView go both to the swipe container and
	 * to the fling detector.
	 */
	private void addGestureActionToResultsView() {
		gestureDetector = new GestureDetector(getActivity()
				.getApplicationContext(), new SwipeGestureDetector());

		FrameLayout gestureView = (FrameLayout) generalView
				.findViewById(R.id.gestureView);

		gestureView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) generalView
						.findViewById(R.id.swipe_container);
				if (swipeRefreshLayout != null) {
					// Forwarding keeps pull-to-refresh working even though gestureView receives
					// the touches.
					swipeRefreshLayout.dispatchTouchEvent(event);
				}
				// The detector's answer becomes the listener's answer; because onDown returns
				// true, the listener claims the gesture at ACTION_DOWN and keeps receiving the
				// moves needed to detect a fling.
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	// Aux class Controller
	private class SwipeGestureDetector extends
			GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			try {
				// Mostly vertical movement is treated as scrolling and triggers no day change.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Finger moving left (start x 400, end x 250: travel 150 > 120) with enough
					// speed moves to the next day; the host must be a FrontPageActivity.
					if (getActivity() != null) {
						((FrontPageActivity) getActivity()).nextDayAction();
					}
					return true;

					// left to right swipe
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Finger moving right by the same margins moves to the previous day.
					if (getActivity() != null) {
						((FrontPageActivity) getActivity()).prevDayAction();
					}
					return true;
				}

			} catch (Exception e) {
			}
			// Reached for slow or short flings and for any exception in the block above, so a
			// failing event just does nothing.
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true on the first touch is what keeps the following events coming to this
			// detector.
			return true;
		}
	}

	/**
	 * Key passed on to the match detail screen; null means no extra is added.
	 */
	public String getPubliKey() {
		return publiKey;
	}

	public void setPubliKey(String publiKey) {
		this.publiKey = publiKey;
	}

}
