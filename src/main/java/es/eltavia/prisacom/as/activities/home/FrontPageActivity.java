/*
 * Hosts a sliding pane that holds a left menu fragment and a section fragment area, and swaps the
 * section fragment when the user picks a section. At creation it subscribes to RemoteDataDAO and
 * asks for fresh config. The answer, success or failure, opens the default section and builds the
 * menu; if fragment state was already saved, this waits until the next start. A menu pick calls
 * setCurrentSection, which raises sectionChanged, and closing the pane then runs loadSection,
 * which either replaces the fragment or opens an external link. Push messages come from the launch
 * intent, checked at every resume, or from a non-exported broadcast while the page is started;
 * both reach checkNeedPush, which routes the URL to a match screen, a rich-push screen or the
 * browser.
 */
package es.eltavia.prisacom.as.activities.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.comscore.analytics.comScore;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.astv.fragment.AsTVSectionFragment;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.general.fragment.WebViewSectionFragment;
import es.eltavia.prisacom.as.activities.general.videos.VideoActivity;
import es.eltavia.prisacom.as.activities.home.fragment.FrontPageFragment;
import es.eltavia.prisacom.as.activities.home.fragment.FrontPageMenuFragment;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.activities.news.fragment.NewsSectionFragment;
import es.eltavia.prisacom.as.activities.notifications.fragments.AlertSectionFragment;
import es.eltavia.prisacom.as.activities.opinion.fragments.OpinionSectionFragment;
import es.eltavia.prisacom.as.activities.photos.PhotoSectionGalleryActivity;
import es.eltavia.prisacom.as.activities.photos.fragment.PhotosSectionFragment;
import es.eltavia.prisacom.as.activities.result.fragment.ResultEnJuegoSectionFragment;
import es.eltavia.prisacom.as.activities.result.fragment.ResultQuinielaSectionFragment;
import es.eltavia.prisacom.as.activities.tag.fragment.TagViewSectionFragment;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.CustomSlidingPaneLayout;
import es.eltavia.prisacom.as.utils.DimenUtils;

import java.util.HashMap;

/**
 * Front page activity
 * 
 */
public class FrontPageActivity extends FragmentActivity implements CustomSlidingPaneLayout.PanelSlideListener, RemoteDataDAO.RemoteDataDAOListener {
	
	// Fragment manager
	private FragmentManager fragmentManager = null;
	/**
	 * The section fragment currently shown. It is null until the first loadSectionFragment, so
	 * callers check for null.
	 */
	private SectionFragment selectedFragment = null;
	/**
	 * Lets onStart tell the fragment that the menu is closed, on the first start only.
	 */
	private boolean firstTime = true;
	// Current section
	private Section currentSection = null;
	/**
	 * Raised by setCurrentSection and cleared in onPanelOpened or after onPanelClosed loads the
	 * section. A pane close therefore reloads only when a section was picked since the pane last
	 * opened.
	 */
	private boolean sectionChanged = false;
	// The config's answer came while the page was stopped: it opens the section when shown again.
	private boolean configAnsweredWhileStopped = false;
	
	/**
	 * Screen size, measured once in configureSize and read through getHeight and getWidth.
	 */
	private int height = 0;
	private int width = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frontage);
		configureView();
	}
	   
	@Override
	protected void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}
	
	   
	@Override
	protected void onResume() {
		super.onResume();
		comScore.onEnterForeground();
		// Runs on every resume against the launch intent. checkNeedPush removes the push extras
		// after handling them, so each push is acted on once.
		checkNeedPush(getIntent());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered here and unregistered in onStop, so push dialogs appear only while the page
		// is started. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
		ContextCompat.registerReceiver(this, mHandleMessageReceiver, new IntentFilter("es.eltavia.prisacom.as.NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED);
		// Replays the config answer that onSuccessRemoteconfig set aside while fragment state was
		// saved.
		if(configAnsweredWhileStopped){
			onSuccessRemoteconfig();
		}
		// On the first start only, a section already loaded by then is told the menu is closed,
		// because no pane close has done so yet.
		if(firstTime){
			firstTime = false;
			if(selectedFragment!=null){
				selectedFragment.onCloseSlidingMenu();
				selectedFragment.closedSlidingMenu();
			}
		}
	}

	@Override
	protected void onStop() {
		// Unregistering comes before super.onStop and pairs with the registration made in onStart.
		unregisterReceiver(mHandleMessageReceiver);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Drops the subscription in case the config never answered, so the activity is no longer
		// among RemoteDataDAO's listeners.
		RemoteDataDAO.getInstance(getApplicationContext()).removeListener(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Back first pops a fragment back-stack entry. Otherwise the section fragment may consume
		// it, and default back handling runs only when onBackPressedAction returns false. With no
		// back-stack entry and no selected fragment, back does nothing.
		if(fragmentManager!=null && fragmentManager.getBackStackEntryCount()>0)
			fragmentManager.popBackStack();
		else if(selectedFragment!=null && !selectedFragment.onBackPressedAction()) 
			super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 7 comes from loadVideoOnScreen and 1 from the match screen opened in
		// checkNeedPush. On return, a front page fragment is told not to refresh.
		if (requestCode == 7 || requestCode == 1) {
			if (selectedFragment instanceof FrontPageFragment) {
		        ((FrontPageFragment)selectedFragment).setNeedToUpdate(false);
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			selectedFragment.loadInformation();
		} 
	}
	
	
	
	private void configureView(){
		// The manager is assigned before subscribing to RemoteDataDAO because
		// onSuccessRemoteconfig uses it.
		fragmentManager = getSupportFragmentManager();
		configureSlidingPane();
		configureTopBarMenu();
		configureSize();
		// The config is loaded at the start; its answer opens the default section and fills the menu.
		RemoteDataDAO.getInstance(getApplicationContext()).addListener(this);
		RemoteDataDAO.getInstance(getApplicationContext()).refreshDatabaseWithNewResults();
	}

	@Override
	public void onSuccessRemoteconfig() {
		// Unsubscribing first means the activity handles one config answer per subscription. A
		// deferred answer is replayed from onStart, not by RemoteDataDAO.
		RemoteDataDAO.getInstance(getApplicationContext()).removeListener(this);
		// A stopped page may not change its fragments.
		configAnsweredWhileStopped = fragmentManager.isStateSaved();
		// A fragment commit after state is saved throws IllegalStateException, so the work waits
		// for onStart.
		if(configAnsweredWhileStopped){
			return;
		}
		// The menu fragment is cast without a null check, so R.id.left_menu must already hold a
		// FrontPageMenuFragment when the config answers.
		configureDefaultSection();
		((FrontPageMenuFragment) fragmentManager.findFragmentById(R.id.left_menu)).configureView();
	}

	@Override
	public void onFailureRemoteconfig() {
		// Offline, the settings kept on the device serve.
		onSuccessRemoteconfig();
	}

	@Override
	public void onReadRemote() {
	}
	
	private void configureSlidingPane(){
		CustomSlidingPaneLayout slidingPane = (CustomSlidingPaneLayout) findViewById(R.id.slidingPane);
		// Both fade colors are set to black, and the activity itself listens to slide events.
		slidingPane.setCoveredFadeColor(getResources().getColor(R.color.black));
		slidingPane.setPanelSlideListener(this);
		slidingPane.setSliderFadeColor(getResources().getColor(R.color.black));
	}

	
	private void configureDefaultSection(){
		// Without loaded general settings or config, nothing opens and the section area stays
		// empty until a section is chosen.
		if(RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings()!=null && 
				RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig()!=null){
			// setCurrentSection also raises sectionChanged, which stays raised until the pane next
			// opens.
			setCurrentSection(RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig().getDefaultSettings());
			loadSection();
		}
	}
	
	private void configureTopBarMenu(){
		RelativeLayout menuButton = (RelativeLayout) findViewById(R.id.menuButton);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSlidingPane();
			}
		});
	}
	
	
	/**
	 * Opens the gallery for a section with request code 700, passing the section's URL, name, om
	 * keys and publi key as extras.
	 */
	public void loadGalleryFromSection(Section currentSection){
		Intent intent = new Intent(this, PhotoSectionGalleryActivity.class);
	   	intent.putExtra("urlGalleryFromMenu", currentSection.getUrl());
	   	intent.putExtra("galleryTitle", currentSection.getName());
	   	intent.putExtra("omSection", currentSection.getOmSection());
	   	intent.putExtra("omSubSection", currentSection.getOmSubSection());
	   	intent.putExtra("omSubSubSection", currentSection.getOmSubSubSection());
	   	intent.putExtra("omPageName", currentSection.getOmPageNameDetail());
	   	intent.putExtra("publiKey", currentSection.getPubliSectionDetail());
	   	startActivityForResult(intent, 700);
	   	overridePendingTransition(R.anim.slide_in_left, R.anim.null_anim);
	}
	
	
	/**
	 * Loads the section fragment
	 */
	public void loadSection(){				
		// Only these six types get a fragment here. An external_view opens the browser, and any
		// other type or a null section does nothing. principal_view reaches getSelectedFragment,
		// which then chooses by section id.
		if(currentSection!=null && (currentSection.getType().equalsIgnoreCase("principal_view") ||
				currentSection.getType().equalsIgnoreCase("web_view") ||
				currentSection.getType().equalsIgnoreCase("video_view") ||
				currentSection.getType().equalsIgnoreCase("photo_view") ||
				currentSection.getType().equalsIgnoreCase("tag_view") ||
				currentSection.getType().equalsIgnoreCase("sub_subsection_view"))){
			loadSectionFragment(currentSection);
		} else if(currentSection!=null && currentSection.getType().equalsIgnoreCase("external_view")) {
			HashMap<String, String> info = new HashMap<String, String>();
			// The event16 entry carries the om section along with the external-link statistics.
			info.put("event16", currentSection.getOmSection());
			StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsAction(getApplication(), currentSection.getOmSection(), 
					currentSection.getOmSubSection(), currentSection.getOmSubSubSection(), null, null, currentSection.getOmPageNameDetail(), info);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentSection.getUrl()));
			startActivity(browserIntent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			if(selectedFragment!=null){
				// Restores currentSection to the section of the fragment still on screen, so an
				// external link never stays current while a fragment is shown. If no fragment is
				// shown yet, the external section stays current.
				currentSection = (Section) selectedFragment.getArguments().get("section");
			}
		}
	}
	
	/**
	 * Loads the section fragment
	 */
	private void loadSectionFragment(Section section){

		// Pops the top back-stack entry first. The replace is committed without addToBackStack, so
		// switching sections never grows the back stack.
		fragmentManager.popBackStackImmediate();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		selectedFragment = getSelectedFragment(section);
		// The section name is used as the fragment tag.
		fragmentTransaction.replace(R.id.section_fragment, selectedFragment, section.getName());
		fragmentTransaction.commit();
	}
	
	/**
	 * Picks the fragment by section type first, then by id, and falls back to NewsSectionFragment.
	 * Every path returns a fragment with the section in its "section" argument, and type
	 * principal_view reaches the id checks.
	 */
	private SectionFragment  getSelectedFragment(Section section){
		Bundle args = new Bundle();
		SectionFragment fragment = null;
		if(section.getType().equalsIgnoreCase("web_view")) {
			fragment = new WebViewSectionFragment();
		} else if(section.getType().equalsIgnoreCase("tag_view")) {
			fragment = new TagViewSectionFragment();
		} else if(section.getType().equalsIgnoreCase("subsection_view") || section.getType().equalsIgnoreCase("sub_subsection_view")) {
			fragment = new NewsSectionFragment();
		} else if(section.getId().equalsIgnoreCase("_frontpage")) { 
			fragment = new FrontPageFragment();
		} else if(section.getId().equalsIgnoreCase("_opinion")) {
			fragment = new OpinionSectionFragment();
		} else if(section.getId().equalsIgnoreCase("_alert")) {
			fragment = new AlertSectionFragment();
		} else if(section.getId().equalsIgnoreCase("_resultados_enjuego")) {
			fragment = new ResultEnJuegoSectionFragment();
		} else if(section.getId().equalsIgnoreCase("_resultados_quiniela")) {
			fragment = new ResultQuinielaSectionFragment();
		} else if(section.getId().equalsIgnoreCase("_fotogalerias")) {
			fragment = new PhotosSectionFragment();
		} else if(section.getId().startsWith("_astv")) {
			fragment = new AsTVSectionFragment();
			Section sectionAsTv = RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig().getSection("_astv");
			int numSubsections = sectionAsTv.getSubSections().size();
			// Position among the available subsections only
			int realposition = 0;
			int i = 0;
			// The position counts only the available subsections before the match. For subsections
			// [A available, B unavailable, C available] and id C, A raises realposition to 1, B
			// leaves it at 1, and C matches, so position is 1. An id with no match sets no
			// position.
			while(i < numSubsections) {
				if(section.getId().equalsIgnoreCase(sectionAsTv.getSubSections().get(i).getId())) {
					args.putInt("position", realposition);
					break;
				}
				if(sectionAsTv.getSubSections().get(i).isAvailable()){
					realposition++;
				}
			  	i++;
			}
			// The stored argument is the parent _astv section, not the one the menu picked.
			section = sectionAsTv;
		} else {
			fragment = new NewsSectionFragment();
		}

		if(fragment!=null){
		 	args.putSerializable("section", section);
			fragment.setArguments(args);
		}
		
		return fragment; 
	}
	
	
	/**
	 * Opens the menu when it is closed and closes it when it is open; the top-bar menu button
	 * calls this.
	 */
	public void toggleSlidingPane(){
		CustomSlidingPaneLayout slidingPane = (CustomSlidingPaneLayout) findViewById(R.id.slidingPane);
		if(slidingPane.isOpen()) 
			closePane();
		else 
			openPane();
	}
	
	public void openPane(){
		CustomSlidingPaneLayout slidingPane = (CustomSlidingPaneLayout) findViewById(R.id.slidingPane);
		slidingPane.openPane();
	}

	public void closePane(){
		CustomSlidingPaneLayout slidingPane = (CustomSlidingPaneLayout) findViewById(R.id.slidingPane);
		slidingPane.closePane();
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
	}

	@Override
	public void onPanelOpened(View panel) {
		// Opening the menu starts a fresh pick and clears a flag left by configureDefaultSection
		// or an earlier pick.
		sectionChanged = false;
	}
	
	@Override
	public void onPanelClosed(View panel) {
		// Loads the picked section only after the pane finishes closing, then tells the fragment
		// the menu closed. The flag is cleared only when a fragment exists.
		if(sectionChanged){
			loadSection();
			if(selectedFragment!=null){
				selectedFragment.onCloseSlidingMenu();
				selectedFragment.closedSlidingMenu();
				sectionChanged = false;
			}
		}
	}

	public Section getCurrentSection() {
		// Falls back to the config's default section when none is set, and to null when settings
		// or config are not loaded.
		return currentSection!=null?currentSection:RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings()!=null && RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig()!=null?RemoteDataDAO.getInstance(getApplicationContext()).getGeneralSettings().getConfig().getDefaultSettings():null;
	}

	public void setCurrentSection(Section currentSection) {
		// Setting the section does not load it. loadSection runs when the pane closes, or directly
		// from configureDefaultSection.
		this.currentSection = currentSection;
		sectionChanged = true;
	}
	
	public boolean isSectionChanged() {
		return sectionChanged;
	}

	public void setSectionChanged(boolean sectionChanged) {
		this.sectionChanged = sectionChanged;
	}
	
	private void configureSize(){
		Point size = DimenUtils.getSize(getWindowManager());
		// From HONEYCOMB_MR2 the size comes from DimenUtils; older versions read Display getWidth
		// and getHeight.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			height = size.y;
			width = size.x;
		} else {
			Display display = getWindowManager().getDefaultDisplay();
			width = display.getWidth();
			height = display.getHeight();
		}
	}
	
	public int getHeight() {
		return height;
	}
	
	public int getWidth() {
		return width;
	}
		
	
	/**
	 * Skip to next day on Results screen
	 */
	public void nextDayAction() {
		// Does nothing unless the results fragment is shown; prevDayAction and
		// isAllowAccesDetailResults use the same check.
		if (selectedFragment instanceof ResultEnJuegoSectionFragment )
			 ((ResultEnJuegoSectionFragment)selectedFragment).nextDayAction();
	}

	/**
	 * Skip to previous day on Results screen
	 */
	public void prevDayAction() {
		if (selectedFragment instanceof ResultEnJuegoSectionFragment )
			 ((ResultEnJuegoSectionFragment)selectedFragment).prevDayAction();
	}


	public boolean isAllowAccesDetailResults(){
		
		// Any other section allows access.
		if (selectedFragment instanceof ResultEnJuegoSectionFragment )
			return ((ResultEnJuegoSectionFragment)selectedFragment).isAllowAccesDirect();
		else 
			return true;
		
	}
	
	/**
	 * Starts the video screen with request code 7, which onActivityResult answers by telling a
	 * front page fragment not to refresh.
	 */
	public void loadVideoOnScreen(String title, String urlContent, String omSection, String omSubSection, String omSubSubSection, String omPageName, String publikey){
		Intent intent = new Intent(this, VideoActivity.class);
		intent.putExtra("url", urlContent);
		intent.putExtra("section", title);
	   	intent.putExtra("omSection", omSection);
	   	intent.putExtra("omSubSection", omSubSection);
	   	intent.putExtra("omSubSubSection", omSubSubSection);
	   	intent.putExtra("omPageName", omPageName);
	   	intent.putExtra("publiKey", publikey);
		startActivityForResult(intent, 7);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	
	/**
	 * Forwards to the menu fragment when one is present; otherwise the call is dropped. reloadMenu
	 * works the same way.
	 */
	public void onClickViewMoreAcces(String section) {
		FrontPageMenuFragment frontPageMenuFragment = (FrontPageMenuFragment) fragmentManager.findFragmentById(R.id.left_menu);
		if(frontPageMenuFragment!=null){
			frontPageMenuFragment.onClickViewMoreAcces(section);
		}
	}
	
	public void reloadMenu(Section section) {
		FrontPageMenuFragment frontPageMenuFragment = (FrontPageMenuFragment) fragmentManager.findFragmentById(R.id.left_menu);
		if(frontPageMenuFragment!=null){
			frontPageMenuFragment.reloadMenu(section);
		}
	}

	/**
	 * Pushs Receiver
	 */
	private final BroadcastReceiver mHandleMessageReceiver =
		new BroadcastReceiver() {
			// Each broadcast push becomes a dialog while the page is started.
			@Override
			public void onReceive(Context context, Intent intent) {
				launchDialogMessagePush(intent);
			}
	};
	
	
	private void launchDialogMessagePush(Intent currrentIntentPush){
		// A message with a non-null URL gets a non-cancelable dialog. Its "Ver" button records
		// statistics and opens the URL through checkNeedPush, and "Ocultar" just closes it. A
		// message without a URL gets a plain alert, and no message shows nothing.
		if(currrentIntentPush.hasExtra("notfication_message") && currrentIntentPush.hasExtra("notfication_url") && currrentIntentPush.getExtras().getString("notfication_url")!=null){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setMessage(currrentIntentPush.getExtras().getString("notfication_message"))
				 	.setCancelable(false)
		       .setPositiveButton("Ver", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
						statisticsNotificationAction(currrentIntentPush);
		        	   checkNeedPush(currrentIntentPush);
		                }
		       })
		       .setNegativeButton("Ocultar", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		         AlertDialog currentAlert = builder.create();
		         currentAlert.show();
		} else  if(currrentIntentPush.hasExtra("notfication_message")){
			 showMessageAlert(currrentIntentPush);
		} 
	}
	
	private void checkNeedPush(Intent currrentIntentPush){
		// Uses the same test as launchDialogMessagePush. A message with a non-null URL routes the
		// URL, a message alone only shows an alert, and without a message nothing happens.
		if(currrentIntentPush.hasExtra("notfication_message") && currrentIntentPush.hasExtra("notfication_url") && currrentIntentPush.getExtras().getString("notfication_url")!=null){
			String url = currrentIntentPush.getExtras().getString("notfication_url");
			if(url != null && url.length()>0){
				// Order matters: a URL that contains both markers opens the match screen with
				// request code 1. Rich-push URLs open with request code 6 and the message as
				// description, and any other non-empty URL opens the browser. An empty URL opens
				// nothing, but the extras are still removed.
				if(url.contains("/marcador.js2")){
					Intent intent = new Intent(getApplicationContext(), MatchDetailActivity.class);
					intent.putExtra("dataLink", url);
				   	 startActivityForResult(intent, 1);
				   	 overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				} else if(url.contains("as.com/m/")){
					Intent intent = new Intent(getApplicationContext(), RichPushHomeActivity.class);
					intent.putExtra("url_rich_push", currrentIntentPush.getExtras().getString("notfication_url"));
					intent.putExtra("description_rich_push", currrentIntentPush.getExtras().getString("notfication_message"));
					startActivityForResult(intent, 6);
				   	 overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.null_anim);
				} else {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currrentIntentPush.getExtras().getString("notfication_url")));
				startActivity(browserIntent);
				}
			}
			// Extras are removed from the activity's own intent, not the one passed in, so the
			// next onResume does not handle the same push again.
			getIntent().removeExtra("notfication_message");
			getIntent().removeExtra("notfication_url");
	   	}  else  if(currrentIntentPush.hasExtra("notfication_message")){
			showMessageAlert(currrentIntentPush);
			getIntent().removeExtra("notfication_message");
		   	 if(getIntent().hasExtra("notfication_url"))
				getIntent().removeExtra("notfication_url");
	   	}
		
	}
	
	/**
	 * A non-cancelable alert that shows only the message and is closed by "Aceptar".
	 */
	private void showMessageAlert(Intent currrentIntentPush){
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder
		 	.setMessage(currrentIntentPush.getExtras().getString("notfication_message"))
		 	.setCancelable(false)
	       .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   dialog.cancel();
	           }
	       });
	         AlertDialog currentAlert = builder.create();
	         currentAlert.show();
	}

	private void statisticsNotificationAction(Intent currrentIntentPush) {
		if(currrentIntentPush.hasExtra("notfication_url")){
			String url = currrentIntentPush.getExtras().getString("notfication_url");
			String alertType;
			// alertType follows the routing in checkNeedPush. A null or empty URL gives sinenlace,
			// the match marker gives deportivo, the rich-push marker gives editorial, and anything
			// else gives externo; for example, a URL containing /marcador.js2 gives deportivo.
			if(url==null || url.length() == 0){
				alertType = "sinenlace";
			}else if(url.contains("/marcador.js2")){
				alertType = "deportivo";
			} else if(url.contains("as.com/m/")){
				alertType = "editorial";
			} else {
				alertType = "externo";
			}
			String omPageName =  "primerplano";
			// Sent with page name primerplano and event95, along with the raw URL.
			StatisticsDAO.getInstance(getApplicationContext()).sendNotificationStatisticsAction(getApplication(), omPageName, alertType, "event95", url);
		}
	}

}
