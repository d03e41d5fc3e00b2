/*
 * Shows the opinions held by OpinionDAO as swipeable pages, one OpinionDetailFragment per opinion,
 * and opens at the index passed in the "position" extra. currentPosition is the index into both
 * the fragments list and the DAO's opinion array, so the two must have the same length and order.
 * Paging, analytics and sharing all read it. Each page change pauses the web view of the page
 * being left, calls for the banner again, and sends an analytics hit. The hit is built from the
 * intent's om* extras and the normalized title of the opinion now shown.
 */
package es.eltavia.prisacom.as.activities.opinion;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralFragmentActivity;
import es.eltavia.prisacom.as.activities.opinion.fragments.OpinionDetailFragment;
import es.eltavia.prisacom.as.dao.model.opinion.Opinion;
import es.eltavia.prisacom.as.dao.reader.OpinionDAO;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OpinionDetailActivity extends GeneralFragmentActivity implements ViewPager.OnPageChangeListener {

	private List<Fragment> fragments;
	private ViewPager opinionViewPager;
	/**
	 * -1 means no page has been shown yet, and onPageSelected skips pausing in that case. onCreate
	 * overwrites it from the extras before configureView runs.
	 */
	private int currentPosition = -1;
	/**
	 * Delay in milliseconds between onResume and the banner call.
	 */
	private final int DELAY_CALL_ADS = 500;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion_detail);

		// The extra must be present. It is unboxed from an Integer, so a missing extra throws
		// here.
		currentPosition = (Integer) getIntent().getExtras().get("position");

		configureView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The Handler is created on the main thread, so the banner call runs there about 500 ms
		// later. Each resume schedules one more call.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				callToBannerAction();
			}
		}, DELAY_CALL_ADS);
	}

	private void configureView() {

		opinionViewPager = (ViewPager) findViewById(R.id.opinionViewPager);

		fragments = getFragments();

		// Fragments are built in the same order as the DAO array, so a page index is also an
		// opinion index.
		opinionViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		// The listener is not registered yet, so this jump does not fire onPageSelected. The first
		// analytics hit is therefore sent explicitly below.
		opinionViewPager.setCurrentItem(currentPosition, true);

		// The page name is omPageName, a colon, then the normalized title. For example, with
		// omPageName "opinion" the name becomes "opinion:" followed by that title.
		callToOmniture(getIntent().getExtras().getString("omSection"), getIntent().getExtras()
				.getString("omSubSection"), getIntent().getExtras().getString("omSubSubSection"), null,
				"articulo", getIntent().getExtras().getString("omPageName")
						+ ":"
						+ StringUtils.getNormalizeText(
								OpinionDAO.getInstance(getApplicationContext()).getOpinionsArray().get(currentPosition).getTitle(), true, false, true));

		// Registered only after the initial setCurrentItem, so every later selection is a user
		// page change.
		opinionViewPager.setOnPageChangeListener(this);

	}

	@Override
	protected void shareAction() {
		super.shareAction();
		shareActionFilter();
	}

	private void shareActionFilter() {

		// Shares the opinion on screen, using the same index the pager tracks.
		Opinion opinion = OpinionDAO.getInstance(getApplicationContext()).getOpinionsArray().get(currentPosition);

		String subject = opinion.getTitle();
		// HTML body for mail apps. Html.fromHtml turns it into styled text, so the title shows as
		// a link.
		String body = "<a href=\"" + opinion.getLink() + "\">" + opinion.getTitle()
				+ "</a><br><br>Información obtenida de la app <a href=\""
				+ "https://play.google.com/store/apps/details?id=es.eltavia.prisacom.as&hl=es" + "\">Diario AS</a> para tu android";

		// Short plain-text message for every other share target.
		String bodyMessage = opinion.getTitle() + " Vía Diario AS " + opinion.getLink();

		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
		emailIntent.setType("message/rfc822");

		PackageManager pm = getPackageManager();
		// Used only to ask the PackageManager which activities accept a plain-text send.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");

		// The chooser's main intent is the message/rfc822 email intent. The other targets are
		// added below as initial intents.
		Intent openInChooser = Intent.createChooser(emailIntent, getString(R.string.share_mens_title) + " "
				+ getString(R.string.app_name));

		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
			// Repackage each share target in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			// Packages whose name contains "android.email" get no extra entry. Instead the email
			// intent itself is restricted to that package.
			if (packageName.contains("android.email")) {
				emailIntent.setPackage(packageName);
			} else if (packageName.contains("android.gm")) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
				intent.setType("message/rfc822");
				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			} else {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			}
		}

		// convert intentList to array
		LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);

		// These labelled entries are shown in the chooser together with the targets that resolve
		// the email intent.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		startActivity(openInChooser);
	}

	/**
	 * Get fragments.
	 * 
	 * @return The fragments.
	 */
	private List<Fragment> getFragments() {
		// Builds one fragment per opinion. An empty DAO array gives an empty list and an empty
		// pager.
		List<Fragment> fList = new ArrayList<Fragment>();

		int numOpinions = OpinionDAO.getInstance(getApplicationContext()).getOpinionsArray().size();

		for (int i = 0; i < numOpinions; i++) {
			OpinionDetailFragment opinionDetailFragment = new OpinionDetailFragment();

			Bundle args = new Bundle();
			// OpinionDetailFragment.onCreate reads this "opinion" argument back.
			args.putSerializable("opinion", OpinionDAO.getInstance(getApplicationContext()).getOpinionsArray().get(i));
			opinionDetailFragment.setArguments(args);

			fList.add(opinionDetailFragment);

		}
		return fList;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int newPos) {

		Log.d("SCROLL", "onPageSelected");
		// Fragment anterior
		if (currentPosition != -1) {
			// currentPosition still holds the page being left, so that fragment is paused before
			// the index is overwritten.
			OpinionDetailFragment previousFragment = (OpinionDetailFragment) fragments.get(currentPosition);
			previousFragment.pauseDetailWebView();
		}
		callToBannerAction();
		// Updated before the analytics call so the hit uses the newly selected opinion's title.
		currentPosition = newPos;
		
		// Page changes are tracked as "articulo", like the initial hit in
		// configureView.
		callToOmniture(getIntent().getExtras().getString("omSection"), getIntent().getExtras()
				.getString("omSubSection"), getIntent().getExtras().getString("omSubSubSection"), null,
				"articulo", getIntent().getExtras().getString("omPageName")
					+ ":"
					+ StringUtils.getNormalizeText(
							OpinionDAO.getInstance(getApplicationContext()).getOpinionsArray().get(currentPosition).getTitle(), true, false, true));
		
	}

	@Override
	public String getAdSection() {
		// Ad section key, passed in the "publiKey" extra by the list fragment that opens this
		// activity.
		return (String) getIntent().getExtras().get("publiKey");
	}

	@Override
	public void callToAds() {
	}

}
