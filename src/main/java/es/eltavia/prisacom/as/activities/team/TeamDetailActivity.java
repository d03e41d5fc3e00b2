/*
 * Shows one team's detail screen, loaded by the id passed in the "teamId" intent extra. On
 * creation it shows a loading spinner and asks the RemoteTeamDAO singleton for the team, with this
 * activity registered as listener. When the team arrives, it builds a pager of information,
 * trophies and players pages, plus a news page when the team has a tag URL. If there is a tag URL,
 * a second request goes to RemoteTagDAO and its results are pushed into the news page at index 3.
 * The spinner is hidden by whichever callback ends the loading chain, and each callback
 * unregisters the activity from its DAO.
 */
package es.eltavia.prisacom.as.activities.team;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralFragmentActivity;
import es.eltavia.prisacom.as.activities.general.fragment.LoadingFragment;
import es.eltavia.prisacom.as.activities.team.fragments.TeamDetailInformationFragment;
import es.eltavia.prisacom.as.activities.team.fragments.TeamDetailNewsFragment;
import es.eltavia.prisacom.as.activities.team.fragments.TeamDetailPlayersFragment;
import es.eltavia.prisacom.as.activities.team.fragments.TeamDetailTrophiesFragment;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.model.team.Team;
import es.eltavia.prisacom.as.dao.reader.RemoteTagDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteTeamDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailActivity extends GeneralFragmentActivity implements ViewPager.OnPageChangeListener, RemoteTeamDAO.RemoteTeamDAOListener, RemoteTagDAO.RemoteTagDAOListener {

	/**
	 * Stays null until the team has loaded, so selectSection ignores dialog choices made before
	 * then.
	 */
	private ViewPager teamViewPager = null;
	/**
	 * Package-private and reused across recreation: configureLoadingView picks up a restored
	 * instance instead of adding a second one.
	 */
	LoadingFragment loadingFragment = null;
	private Team currentTeam = null;
	/**
	 * Pages in fixed order: 0 information, 1 trophies, 2 players, 3 news if present. The header
	 * subtitles, the tracking names, the dialog items and positionNews all depend on this order.
	 */
	private List<Fragment> currentFragments = null;
	/**
	 * The last tag results received, kept so getCurrentResults can return them after the callback
	 * has passed them to the news page.
	 */
	private SectionNewsSections currentResults = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before configureView, because every step there looks up views by
		// id.
		setContentView(R.layout.activity_team_detail);
		configureView();
		loadInformation();
	}
	
	@Override
	protected void onDestroy() {
		// The DAOs are shared singletons holding listeners, so a request that finishes after
		// destroy would otherwise call back into this activity.
		RemoteTeamDAO.getInstance(getApplicationContext()).removeListener(this);
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		super.onDestroy();
	}
	
	@Override
	protected void shareAction() {
		// The name and urlFicha are both embedded in the share texts, so nothing is shared until
		// the team has loaded with both set.
		if (currentTeam!=null && currentTeam.getName()!=null && currentTeam.getUrlFicha()!=null){
			shareActionFilter();
		}
	}
	
	private void shareActionFilter(){
		String subject = getString(R.string.app_name);
		// HTML body for mail clients: a link to the team's page labelled with its name, then an
		// app attribution link. Html.fromHtml turns it into styled text for EXTRA_TEXT.
		String body = getString(R.string.mens_share_part1_1) 
				+ "<a href=\"" + currentTeam.getUrlFicha() + "\">"
				+ " " + currentTeam.getName() + "</a>" 
				+ "<br><br>" + "Información obtenida de la app <a href=\"" + "https://play.google.com/store/apps/details?id=com.example.sportsdaily&hl=es" + "\">Sports Daily</a> para tu android";
		
		// Short plain-text variant sent to every non-mail share target.
		String bodyMessage = currentTeam.getName() + " Vía Sports Daily " + currentTeam.getUrlFicha();
		
		// The base intent of the chooser: an rfc822 send with subject and HTML body, so
		// mail-capable apps resolve it directly.
		final Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
		emailIntent.setType("message/rfc822");
		
		final PackageManager pm = getPackageManager();
		// Used only to query which apps accept a plain-text send. It is never launched itself.
		final Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		final Intent openInChooser = Intent.createChooser(emailIntent, getString(R.string.share_mens_title) + " " + getString(R.string.app_name));
		
		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
		    // Wrap each share target in a LabeledIntent with its own label and icon
		    ResolveInfo ri = resInfo.get(i);
		    String packageName = ri.activityInfo.packageName;
		    // A package containing "android.email" gets no extra entry; instead the base email
		    // intent is pinned to that package.
		    if (packageName.contains("android.email")) {
		        emailIntent.setPackage(packageName);
		    } else if (packageName.contains("android.gm")) {
		    	Intent intent = new Intent();
	            intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
	            intent.setAction(Intent.ACTION_SEND);
	            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
	            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
	            intent.setType("message/rfc822");
	            
	            // LabeledIntent keeps the target's own label and icon in the chooser list, while
	            // the explicit component makes each entry open that exact activity.
	            intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
	            
		    } else {
		    	// Any other app, such as messaging or social apps, gets only the short bodyMessage
		    	// as plain text.
		    	Intent intent = new Intent();
		        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
		        intent.setAction(Intent.ACTION_SEND);
		        intent.setType("text/plain");
		        intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
		        
		        intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
		    }
		}
		
		LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
		// The wrapped intents appear in the chooser alongside the apps resolved from the base
		// email intent.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		startActivity(openInChooser);
	}
	
	private void configureView(){
		ImageView button_extra_menu = (ImageView)findViewById(R.id.button_extra_menu);
		button_extra_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				createDialog();
			}
		});
		// Order matters: the loading fragment must exist before startAnimation can start it, and
		// startAnimation makes the spinner frame visible again after configureLoadingView hid it.
		configureLoadingView();
		configureHeaderView();
		startAnimation();
	}
	
	
	private void loadInformation(){
		// Without a "teamId" extra no request is made and onCreate only sets up the view.
		if (getIntent().hasExtra("teamId")) {
			// The listener is registered before the request, so a result delivered right away
			// still reaches this activity.
			RemoteTeamDAO.getInstance(getApplicationContext()).addListener(this);
			RemoteTeamDAO.getInstance(getApplicationContext()).getTeamData(getIntent().getExtras().getString("teamId"),"");
		}
	}
	
	private void configureHeaderView(){
		RelativeLayout header_team_detail = (RelativeLayout)findViewById(R.id.header_team_detail);
		if (header_team_detail != null){
			LinearLayout layout_titles_team_detail = (LinearLayout)findViewById(R.id.layout_titles_team_detail);
			if (layout_titles_team_detail != null){
				TextView title_team_detail = (TextView)findViewById(R.id.title_team_detail);
				// Only fonts are set here. The header texts are filled once the team arrives, in
				// fillHeaderInformation.
				FontUtils.setCustomfont(this, title_team_detail, "Roboto-Bold");
				TextView subtitle_team_detail = (TextView)findViewById(R.id.subtitle_team_detail);
				FontUtils.setCustomfont(this, subtitle_team_detail, "Roboto-Regular");
			}
		}
	}
	
	private void configureLoadingView(){
		Log.d("LOADING", "configureLoadingView");
		
		FrameLayout frame = (FrameLayout)findViewById(R.id.spinner_fragment);
		// The frame starts hidden. startAnimation shows it at the end of configureView.
		frame.setVisibility(View.GONE);
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment restoredFragment = fragmentManager.findFragmentById(R.id.spinner_fragment);
		// After a configuration change the fragment manager restores the spinner fragment, so the
		// existing one is kept rather than stacking a new one.
		if (restoredFragment instanceof LoadingFragment){
			loadingFragment = (LoadingFragment) restoredFragment;
			return;
		}
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		loadingFragment = new LoadingFragment();
		fragmentTransaction.add(R.id.spinner_fragment, loadingFragment);
        fragmentTransaction.commit();
	}
	
	private void startAnimation(){
		Log.d("LOADING", "startAnimation");
		FrameLayout frame = (FrameLayout)findViewById(R.id.spinner_fragment);
		frame.setVisibility(View.VISIBLE);
		// The isLoadingAnimation checks here and in stopAnimation make repeated start and stop
		// calls harmless, since several callbacks may stop the spinner.
		if (loadingFragment != null && !loadingFragment.isLoadingAnimation()){
			loadingFragment.startAnimation();
		}
	}
	
	private void stopAnimation(){
		Log.d("LOADING", "stopAnimation");
		FrameLayout frame = (FrameLayout)findViewById(R.id.spinner_fragment);
		frame.setVisibility(View.GONE);
		if (loadingFragment != null && loadingFragment.isLoadingAnimation()){
			loadingFragment.stopAnimation();
		}
	}
	
	private void fillHeaderInformation(){
		if (currentTeam != null && currentTeam.getName() != null){
			RelativeLayout header_team_detail = (RelativeLayout)findViewById(R.id.header_team_detail);
			if (header_team_detail != null){
				LinearLayout layout_titles_team_detail = (LinearLayout)findViewById(R.id.layout_titles_team_detail);
				if (layout_titles_team_detail != null){
					TextView title_team_detail = (TextView)findViewById(R.id.title_team_detail);
					// The title uses the short name, even though the guard above only checks the
					// full name.
					title_team_detail.setText(currentTeam.getShortName());
					TextView subtitle_team_detail = (TextView)findViewById(R.id.subtitle_team_detail);
					subtitle_team_detail.setText("Información");
				}
			}
			// Page 0 is tracked here because the pager does not report its initial page through
			// onPageSelected.
			callToOmniture(0);
		}
	}
	 
	/**
	 * Maps a pager index to a header subtitle using the same order as getFragments. Any index
	 * outside 0 to 3 clears the subtitle.
	 */
	private void changeHeaderInformation(int position){
		RelativeLayout header_team_detail = (RelativeLayout)findViewById(R.id.header_team_detail);
		if (header_team_detail != null){
			LinearLayout layout_titles_team_detail = (LinearLayout)findViewById(R.id.layout_titles_team_detail);
			if (layout_titles_team_detail != null){
				TextView subtitle_team_detail = (TextView)findViewById(R.id.subtitle_team_detail);
				switch (position) {
				case 0:
					subtitle_team_detail.setText("Información");
					break;
				case 1:
					subtitle_team_detail.setText("Palmarés");
					break;
				case 2:
					subtitle_team_detail.setText("Plantilla");
					break;
				case 3:
					subtitle_team_detail.setText("Noticias");
					break;
				default:
					subtitle_team_detail.setText("");
					break;
				}
			}
		}
	}
	
	
	private void createViewPager() {
		teamViewPager = (ViewPager)findViewById(R.id.viewPager);
		currentFragments = getFragments();
		// This activity listens for page changes so the header, tracking and banner follow the
		// visible page.
		teamViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), currentFragments));
		teamViewPager.setOnPageChangeListener(this);
	}
	
	/**
	 * Needs currentTeam to be set, so it is only reached from the team success callback. All pages
	 * share one Bundle holding the team, the tracking keys and the ad section.
	 */
	private List<Fragment> getFragments(){
		List<Fragment> fList = new ArrayList<Fragment>();

		Bundle args = new Bundle();
		args.putSerializable("team", currentTeam);
		
		String section = "";
		if (currentTeam.getShortName() != null){
			// The normalized short name is the tracking section. A short name that normalizes to x
			// gives the page name "informacion x noticias".
			section = StringUtils.getNormalizeText(currentTeam.getShortName());
		}
		args.putSerializable("omSection", section);
		args.putSerializable("omSubSection", "noticias");
		args.putSerializable("omPageName", "informacion " + section + " noticias");
		args.putSerializable("publiKey", getAdSection());
		
		TeamDetailInformationFragment teamDetailInformationFragment = new TeamDetailInformationFragment();
		teamDetailInformationFragment.setArguments(args);
		fList.add(teamDetailInformationFragment);
		
		TeamDetailTrophiesFragment teamDetailTrophiesFragment = new TeamDetailTrophiesFragment();
		teamDetailTrophiesFragment.setArguments(args);
		fList.add(teamDetailTrophiesFragment);
		
		TeamDetailPlayersFragment teamDetailPlayersFragment = new TeamDetailPlayersFragment();
		teamDetailPlayersFragment.setArguments(args);
		fList.add(teamDetailPlayersFragment);
		
		// The news page exists only when the team has a non-empty tag URL. Without it the list has
		// 3 pages, and the news callbacks skip their size check (3 > 3 is false).
		if (currentTeam.getUrlTag() != null && currentTeam.getUrlTag().length() > 0){
			TeamDetailNewsFragment teamDetailNewsFragment = new TeamDetailNewsFragment();
			teamDetailNewsFragment.setArguments(args);
			fList.add(teamDetailNewsFragment);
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
	public void onPageSelected(int position) {
		changeHeaderInformation(position);
		callToOmniture(position);
		// Inherited hook, called on every page change so the banner is refreshed for the new page.
		callToBannerAction();
	}
	
	
	@Override
	public void onSuccessTeamRemoteconfig(Team team) {
		// Unregister first: the team DAO is done with this activity once a result arrives.
		RemoteTeamDAO.getInstance(getApplicationContext()).removeListener(this);
		currentTeam = team;
		createViewPager();
		fillHeaderInformation();
	
		// With a tag URL the spinner keeps running until the tag callbacks stop it. Without one,
		// loading ends here.
		if (currentTeam.getUrlTag() != null && currentTeam.getUrlTag().length() > 0){
			loadInformationNews(currentTeam.getUrlTag());
		}
		else{
			stopAnimation();
		}
	}
	
	@Override
	public void onFailureTeamRemoteconfig(Team article) {
		RemoteTeamDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
	}
	
	@Override
	public void onFailureNotTeamConnection(Team article) {
		RemoteTeamDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
	}
	
	/**
	 * Index of the news page in currentFragments, matching the fourth page added by getFragments.
	 */
	static private int positionNews = 3;
	
	public void loadInformationNews(String url){
		// Pulls the tag segment out of the team's tag URL with StringUtils.betwwen2, using the tag
		// prefix and "/". If no segment is found the result is null.
		String finalURL = StringUtils.betwwen2(url, "http://sportsdaily.example/tag/", "/");
		if (finalURL != null){
			RemoteTagDAO.getInstance(getApplicationContext()).addListener(this);
			RemoteTagDAO.getInstance(getApplicationContext()).loadTagData("http://sportsdaily.example/tag/listado/G3n3r4_json_qu3ry.pl?tag=" + finalURL);
		}
		else{
			// A tag URL with no usable segment is handled as a failed tag request, so the spinner
			// stops and the news page shows its error.
			onFailureRemoteconfig();
		}
	}
	
	/**
	 * Repeats the tag request for the current team. currentTeam must already be set, and teams
	 * without a tag URL are skipped.
	 */
	public void reloadNewsTag(){
		if (currentTeam.getUrlTag() != null && currentTeam.getUrlTag().length() > 0){
			loadInformationNews(currentTeam.getUrlTag());
		}
	}

	@Override
	public void onSuccessRemoteconfig(SectionNewsSections results) {
		// The tag listener is removed before the results are handed on, so one registration serves
		// one request, and reloadNewsTag registers again.
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
		setCurrentResults(results);
		// The size check confirms the news page exists before the cast to TeamDetailNewsFragment.
		if (currentFragments != null && currentFragments.size() > positionNews){
			TeamDetailNewsFragment currentTeamDetailNews = (TeamDetailNewsFragment) currentFragments.get(positionNews);
			currentTeamDetailNews.loadNewsOnFragment(results);
		}
	}
	
	
	@Override
	public void onFailureRemoteconfig() {
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
		// Ordinary failures and missing-connection failures both end the same way: spinner stopped
		// and the news page's error state shown.
		if (currentFragments != null && currentFragments.size() > positionNews){
			TeamDetailNewsFragment currentTeamDetailNews = (TeamDetailNewsFragment) currentFragments.get(positionNews);
			currentTeamDetailNews.errorOnNews();
		}
	}

	@Override
	public void onFailureNotConnectionRemoteconfig() {
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
		if (currentFragments != null && currentFragments.size() > positionNews){
			TeamDetailNewsFragment currentTeamDetailNews = (TeamDetailNewsFragment) currentFragments.get(positionNews);
			currentTeamDetailNews.errorOnNews();
		}
	}

	@Override
	public String getAdSection() {
		// Ad section key, also passed to every page as "publiKey".
		return "equipo/ficha";
	}

	public SectionNewsSections getCurrentResults() {
		return currentResults;
	}

	public void setCurrentResults(SectionNewsSections currentResults) {
		this.currentResults = currentResults;
	}
	
	/**
	 * Usable height in pixels, the screen height minus the action bar. For example, 1920 - 168 =
	 * 1752.
	 */
	public double getHeight(){
		Point size = DimenUtils.getSize(getWindowManager());
		return size.y - getSupportActionBar().getHeight();
	}
	
	private double getWidht(){
		Point size = DimenUtils.getSize(getWindowManager());
		return size.x;
	}
	
	/**
	 * The dialog items follow the pager order, so the tapped index can be used directly as the
	 * page index. "Noticias" is listed only when a news page exists.
	 */
	public void createDialog(){
		ArrayList<String> sections = new ArrayList<String>();
		sections.add("Información");
		sections.add("Palmarés");
		sections.add("Plantilla");
		
		if (currentTeam != null && currentTeam.getUrlTag() != null && currentTeam.getUrlTag().length() > 0){
			sections.add("Noticias");
		}
		
		CharSequence[] charSequenceItems = sections.toArray(new CharSequence[sections.size()]);
        
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.choose_section));
		builder.setItems(charSequenceItems, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int item){
				selectSection(item);
			}
			
		});
		// The dialog is a square 90% of the screen width. For a 1080 px wide screen, w =
		// (int)(972.0) = 972, giving a 972 x 972 window.
		int w = (int) (getWidht()*0.9);
		AlertDialog alert = builder.create();
		alert.show();
		// The size is set after show(), so it overrides the dialog window's default layout.
		alert.getWindow().setLayout(w, w);
	}
	

    private void selectSection(int section) {
    	if (teamViewPager != null){
    		teamViewPager.setCurrentItem(section);
    	}
    }
    
    /**
     * Sends a page-view with the normalized short name as section, "portada", and the page name
     * "informacion <section> <subsection>". For example, pos 1 gives "informacion <section>
     * palmares".
     */
    private void callToOmniture(int pos) {
		
		String subsection = null;
		switch (pos) {
		case 0:
			subsection = "información";
			break;
		case 1:
			subsection = "palmares";
			break;
		case 2:
			subsection = "plantilla";
			break;
		case 3:
			subsection = "noticias";
			break;
		// An index outside 0 to 3 leaves subsection null.
		default:
			break;
		}
		
		String section = "";
		if (currentTeam.getShortName() != null){
			section = StringUtils.getNormalizeText(currentTeam.getShortName());
		}
		
		StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(), section,
				subsection, null, null, "portada", "informacion " + section + " " + subsection, null);	
	}
}
