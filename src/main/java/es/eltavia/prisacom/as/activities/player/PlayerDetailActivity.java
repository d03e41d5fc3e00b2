/*
 * Shows one player's detail screen as a swipeable set of pages: information, trophies and history,
 * plus news when the player has a tag URL. onCreate sets up the header and loading spinner, then
 * builds the player data URL from the "playerId" intent extra and asks RemotePlayerDAO for the
 * player. When the player arrives, the pages and header are built, and a second request goes to
 * RemoteTagDAO for news. The tag results, or a tag failure, are then passed to the news page by
 * its index. Page index 0 to 3 drives the subtitle, statistics, section dialog and news lookup, so
 * all of them must stay in the same order.
 */
package es.eltavia.prisacom.as.activities.player;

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
import es.eltavia.prisacom.as.activities.player.fragments.PlayerDetailHistoryFragment;
import es.eltavia.prisacom.as.activities.player.fragments.PlayerDetailInformationFragment;
import es.eltavia.prisacom.as.activities.player.fragments.PlayerDetailNewsFragment;
import es.eltavia.prisacom.as.activities.player.fragments.PlayerDetailTrophiesFragment;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.RemotePlayerDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteTagDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a listener on two shared DAO singletons. Each callback unregisters it, and
 * onDestroy unregisters it again in case a request is still pending when the screen closes.
 */
public class PlayerDetailActivity extends GeneralFragmentActivity implements ViewPager.OnPageChangeListener, RemotePlayerDAO.RemotePlayerDAOListener, RemoteTagDAO.RemoteTagDAOListener {

	/**
	 * Index of the news page in currentFragments. It matches the fourth entry added by
	 * getFragments, which exists only when the player has a non-empty tag URL.
	 */
	private static int positionNews = 3;
	private ViewPager playerViewPager = null;
	LoadingFragment loadingFragment = null;
	/**
	 * Stays null until the player loads. shareAction, createDialog, fillHeaderInformation and
	 * callToOmniture all check it before use.
	 */
	private Player currentPlayer = null;
	/**
	 * Kept so the tag callbacks can reach the news page by index. It is null until createViewPager
	 * runs.
	 */
	private List<Fragment> currentFragments = null;
	/**
	 * Last news results delivered by RemoteTagDAO, readable through getCurrentResults.
	 */
	private SectionNewsSections currentResults = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_detail);

		configureView();
		// Must run after configureView, so the spinner is already showing while the player request
		// is in flight.
		loadInformation();
	}

	@Override
	protected void onDestroy() {
		// Unregisters from both singletons so a late response cannot call back into a destroyed
		// activity.
		RemotePlayerDAO.getInstance(getApplicationContext()).removeListener(this);
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		super.onDestroy();
	}




	@Override
	protected void shareAction() {
		// Sharing needs both a name and a detail-page URL, because both are put into every share
		// text.
		if (currentPlayer!=null && currentPlayer.getName()!=null && currentPlayer.getUrlFicha()!=null) {
			shareActionFilter();
		}
	}

	/**
	 * Builds a chooser whose default target is an email intent carrying an HTML body. Each app
	 * that handles a plain-text ACTION_SEND is then added as an extra initial intent, with content
	 * chosen by its package name.
	 */
	private void shareActionFilter() {
		String newText = getString(R.string.app_name);
		String shareBody = getString(R.string.mens_share_part1_1);

		shareBody = shareBody +"<a href=\"" + currentPlayer.getUrlFicha() + "\">" + " " + currentPlayer.getName() + "</a>";
		shareBody = shareBody +  "<br><br>Información obtenida de la app ";
		String linkAndroid = "<a href=\"" + "https://play.google.com/store/apps/details?id=es.eltavia.prisacom.as&hl=es" + "\">Diario AS</a>";
		shareBody = shareBody +  linkAndroid + " para tu android";

		// A short plain-text version (name, a fixed phrase and the detail URL) for apps that are
		// not email clients.
		String shareBodyMessage = currentPlayer.getName() + " Vía Diario AS "  + currentPlayer.getUrlFicha();

		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, newText);            
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(shareBody));
		emailIntent.setType("message/rfc822");

		PackageManager pm = getPackageManager();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);         
		sendIntent.setType("text/plain");


		// The chooser wraps emailIntent. The loop below may still set that intent's package.
		Intent openInChooser = Intent.createChooser(emailIntent, getString(R.string.share_mens_title) + " " + getString(R.string.app_name));

		// Matches are queried with the text/plain sendIntent, not the email intent, so the list
		// covers general share targets.
		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
		for (int i = 0; i < resInfo.size(); i++) {
			// Extract the label, append it, and repackage it in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;

			// For a package whose name contains "android.email", the email intent is restricted to
			// that package. If several packages match, the last one set wins.
			if(packageName.contains("android.email")) {
				emailIntent.setPackage(packageName);
			} else if(packageName.contains("android.gm")) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);

				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, newText);            
				intent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(shareBody));
				intent.setType("message/rfc822");

				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			} else {
				// Every other share target gets an explicit intent to that exact activity,
				// carrying only the short plain-text message.
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);

				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyMessage);

				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			}           
		}

		// convert intentList to array
		LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

		// The LabeledIntents use each app's own label and icon, so they appear in the chooser next
		// to the email targets.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		startActivity(openInChooser);
	}

	private void configureView() {
		ImageView button_extra_menu = (ImageView) findViewById(R.id.button_extra_menu);
		button_extra_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				createDialog();
			}

		});

		// The loading fragment must be added before startAnimation, which checks loadingFragment.
		configureLoadingView();
		configureHeaderView();
		startAnimation();
	}

	private void loadInformation() {

		String currentUrlPlayer = null;
		if (getIntent().hasExtra("playerId")) {

			// A null or empty configured prefix falls back to the default folder name.
			String urlPlayerPrefix = RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig().getPrefixUrl("playerURLPrefix");
			if (urlPlayerPrefix==null || urlPlayerPrefix.length() <=0) {
				urlPlayerPrefix = "fichas/persona/";	
			}

			// For id "1234" with the default prefix, this gives the data prefix followed by
			// "fichas/persona/236/1234/persona.js2". A non-numeric id makes calculateUrlFromId
			// throw NumberFormatException.
			currentUrlPlayer = RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") +
					urlPlayerPrefix
					+ calculateUrlFromId(getIntent().getExtras().getString("playerId")) + "/"
					+ getIntent().getExtras().getString("playerId") + "/persona.js2";
		}
		// Without a "playerId" extra the URL stays null, and no request is made.
		if (currentUrlPlayer!=null && currentUrlPlayer.length() > 0) {
			RemotePlayerDAO.getInstance(getApplicationContext()).addListener(this);
			RemotePlayerDAO.getInstance(getApplicationContext()).loadPlayer(currentUrlPlayer);
		}
	}


	/**
	 * Only sets fonts. The text itself is filled in later by fillHeaderInformation.
	 */
	private void configureHeaderView() {
		RelativeLayout header_player_detail = (RelativeLayout) findViewById(R.id.header_player_detail);
		if (header_player_detail!=null) {

			LinearLayout layout_titles_player_detail = (LinearLayout) findViewById(R.id.layout_titles_player_detail);

			if (layout_titles_player_detail!=null) {

				TextView title_player_detail = (TextView) findViewById(R.id.title_player_detail);
				FontUtils.setCustomfont(this, title_player_detail, "Roboto-Bold");

				TextView subtitle_player_detail = (TextView) findViewById(R.id.subtitle_player_detail);
				FontUtils.setCustomfont(this, subtitle_player_detail, "Roboto-Regular");

			}
		}
	}






	// Folder of the player data: id modulo 499, zero-padded to three digits
	private String calculateUrlFromId (String id) {

		// For example, "1234" % 499 = 236 gives "236", and "505" % 499 = 6 gives "006".
		int currentSource = Integer.valueOf(id);
		int result =  currentSource % 499;

		// Java's % keeps the sign of the dividend, so "-3" gives -3, which becomes 496 here.
		if (result < 0) {
			result += 499 ; 
		}



		// Pads to three characters: 0 to 9 get two zeros, 10 to 99 get one zero.
		if (result <10) {
			return "00" + result;
		} else if (result <100) {
			return "0" + result;
		} else {
			return String.valueOf(result);
		}
	}



	private void configureLoadingView() {
		Log.d("LOADING", "configureLoadingView");
		FrameLayout spinnerFragment = (FrameLayout) findViewById(R.id.spinner_fragment);
		// Hidden here, and made visible again by startAnimation right after configureView adds the
		// fragment.
		spinnerFragment.setVisibility(View.GONE);
		// create a fragment transaction to commit the fragment
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// create the fragment
		loadingFragment = new LoadingFragment();
		// add the fragment without animation
		fragmentTransaction.add(R.id.spinner_fragment, loadingFragment);
		fragmentTransaction.commit();
	}

	private void startAnimation() {
		Log.d("LOADING", "startAnimation");
		FrameLayout spinnerFragment = (FrameLayout) findViewById(R.id.spinner_fragment);
		spinnerFragment.setVisibility(View.VISIBLE);
		// The isLoadingAnimation checks here and in stopAnimation stop the fragment being started
		// twice or stopped when idle.
		if (loadingFragment!=null && !loadingFragment.isLoadingAnimation()) {
			loadingFragment.startAnimation();
		}
	}

	private void stopAnimation() {
		Log.d("LOADING", "stopAnimation");
		FrameLayout spinnerFragment = (FrameLayout) findViewById(R.id.spinner_fragment);
		spinnerFragment.setVisibility(View.GONE);
		if (loadingFragment!=null && loadingFragment.isLoadingAnimation()) {
			loadingFragment.stopAnimation();
		}
	}

	private void fillHeaderInformation() {
		// Runs once, after the player loads. It shows the short name with the first page's
		// subtitle and reports the statistics state for page 0.
		if (currentPlayer != null &&  currentPlayer.getName()!=null) {
			RelativeLayout header_player_detail = (RelativeLayout) findViewById(R.id.header_player_detail);
			if (header_player_detail!=null) {


				LinearLayout layout_titles_player_detail = (LinearLayout) findViewById(R.id.layout_titles_player_detail);

				if (layout_titles_player_detail!=null) {

					TextView title_player_detail = (TextView) findViewById(R.id.title_player_detail);
					title_player_detail.setText(currentPlayer.getShortName());

					TextView subtitle_player_detail = (TextView) findViewById(R.id.subtitle_player_detail);
					subtitle_player_detail.setText("Información");
				}
			}
			callToOmniture(0);
		}
	}

	private void changeHeaderInformation(int position) {
		callToOmniture(position);
		RelativeLayout header_player_detail = (RelativeLayout) findViewById(R.id.header_player_detail);

		if (header_player_detail!=null) {
			LinearLayout layout_titles_player_detail = (LinearLayout) findViewById(R.id.layout_titles_player_detail);
			if (layout_titles_player_detail!=null) {

				TextView subtitle_player_detail = (TextView) findViewById(R.id.subtitle_player_detail);

				// Cases follow the page order from getFragments. Any other position clears the
				// subtitle.
				switch (position) {
				case 0:
					subtitle_player_detail.setText("Información");
					break;
				case 1:
					subtitle_player_detail.setText("Palmarés");
					break;
				case 2:
					subtitle_player_detail.setText("Trayectoria");	
					break;
				case 3:
					subtitle_player_detail.setText("Noticias");	
					break;
				default:
					subtitle_player_detail.setText("");	
					break;
				}


			}
		}
	}

	private void createViewPager() {

		playerViewPager = (ViewPager) findViewById(R.id.viewPager);
		// The list is kept in currentFragments so later callbacks can reach the news page at
		// positionNews.
		currentFragments = getFragments();
		playerViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), currentFragments));
		playerViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Needs currentPlayer to be set, since it reads the short name, team and tag URL.
	 */
	private List<Fragment> getFragments(){
		List<Fragment> fList = new ArrayList<Fragment>();


		// The same Bundle instance is given to every page. It carries the player, statistics
		// section keys and the ad section key.
		Bundle args = new Bundle();
		args.putSerializable("player", currentPlayer);
		String playerName = StringUtils.getNormalizeText(currentPlayer.getShortName());

		args.putSerializable("omSection", currentPlayer.getNameTeam());
		args.putSerializable("omSubSection", "plantilla");
		args.putSerializable("omSubSubSection", "ficha");
		args.putSerializable("omPageName" , playerName + " " + "informacion");
		args.putSerializable("publiKey", getAdSection());

		PlayerDetailInformationFragment playerDetailInformationFragment = new PlayerDetailInformationFragment();
		playerDetailInformationFragment.setArguments(args);
		fList.add(playerDetailInformationFragment);

		PlayerDetailTrophiesFragment playerDetailTrophiesFragment = new PlayerDetailTrophiesFragment();
		playerDetailTrophiesFragment.setArguments(args);
		fList.add(playerDetailTrophiesFragment);

		PlayerDetailHistoryFragment playerDetailHistoryFragment = new PlayerDetailHistoryFragment();
		playerDetailHistoryFragment.setArguments(args);

		fList.add(playerDetailHistoryFragment);

		// The news page is added only for a non-empty tag URL. The same test decides whether a
		// news request is made and whether the dialog lists "Noticias".
		if (currentPlayer.getUrlTag()!=null && currentPlayer.getUrlTag().length() > 0) {
			PlayerDetailNewsFragment playerDetailNewsFragment = new PlayerDetailNewsFragment();
			playerDetailNewsFragment.setArguments(args);
			fList.add(playerDetailNewsFragment);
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
	public void onPageSelected(int arg0) {
		// Updates the subtitle and statistics for the new page, then calls the inherited banner
		// action.
		changeHeaderInformation(arg0);
		callToBannerAction();
	}




	@Override
	public void onSuccessPlayerRemoteconfig(final Player player) {
		// Unregisters first, so later player loads by other screens do not reach this activity.
		RemotePlayerDAO.getInstance(getApplicationContext()).removeListener(this);
		currentPlayer = player;
		createViewPager();
		fillHeaderInformation();

		// With a tag, the spinner keeps running until a tag callback stops it. Without a tag, it
		// stops here.
		if (currentPlayer.getUrlTag()!=null && currentPlayer.getUrlTag().length() > 0) {
			loadInformationNews(currentPlayer.getUrlTag());	
		} else {
			stopAnimation();
		}


	}

	@Override
	public void onFailurePlayerRemoteconfig() {
		// On failure no pages are created, so the pager stays empty and only the spinner is
		// hidden.
		RemotePlayerDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
	}


	//NEWS



	public void loadInformationNews(String url) {
		// Takes the tag name that StringUtils.betwwen2 returns between the site's tag prefix and a
		// slash, and uses it as the query value.
		String finalURL = StringUtils.betwwen2(url,"http://as.com/tag/", "/");

		if (finalURL!=null) {
			RemoteTagDAO.getInstance(getApplicationContext()).addListener(this);
			RemoteTagDAO.getInstance(getApplicationContext()).loadTagData("http://as.com/tag/listado/G3n3r4_json_qu3ry.pl?tag=" + finalURL);
		} else {
			// If no tag can be extracted, this goes through the same path as a failed tag request:
			// the spinner stops and the news page shows its error.
			onFailureRemoteconfig();
		}

	}

	/**
	 * Re-requests news with the stored tag URL. The activity registers as listener again inside
	 * loadInformationNews.
	 */
	public void reloadNewsTag() {
		if (currentPlayer.getUrlTag()!=null && currentPlayer.getUrlTag().length() > 0) {
			loadInformationNews(currentPlayer.getUrlTag());	
		}
	}

	@Override
	public void onSuccessRemoteconfig(SectionNewsSections results) {
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
		setCurrentResults(results);
		// The size check covers players without a news page, where index 3 does not exist. The
		// cast is valid because getFragments puts only the news page at that index.
		if (currentFragments !=null &&  currentFragments.size() > positionNews ) {
			PlayerDetailNewsFragment currentPlayerDetailNews = (PlayerDetailNewsFragment)  currentFragments.get(positionNews);
			currentPlayerDetailNews.loadNewsOnFragment(results);
		}	
	}

	@Override
	public void onFailureRemoteconfig() {
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
		// Generic failures and connection failures are handled the same way: spinner off, error
		// shown on the news page if it exists.
		if (currentFragments !=null && currentFragments.size() > positionNews ) {
			PlayerDetailNewsFragment currentPlayerDetailNews = (PlayerDetailNewsFragment)  currentFragments.get(positionNews);
			currentPlayerDetailNews.errorOnNews();
		}	
	}

	@Override
	public void onFailureNotConnectionRemoteconfig() {
		RemoteTagDAO.getInstance(getApplicationContext()).removeListener(this);
		stopAnimation();
		if (currentFragments !=null && currentFragments.size() > positionNews ) {
			PlayerDetailNewsFragment currentPlayerDetailNews = (PlayerDetailNewsFragment)  currentFragments.get(positionNews);
			currentPlayerDetailNews.errorOnNews();
		}	
	}



	public SectionNewsSections getCurrentResults() {
		return currentResults;
	}

	public void setCurrentResults(SectionNewsSections currentResults) {
		this.currentResults = currentResults;
	}



	public double getHeight() {
		Point size = DimenUtils.getSize(getWindowManager());
		// Usable height: the full screen height from DimenUtils minus the support action bar's
		// height.
		return size.y - getSupportActionBar().getHeight();
	}


	private double getWidht() {
		Point size = DimenUtils.getSize(getWindowManager());
		return size.x;
	}


	public void createDialog() {

		// Until the player loads, the pages do not exist, so there is nothing to choose from.
		if (currentPlayer == null) {
			return;
		}
		ArrayList<String> sections = new ArrayList<String>();
		sections.add("Información");
		sections.add("Palmarés");
		sections.add("Trayectoria");
		// The list order matches the page order, so the tapped item index is used directly as the
		// pager position.
		if (currentPlayer.getUrlTag()!=null && currentPlayer.getUrlTag().length() > 0) {
			sections.add("Noticias");
		}


		CharSequence[] charSequenceItems = sections.toArray(new CharSequence[sections.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.choose_section));
		builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				selectSection(item);
			}
		});


		// The dialog is made square, at 90% of the screen width: a 1080-pixel-wide screen gives a
		// 972 × 972 dialog. The size is set after show.
		int w = (int)(getWidht() * 0.9);
		AlertDialog alert = builder.create();
		alert.show();
		alert.getWindow().setLayout(w, w);

	}

	private void selectSection(int section) {
		// playerViewPager is set by createViewPager. createDialog returns early while
		// currentPlayer is null, so this runs only after the pager exists.
		playerViewPager.setCurrentItem(section);
	}


	private void callToOmniture(int pos) {
		if (currentPlayer!=null) {
			// Each page index 0 to 3 sends team, fixed section labels and a page name of the
			// normalized short name plus the page label. Other indexes send nothing.
			String playerName = StringUtils.getNormalizeText(currentPlayer.getShortName());

			switch (pos) {
			case 0:    
                StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(),currentPlayer.getNameTeam(),
                        "plantilla",
                        "ficha",
                        "informacion",
                        "articulo",
                        playerName + " " + "informacion",
                        null);
				break;
			case 1:
                StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(),currentPlayer.getNameTeam(),
                        "plantilla",
                        "ficha",
                        "palmares",
                        "articulo",
                        playerName + " " + "palmares",
                        null);
				break;
			case 2:
                StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(),currentPlayer.getNameTeam(),
                        "plantilla",
                        "ficha",
                        "trayectoria",
                        "articulo",
                        playerName + " " + "trayectoria",
                        null);
				break;
			case 3:
                StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(),currentPlayer.getNameTeam(),
                        "plantilla",
                        "ficha",
                        "noticias",
                        "articulo",
                        playerName + " " + "noticias",
                        null);
				break;
			default:
				break;
			}			
		}
	}


	@Override
	public String getAdSection() {
		// The same fixed key is also passed to every page as "publiKey".
		return "jugador/ficha";
	}


}
