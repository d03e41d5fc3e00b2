/*
 * Fragment that fetches one quiniela draw through RemoteResultsDAO and shows its date, prize
 * totals, prize and winner counts for 15 down to 10 hits, and one row per match, with a horizontal
 * fling loading the previous or next draw. configureView binds the views and the pull-to-refresh,
 * and loadInformation or a pull registers this fragment as listener and requests currentUrl. The
 * DAO answers through one of three callbacks, and each unregisters the fragment and then renders
 * with loadData or loadNoData. The quiniela field holds the last successful result and decides the
 * pager arrows and where a fling leads. Navigating replaces currentUrl with the draw's next or
 * previous URL before reloading.
 */
package es.eltavia.prisacom.as.activities.result.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.result.Quiniela;
import es.eltavia.prisacom.as.dao.model.result.QuinielaItem;
import es.eltavia.prisacom.as.dao.model.result.QuinielaItem15;
import es.eltavia.prisacom.as.dao.model.result.QuinielaItemNormal;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class ResultQuinielaSectionFragment extends SectionFragment implements RemoteResultsDAO.RemoteQuinielaNewsDAOListener {

	/**
	 * Fling thresholds, compared in onFling with raw MotionEvent coordinates in pixels and fling
	 * velocity in pixels per second; they are not scaled for screen density.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Stays null until configureSwipeLoader runs, which is why stopAnimation checks it.
	 */
	private SwipeRefreshLayout swipeRefreshLayout = null;

	private LinearLayout teamsList;
	private TextView nameQuiniela, labelQuiniela1;
	private TextView award15Quiniela, award14Quiniela, award13Quiniela, award12Quiniela, award11Quiniela, award10Quiniela;
	private TextView numberAwards15Quiniela, numberAwards14Quiniela, numberAwards13Quiniela, numberAwards12Quiniela, numberAwards11Quiniela, numberAwards10Quiniela;
	private View errorContainer;
	private ScrollView scrollNews;

	/**
	 * Two-digit position format, built in loadData and used only by the last row's getItem, so
	 * rows must be built after loadData has set it.
	 */
	private DecimalFormat nfPosition;

	/**
	 * URL of the draw to load: it starts as the section URL and is replaced by the next or
	 * previous URL on a fling; while it is null loadInformation fetches nothing.
	 */
	private String currentUrl = null;

	/**
	 * Last successfully loaded draw; the failure callbacks leave it unchanged, so the arrows and
	 * fling navigation keep following the previous result.
	 */
	private Quiniela quiniela;

	/**
	 * Makes callToAds run only after the first successful load, not on every reload or fling.
	 */
	private boolean firstResults = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so getItem can inflate rows later.
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_result_quiniela_section, container, false);
		return generalView;
	}

	@Override
	protected void configureView() {

		// Ads are requested from onSuccessRemoteQuiniela on the first successful load.
		needToCallAdsOnResume = false;

		// Goes through this class's override, which makes a tap on the error view retry the load.
		errorContainer = getErrorContainer();

		scrollNews = (ScrollView) generalView.findViewById(R.id.scrollNews);
		scrollNews.setClickable(false);
		scrollNews.setVerticalScrollBarEnabled(false);

		teamsList = (LinearLayout) generalView.findViewById(R.id.teamsList);
		FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.textQuiniela), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.textAwardQuiniela), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.number15Quiniela), "Roboto-Regular");
		FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.number14Quiniela), "Roboto-Regular");
		FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.number13Quiniela), "Roboto-Regular");

		nameQuiniela = (TextView) generalView.findViewById(R.id.nameQuiniela);
		FontUtils.setCustomfont(mContext, nameQuiniela, "Roboto-Regular");

		labelQuiniela1 = (TextView) generalView.findViewById(R.id.labelQuiniela1);
		FontUtils.setCustomfont(mContext, labelQuiniela1, "Roboto-Regular");

		FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.labelQuiniela2), "Roboto-Regular");

		award15Quiniela = (TextView) generalView.findViewById(R.id.award15Quiniela);
		numberAwards15Quiniela = (TextView) generalView.findViewById(R.id.numberAwards15Quiniela);
		FontUtils.setCustomfont(mContext, award15Quiniela, "Roboto-Regular");
		FontUtils.setCustomfont(mContext, numberAwards15Quiniela, "Roboto-Regular");

		award14Quiniela = (TextView) generalView.findViewById(R.id.award14Quiniela);
		numberAwards14Quiniela = (TextView) generalView.findViewById(R.id.numberAwards14Quiniela);
		FontUtils.setCustomfont(mContext, award14Quiniela, "Roboto-Regular");
		FontUtils.setCustomfont(mContext, numberAwards14Quiniela, "Roboto-Regular");

		award13Quiniela = (TextView) generalView.findViewById(R.id.award13Quiniela);
		numberAwards13Quiniela = (TextView) generalView.findViewById(R.id.numberAwards13Quiniela);
		FontUtils.setCustomfont(mContext, award13Quiniela, "Roboto-Regular");
		FontUtils.setCustomfont(mContext, numberAwards13Quiniela, "Roboto-Regular");

		award12Quiniela = (TextView) generalView.findViewById(R.id.award12Quiniela);
		numberAwards12Quiniela = (TextView) generalView.findViewById(R.id.numberAwards12Quiniela);
		FontUtils.setCustomfont(mContext, award12Quiniela, "Roboto-Regular");
		FontUtils.setCustomfont(mContext, numberAwards12Quiniela, "Roboto-Regular");

		award11Quiniela = (TextView) generalView.findViewById(R.id.award11Quiniela);
		numberAwards11Quiniela = (TextView) generalView.findViewById(R.id.numberAwards11Quiniela);
		FontUtils.setCustomfont(mContext, award11Quiniela, "Roboto-Regular");
		FontUtils.setCustomfont(mContext, numberAwards11Quiniela, "Roboto-Regular");

		award10Quiniela = (TextView) generalView.findViewById(R.id.award10Quiniela);
		numberAwards10Quiniela = (TextView) generalView.findViewById(R.id.numberAwards10Quiniela);
		FontUtils.setCustomfont(mContext, award10Quiniela, "Roboto-Regular");
		FontUtils.setCustomfont(mContext, numberAwards10Quiniela, "Roboto-Regular");

		// A tap on the info label sends an "event16" statistics action carrying the results URL,
		// then opens that URL with ACTION_VIEW using request code 1.
		generalView.findViewById(R.id.labelQuinielaContent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String url = getString(R.string.results_quiniela_url);
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("event16", "Position:" + url);
				StatisticsDAO.getInstance(mContext).sendStatisticsAction(getActivity().getApplication(), section.getOmSection(), null, null,
						null, null, section.getOmPageName(), info);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivityForResult(browserIntent, 1);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});

		// If the section has no URL, currentUrl stays null and loadInformation never fetches.
		currentUrl = section.getUrl();

		configureSwipeLoader();

	}

	/**
	 * A pull calls updateInformation directly, so it skips startAnimating and the currentUrl null
	 * check in loadInformation; the spinner is stopped by stopAnimation in whichever callback
	 * arrives.
	 */
	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				updateInformation();
			}
		});
		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}

	/**
	 * Renders the stored quiniela, so it must run only after a successful callback has set that
	 * field.
	 */
	private void loadData() {
		
		generalView.findViewById(R.id.listVerticalNews).setVisibility(View.VISIBLE);
		
		errorContainer.setVisibility(View.GONE);
		scrollNews.setVisibility(View.VISIBLE);

		// Grouped amount with two decimals and the resource suffix appended; 1234567.5 gives
		// 1,234,567.50 plus the suffix, with grouping and decimal symbols from the default locale.
		NumberFormat nfMoney = new DecimalFormat("###,###,###,###,###,##0.00" + getString(R.string.results_quiniela_money));
		NumberFormat nfPeople = new DecimalFormat("###,###,###,###,###,##0" + getString(R.string.results_quiniela_winner));
		// Pads to two digits, so position 15 gives "15" and 5 gives "05".
		nfPosition = new DecimalFormat("00");
		// The heading is "Jornada" plus the draw number, with " - " and the date added only when a
		// date exists; each dash in the date is replaced by a slash.
		String name = "Jornada " + quiniela.getNum();
		String label1 = "";
		if (quiniela.getDate() != null) {
			String date = quiniela.getDate().replaceAll("-", "/");
			name += " - " + date;
			label1 += getString(R.string.results_quiniela_label1_1) + date;
		}
		// Collection and prize totals are added only when positive, so label1 can end up empty, or
		// hold just the date part.
		if (quiniela.getTotalRec() > 0)
			label1 += getString(R.string.results_quiniela_label1_2) + nfMoney.format(quiniela.getTotalRec());
		if (quiniela.getTotalPre() > 0)
			label1 += getString(R.string.results_quiniela_label1_3) + nfMoney.format(quiniela.getTotalPre());

		labelQuiniela1.setText(label1);

		nameQuiniela.setText(name);
		award15Quiniela.setText(nfMoney.format(quiniela.getWinnersReward15()));
		numberAwards15Quiniela.setText(nfPeople.format(quiniela.getWinnersNumber15()));

		award14Quiniela.setText(nfMoney.format(quiniela.getWinnersReward14()));
		numberAwards14Quiniela.setText(nfPeople.format(quiniela.getWinnersNumber14()));

		award13Quiniela.setText(nfMoney.format(quiniela.getWinnersReward13()));
		numberAwards13Quiniela.setText(nfPeople.format(quiniela.getWinnersNumber13()));

		award12Quiniela.setText(nfMoney.format(quiniela.getWinnersReward12()));
		numberAwards12Quiniela.setText(nfPeople.format(quiniela.getWinnersNumber12()));

		award11Quiniela.setText(nfMoney.format(quiniela.getWinnersReward11()));
		numberAwards11Quiniela.setText(nfPeople.format(quiniela.getWinnersNumber11()));

		award10Quiniela.setText(nfMoney.format(quiniela.getWinnersReward10()));
		numberAwards10Quiniela.setText(nfPeople.format(quiniela.getWinnersNumber10()));

		// Cleared first so that a reload or fling replaces the rows instead of adding to them.
		teamsList.removeAllViews();
		// The last entry is cast to QuinielaItem15 and all earlier ones to QuinielaItemNormal, so
		// the list must follow that shape or the cast throws ClassCastException; positions shown
		// are 1-based.
		for (int i = 0; i < quiniela.getResults().size(); i++) {

			QuinielaItem item = quiniela.getResults().get(i);
			if (i == (quiniela.getResults().size() - 1)) {
				teamsList.addView(getItem((QuinielaItem15) item, (i + 1)));
			} else {
				teamsList.addView(getItem((QuinielaItemNormal) item, (i + 1)));
			}

		}

		((ScrollView) generalView.findViewById(R.id.scrollNews)).scrollTo(0, 0);

		// A new GestureDetector and touch listener are installed on every successful load.
		addGestureActionToQuinielaView();
	}

	/**
	 * Hides both pager arrows and swaps the scroll view for the error container, whose tap
	 * listener retries the load.
	 */
	private void loadNoData() {

		generalView.findViewById(R.id.listVerticalNews).setVisibility(View.VISIBLE);
		
		ImageView pager_right = (ImageView) generalView.findViewById(R.id.pager_right);
		ImageView pager_left = (ImageView) generalView.findViewById(R.id.pager_left);

		pager_right.setVisibility(View.GONE);
		pager_left.setVisibility(View.GONE);

		errorContainer.setVisibility(View.VISIBLE);
		scrollNews.setVisibility(View.GONE);
	}

	/**
	 * Builds a standard row: sign "1" bolds the home team and lights the 1 icon, "2" bolds the
	 * away team and lights the 2 icon, "x" (any case) lights only the X icon, and any other value
	 * dims the row; getSign must not be null.
	 */
	private View getItem(final QuinielaItemNormal item, int position) {
		RelativeLayout convertView = (RelativeLayout) inflater.inflate(R.layout.results_quiniela_item, null);

		TextView localTeam = (TextView) convertView.findViewById(R.id.localTeam);
		TextView awayTeam = (TextView) convertView.findViewById(R.id.awayTeam);
		TextView numItem = (TextView) convertView.findViewById(R.id.numItem);
		FontUtils.setCustomfont(mContext, numItem, "Roboto-Regular");
		numItem.setText(String.valueOf(position));

		ImageView oneIcon = (ImageView) convertView.findViewById(R.id.OneIcon);
		ImageView xIcon = (ImageView) convertView.findViewById(R.id.XIcon);
		ImageView twoIcon = (ImageView) convertView.findViewById(R.id.TwoIcon);

		localTeam.setText(item.getLocalName());
		awayTeam.setText(item.getAwayName());

		if (item.getSign().equalsIgnoreCase("1")) {
			FontUtils.setCustomfont(mContext, localTeam, "Roboto-Bold");
			FontUtils.setCustomfont(mContext, awayTeam, "Roboto-Regular");
			oneIcon.setImageResource(R.drawable.quiniela_icn_1_on);
		} else if (item.getSign().equalsIgnoreCase("2")) {
			FontUtils.setCustomfont(mContext, localTeam, "Roboto-Regular");
			FontUtils.setCustomfont(mContext, awayTeam, "Roboto-Bold");
			twoIcon.setImageResource(R.drawable.quiniela_icn_2_on);
		} else if (item.getSign().equalsIgnoreCase("x")) {
			xIcon.setImageResource(R.drawable.quiniela_icn_x_on);
		} else {
			// A zero-length alpha animation with fillAfter leaves the row at half opacity for
			// good, which marks a match without a recognised sign.
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation ends
			convertView.startAnimation(alpha);
		}

		// The row opens match detail only when the item has a non-empty link (see goToMatch).
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goToMatch(item);
			}
		});

		return convertView;
	}

	/**
	 * Builds the final row, which has two signs, home and away, each "0", "1", "2" or "M", and a
	 * zero-padded position.
	 */
	private View getItem(final QuinielaItem15 item, int position) {
		RelativeLayout convertView = (RelativeLayout) inflater.inflate(R.layout.results_quiniela_item_15, null);

		TextView localTeam = (TextView) convertView.findViewById(R.id.localTeam);
		TextView awayTeam = (TextView) convertView.findViewById(R.id.awayTeam);

		localTeam.setText(item.getLocalName());
		awayTeam.setText(item.getAwayName());

		TextView numItem = (TextView) convertView.findViewById(R.id.numItem);
		FontUtils.setCustomfont(mContext, numItem, "Roboto-Regular");
		numItem.setText(nfPosition.format(position));

		// If either sign is missing, the row is dimmed to half opacity and no icon or font change
		// is made.
		if (item.getLocalSign() == null || item.getAwaySign() == null) {
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation ends
			convertView.startAnimation(alpha);
		} else {
			// Both sides start at -1; "M" also maps to -1, and so does any unrecognised value,
			// which lights no icon.
			int local = -1;
			int away = -1;
			ImageView localIcon;
			if (item.getLocalSign().equalsIgnoreCase("0")) {
				localIcon = (ImageView) convertView.findViewById(R.id.localZeroIcon);
				localIcon.setImageResource(R.drawable.quiniela_icn_0_on);
				local = 0;
			} else if (item.getLocalSign().equalsIgnoreCase("1")) {
				localIcon = (ImageView) convertView.findViewById(R.id.localOneIcon);
				localIcon.setImageResource(R.drawable.quiniela_icn_1_on);
				local = 1;
			} else if (item.getLocalSign().equalsIgnoreCase("2")) {
				localIcon = (ImageView) convertView.findViewById(R.id.localTwoIcon);
				localIcon.setImageResource(R.drawable.quiniela_icn_2_on);
				local = 2;
			} else if (item.getLocalSign().equalsIgnoreCase("M")) {
				localIcon = (ImageView) convertView.findViewById(R.id.localEmeIcon);
				localIcon.setImageResource(R.drawable.quiniela_icn_m_on);
				local = -1;
			}

			ImageView awayIcon;
			if (item.getAwaySign().equalsIgnoreCase("0")) {
				awayIcon = (ImageView) convertView.findViewById(R.id.awayZeroIcon);
				awayIcon.setImageResource(R.drawable.quiniela_icn_0_on);
				away = 0;
			} else if (item.getAwaySign().equalsIgnoreCase("1")) {
				awayIcon = (ImageView) convertView.findViewById(R.id.awayOneIcon);
				awayIcon.setImageResource(R.drawable.quiniela_icn_1_on);
				away = 1;
			} else if (item.getAwaySign().equalsIgnoreCase("2")) {
				awayIcon = (ImageView) convertView.findViewById(R.id.awayTwoIcon);
				awayIcon.setImageResource(R.drawable.quiniela_icn_2_on);
				away = 2;
			} else if (item.getAwaySign().equalsIgnoreCase("M")) {
				awayIcon = (ImageView) convertView.findViewById(R.id.awayEmeIcon);
				awayIcon.setImageResource(R.drawable.quiniela_icn_m_on);
				away = -1;
			}

			// If exactly one side is -1 both names stay regular; otherwise the higher value is
			// bolded. For home "M" and away "0" (-1 vs 0) both are regular; for home "2" and away
			// "1" the home team is bold; equal values, including both "M", change neither font.
			if ((local == -1 || away == -1) && local != away) {
				FontUtils.setCustomfont(mContext, localTeam, "Roboto-Regular");
				FontUtils.setCustomfont(mContext, awayTeam, "Roboto-Regular");
			} else {
				if (local > away) {
					FontUtils.setCustomfont(mContext, localTeam, "Roboto-Bold");
					FontUtils.setCustomfont(mContext, awayTeam, "Roboto-Regular");
				} else if (away > local) {
					FontUtils.setCustomfont(mContext, localTeam, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, awayTeam, "Roboto-Bold");
				}
			}
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goToMatch(item);
			}
		});

		return convertView;
	}

	@Override
	protected View getErrorContainer() {
		// The superclass error view gets a tap listener that retries through loadInformation.
		View errorContainer = super.getErrorContainer();
		errorContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				loadInformation();
			}
		});
		return errorContainer;
	}

	/**
	 * Stops both the base loading indicator and the pull-to-refresh spinner, so it serves both
	 * ways a load can start.
	 */
	private void stopAnimation() {
		super.stopAnimating();
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Shows the loading indicator and fetches only when a URL is known; a null currentUrl leaves
	 * the screen untouched.
	 */
	@Override
	public void loadInformation() {
		if (currentUrl != null) {
			startAnimating();
			updateInformation();
		}
	}

	/**
	 * Registers before requesting so the DAO's callback reaches this fragment; each of the three
	 * callbacks removes the listener again.
	 */
	private void updateInformation() {
		RemoteResultsDAO.getInstance(mContext).addQuinielaListener(this);
		RemoteResultsDAO.getInstance(mContext).loadQuinielaData(currentUrl);
	}

	/**
	 * Does nothing when the item has no link or an empty one; otherwise it passes the link, share
	 * URL and ad key to MatchDetailActivity, started from the host activity with request code 700.
	 */
	protected void goToMatch(QuinielaItem item) {
		if (item.getUrlLink() != null && item.getUrlLink().length() > 0) {
			Intent intent = new Intent(mContext, MatchDetailActivity.class);
			intent.putExtra("dataLink", item.getUrlLink());

			intent.putExtra("urlShare",  item.getUrlLive());

			intent.putExtra("publiKey", section.getPubliSectionDetail());

			getActivity().startActivityForResult(intent, 700);
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	/**
	 * Sends a page view only once both section and draw are known; the page name is the section
	 * page name and the draw date joined by ":", or the date alone.
	 */
	@Override
	protected void callToOmniture() {
		if (section != null && quiniela != null) {
			String pageName = null;
			if (section.getOmPageName() != null) {
				pageName = section.getOmPageName() + ":" + quiniela.getDate();
			} else {
				pageName = quiniela.getDate();
			}
			StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(), section.getOmSection(),
					section.getOmSubSection(), section.getOmSubSubSection(), null, "portada", pageName, null);
		}

	}

	/**
	 * Order matters: the listener is removed, then the new draw is stored before the pager state,
	 * rows and arrow fade read it, and only then are the spinner stopped, statistics sent and ads
	 * requested once.
	 */
	@Override
	public void onSuccessRemoteQuiniela(Quiniela quiniela) {
		RemoteResultsDAO.getInstance(mContext).removeQuinielaListener(this);
		this.quiniela = quiniela;
		checkPaggerState();
		loadData();
		configureHidePageIndicators();
		stopAnimation();
		callToOmniture();
		if(firstResults){
			firstResults = false;
			callToAds();
		}
	}

	/**
	 * Shows the error view and stops the spinners; the earlier draw, if any, stays in quiniela.
	 */
	@Override
	public void onFailureRemoteQuiniela() {
		RemoteResultsDAO.getInstance(mContext).removeQuinielaListener(this);
		loadNoData();
		stopAnimation();
	}

	/**
	 * Handled exactly like onFailureRemoteQuiniela.
	 */
	@Override
	public void onFailureNotConnectionRemoteQuiniela() {
		RemoteResultsDAO.getInstance(mContext).removeQuinielaListener(this);
		loadNoData();
		stopAnimation();
	}

	/**
	 * Shows the arrows at full opacity, then fades them 2500 ms later through a Handler on the
	 * calling thread's looper.
	 */
	private void configureHidePageIndicators() {
		showPageIndicators();
		Runnable mMyRunnable = new Runnable() {
			public void run() {
				hidePageIndicators();
			}
		};
		Handler mMyHandler = new Handler();
		mMyHandler.postDelayed(mMyRunnable, 2500);
	}

	/**
	 * Fades over 1000 ms and fillAfter keeps them transparent, while their visibility stays as
	 * checkPaggerState set it.
	 */
	private void hidePageIndicators() {
		if (generalView != null) {
			ImageView pager_right = (ImageView) generalView.findViewById(R.id.pager_right);
			ImageView pager_left = (ImageView) generalView.findViewById(R.id.pager_left);
			if (pager_right != null && pager_left != null) {
				AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
				alpha.setDuration(1000);
				alpha.setFillAfter(true);
				if (needRightIndicator())
					pager_right.startAnimation(alpha);
				if (needLeftIndicator())
					pager_left.startAnimation(alpha);
			}
		}
	}

	/**
	 * Clearing the earlier animation drops the faded state, and a zero-length 1-to-1 alpha with
	 * fillAfter puts the arrows back at full opacity.
	 */
	private void showPageIndicators() {
		if (generalView != null) {
			ImageView pager_right = (ImageView) generalView.findViewById(R.id.pager_right);
			ImageView pager_left = (ImageView) generalView.findViewById(R.id.pager_left);
			if (pager_right != null && pager_left != null) {
				pager_right.setAnimation(null);
				pager_left.setAnimation(null);
				AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
				alpha.setDuration(0);
				alpha.setFillAfter(true);
				if (needRightIndicator())
					pager_right.startAnimation(alpha);
				if (needLeftIndicator())
					pager_left.startAnimation(alpha);
			}
		}
	}

	/**
	 * An arrow with no target is INVISIBLE rather than GONE, so the layout keeps its space.
	 */
	private void checkPaggerState() {
		ImageView pager_right = (ImageView) generalView.findViewById(R.id.pager_right);
		ImageView pager_left = (ImageView) generalView.findViewById(R.id.pager_left);
		if (needLeftIndicator()) {
			pager_left.setVisibility(View.VISIBLE);
		} else {
			pager_left.setVisibility(View.INVISIBLE);
		}
		if (needRightIndicator()) {
			pager_right.setVisibility(View.VISIBLE);
		} else {
			pager_right.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * True only when a draw is loaded and its next URL is non-empty; loadNextQuiniela applies the
	 * same test.
	 */
	public boolean needRightIndicator() {
		return quiniela != null && quiniela.getNextUrl() != null && quiniela.getNextUrl().length() > 0;
	}

	public boolean needLeftIndicator() {
		return quiniela != null && quiniela.getPreviousUrl() != null && quiniela.getPreviousUrl().length() > 0;
	}

	private GestureDetector gestureDetector;

	/**
	 * Every touch is forwarded to the ScrollView first so vertical scrolling keeps working, and
	 * the detector's result is returned so that flings are caught as well.
	 */
	private void addGestureActionToQuinielaView() {
		gestureDetector = new GestureDetector(this.getActivity().getApplicationContext(), new SwipeGestureDetector());

		FrameLayout gestureView = (FrameLayout) generalView.findViewById(R.id.gestureView);
		gestureView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (scrollNews != null) {
					scrollNews.dispatchTouchEvent(event);
				}
				return gestureDetector.onTouchEvent(event);
			}

		});

	}

	// Private class for gestures
	private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return false;
				}
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					loadNextQuiniela();
					return true;
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					loadPreviousQuiniela();
					return true;
				}
			} catch (Exception e) {
			}
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

	}

	/**
	 * currentUrl is replaced before loadInformation so the fetch uses the next draw; without a
	 * non-empty next URL nothing happens.
	 */
	private void loadNextQuiniela() {
		if (quiniela != null && quiniela.getNextUrl() != null && quiniela.getNextUrl().length() > 0) {
			currentUrl = quiniela.getNextUrl();
			loadInformation();
			callToBannerAction();
		}
	}

	/**
	 * Same as loadNextQuiniela, but it follows the previous URL.
	 */
	private void loadPreviousQuiniela() {
		if (quiniela != null && quiniela.getPreviousUrl() != null && quiniela.getPreviousUrl().length() > 0) {
			currentUrl = quiniela.getPreviousUrl();
			loadInformation();
			callToBannerAction();
		}
	}

}
