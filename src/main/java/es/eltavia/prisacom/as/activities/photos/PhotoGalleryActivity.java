/*
 * Abstract full-screen photo gallery: a subclass starts a remote gallery request with this
 * activity as listener, and a result with at least one photo goes to loadData, which builds a
 * pager of one fragment per photo, sets the title and sends a page-view statistic. A failure or an
 * empty gallery goes to loadError, which shows the error view instead. Each page change updates
 * the current position, the title, the statistics and the banner. configureView must run before
 * either path, because both use the title view and the bars it looks up. While the activity is
 * started, a broadcast receiver turns push messages into dialogs, and each resume routes any push
 * carried by the launch intent.
 */
package es.eltavia.prisacom.as.activities.photos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.comscore.analytics.comScore;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralPBSGoogleInterstitialAndBanner;
import es.eltavia.prisacom.as.activities.general.photo.fragment.PhotoGalleryFSFragment;
import es.eltavia.prisacom.as.activities.home.RichPushHomeActivity;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.photo.GalleryMediaItem;
import es.eltavia.prisacom.as.dao.reader.RemoteGalleryDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class PhotoGalleryActivity extends GeneralPBSGoogleInterstitialAndBanner implements ViewPager.OnPageChangeListener, RemoteGalleryDAO.RemotePhotosDetailDAOListener{

    /**
     * Assigned in onSuccessDetailRemoteconfig and read for the title fallback, sharing and page
     * changes. It is cleared in onDestroy.
     */
    protected GalleryMediaItem gallery;
    private TextView title;
    protected ViewPager photoGalleryViewPager;
    private View upperBar;
    private View bottomBar;
    /**
     * Written only by onPageSelected. It starts at 0, so sharing before any swipe shares the first
     * photo.
     */
    int currentPos = 0;	
    /**
     * Nothing in this class sets it to true. When it is true, statistics labels carry the photo's
     * publication date.
     */
    boolean needDateOnStatistics=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photogallery);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The pager is still null until loadData has run, so this check avoids a crash when state
        // is saved early.
        if (photoGalleryViewPager!=null && outState != null) {
            outState.putInt("position", photoGalleryViewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK for a caller that used startActivityForResult. It must be set before the
        // activity finishes.
        setResult(RESULT_OK);	
        super.onBackPressed();
        // Runs after super so that the slide-out animation replaces the default exit transition.
        this.overridePendingTransition(R.anim.null_anim, R.anim.slide_out_left);

        }

    @Override
    public void onResume() {
        super.onResume();
        comScore.onEnterForeground();
        // Passes the launch intent each time the activity resumes. checkNeedPush removes the push
        // extras it handles, so a later resume does not route the same push again.
        checkNeedPush(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();		
        // The pager may be null if no data ever arrived.
        if (photoGalleryViewPager!=null) {
            photoGalleryViewPager.removeAllViews();
            photoGalleryViewPager=null;
        }
        gallery = null;
    }

    /*
     * Configuring view
     */
    protected void configureView() {
        // The title view must exist before setTitleGallery runs on either the data path or the
        // error path.
        configureTitle();
        findViewById(R.id.iconBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iconShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // Bars
        upperBar = findViewById(R.id.upperBar);
        // These two fields are read by toogleBarsVisibility, which fails if this method has not
        // run first.
        bottomBar = findViewById(R.id.bottomBar);
    }

    private void configureTitle(){
        // Title
        title = (TextView) findViewById(R.id.title);
        FontUtils.setCustomfont(getApplicationContext(), title, "Roboto-Regular");
    }

    /*
     * Share the current photo
     */
    private void share() {
        Intent i=new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // Shares the URL of the photo at currentPos. This assumes the gallery has loaded, because
        // the share icon is wired before the data arrives.
        String body = gallery.getPhotos().get(currentPos).getUrl();
        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(i,getString(R.string.share_mens_title)+" "+getString(R.string.app_name)));
    }

    protected void loadData(){
        configureViewPager();

        // Uses the first photo's publication date when date labelling is on. For example, a page
        // name "g" and a date "d" give "g:d". Otherwise the label is the page name plus the title
        // that configureViewPager has just set.
        if (needDateOnStatistics && gallery.getPhotos() != null && gallery.getPhotos().size() > 0 && gallery.getPhotos().get(0).getPubDate() != null) {
            callToOmniture(getIntent().getExtras().getString("omSection"),
                    getIntent().getExtras().getString("omSubSection"),
                    getIntent().getExtras().getString("omSubSubSection"),
                    null,
                    "foto",
                    getIntent().getExtras().getString("omPageName") + ":" + gallery.getPhotos().get(0).getPubDate());
        } else {
            callToOmniture(getIntent().getExtras().getString("omSection"),
                    getIntent().getExtras().getString("omSubSection"),
                    getIntent().getExtras().getString("omSubSubSection"),
                    null,
                    "foto",
                    getIntent().getExtras().getString("omPageName") + ":" + (String) title.getText());
        }

    }

    private void loadError(){
        // Swaps the pager for the error view and takes the title from the "galleryTitle" extra,
        // then sends the same page-view statistic as the data path.
        findViewById(R.id.photoGalleryViewPager).setVisibility(View.GONE);
        findViewById(R.id.errorContent).setVisibility(View.VISIBLE);
        configureTitle();
        setTitleGallery(getIntent().getExtras().getString("galleryTitle") );
        // Flips whatever visibility the bars currently have.
        toogleBarsVisibility();
        callToOmniture(getIntent().getExtras().getString("omSection"),
                getIntent().getExtras().getString("omSubSection"),
                getIntent().getExtras().getString("omSubSubSection"),
                null,
                "foto",
                getIntent().getExtras().getString("omPageName") + ":" + (String) title.getText());
    }


    @SuppressLint("NewApi")
    private void configureViewPager(){
        // Pager setup must come before the title and statistics, because loadData reads the title
        // this method sets.
        photoGalleryViewPager = (ViewPager) findViewById(R.id.photoGalleryViewPager);
        photoGalleryViewPager.setOnPageChangeListener(this);
        photoGalleryViewPager.setOffscreenPageLimit(0);
        // Builds the adapter with every fragment at once, one for each photo in the list.
        photoGalleryViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),getFragments()));
        photoGalleryViewPager.setCurrentItem(0,true);
        // Uses the first photo's caption, or the gallery title if the caption is null or empty.
        setTitleGallery(gallery.getPhotos().get(0).getCaption());
        // A one-shot listener: it removes itself on the first layout pass and then toggles the
        // bars once.
        photoGalleryViewPager.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @SuppressWarnings("deprecation")
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16; older versions only
                        // have the deprecated name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            photoGalleryViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            photoGalleryViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        toogleBarsVisibility();

                    }
                });
    }

    /**
     * Gets the fragments, one per gallery photo.
     * @return the fragments
     */
    private List<Fragment> getFragments(){
        // Each fragment gets its index under "pos" and its photo under "photoItem". The cast
        // requires the photo items to be Serializable, or it throws ClassCastException.
        List<Fragment> fList = new ArrayList<Fragment>();
        Fragment f;
        Bundle args;
        for (int i=0;i<gallery.getPhotos().size();i++){
            f=new PhotoGalleryFSFragment();
            args= new Bundle();
            args.putInt("pos", i);
            args.putSerializable("photoItem", (Serializable) gallery.getPhotos().get(i));
            f.setArguments(args);
            fList.add(f);
        }
        return fList;
    }

    /*
     * Toogle visibility of top and bottom bars
     */
    public void toogleBarsVisibility(){
        // Only the upper bar's state is checked, and the bottom bar follows it. Visibility changes
        // only when the animation ends, so a toggle during an animation still sees the old state.
        if (upperBar.getVisibility()==View.VISIBLE){
            animOutUp(upperBar,R.anim.actionbar_item_slide_out_up,View.GONE);
            animOutUp(bottomBar,R.anim.actionbar_item_slide_out_down,View.GONE);
        }else{
            animOutUp(upperBar,R.anim.actionbar_item_slide_in_up,View.VISIBLE);
            animOutUp(bottomBar,R.anim.actionbar_item_slide_in_down,View.VISIBLE);
        }
    }


    /**
     * Used for both hiding and showing. The target visibility is applied in onAnimationEnd, so a
     * hidden bar stays visible while it slides out.
     */
    private void animOutUp(final View view,int animId,final int visivility){
        // Initialize the animation
        Animation animOut = AnimationUtils.loadAnimation(getApplicationContext(), animId);

        // This listener sets the view's visibility when the animation ends
        Animation.AnimationListener animationOutListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visivility);
            }
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override public void onAnimationStart(Animation animation) { }
        };

        // Bind the listener to the animation, and launch it
        animOut.setAnimationListener(animationOutListener);
        view.startAnimation(animOut);
    }

    private void setTitleGallery(final String caption){
        // A null or empty caption falls back to the gallery title. Comparing with ""
        // case-insensitively is the same as an emptiness check.
        if (caption!=null && !caption.equalsIgnoreCase("") )
            title.setText(caption);
        else
            title.setText(gallery.getTitle());
    }

    /**
     * Statistics call to Omniture system
     * @param sectionName parent section
     * @param subsectionName main section
     * @param pageDetail detail page
     */
    protected void callToOmniture(String sectionName,String subsectionName,String subSubsectionName,String theme,String type,String pageDetail){
        // Normalises pageDetail with StringUtils.getNormalizeText before it is sent. The theme
        // argument is passed as null by every caller in this class.
        StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(), sectionName, subsectionName,subSubsectionName,theme,type, StringUtils.getNormalizeText(pageDetail, true, false, true),null);
    }

    /*			
     * ViewPagerChanged			
     * - onPageScrollStateChanged			
     * - onPageScrolled			
     * - onPageSelected			
     */	
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // The title is updated before the statistics, so the labels below read the new page's
        // title.
        currentPos = position;

        if (gallery.getPhotos() != null && gallery.getPhotos().get(position) != null) {
            // The description is preferred over the caption. If both are empty, the title keeps
            // the previous page's text.
            if (gallery.getPhotos().get(position).getDescription() != null
                    && gallery.getPhotos().get(position).getDescription().length() > 0)
                setTitleGallery(gallery.getPhotos().get(position).getDescription());
            else if (gallery.getPhotos().get(position).getCaption() != null
                    && gallery.getPhotos().get(position).getCaption().length() > 0)
                setTitleGallery(gallery.getPhotos().get(position).getCaption());
        }

        // The date branch runs only with date labelling on and a non-empty publication date for
        // this photo. Otherwise the label is page name, colon and current title.
        if (needDateOnStatistics && gallery.getPhotos() != null && gallery.getPhotos().get(position) != null
                && gallery.getPhotos().get(position).getPubDate() != null
                && gallery.getPhotos().get(position).getPubDate().length() > 0) {
            if (title.getText() != null && title.getText().length() > 0) {
                callToOmniture(getIntent().getExtras().getString("omSection"),
                        getIntent().getExtras().getString("omSubSection"),
                        getIntent().getExtras().getString("omSubSubSection"),
                        null,
                        "foto",
                        getIntent().getExtras().getString("omPageName")
                                + ":"
                                + gallery.getPhotos().get(position).getPubDate());
            } else {
                callToOmniture(getIntent().getExtras().getString("omSection"),
                        getIntent().getExtras().getString("omSubSection"),
                        getIntent().getExtras().getString("omSubSubSection"),
                        null,
                        "foto",
                        getIntent().getExtras().getString("omPageName")
                                + ":"
                                + (String) title.getText()
                                + ":"
                                + gallery.getPhotos().get(position).getPubDate());
            }
        } else {
            callToOmniture(getIntent().getExtras().getString("omSection"),
                    getIntent().getExtras().getString("omSubSection"),
                    getIntent().getExtras().getString("omSubSubSection"),
                    null,
                    "foto",
                    getIntent().getExtras().getString("omPageName") + ":" + (String) title.getText());
        }

        // Runs after the statistics on every page selection.
        callToBannerAction();

    }

    /*
     * RemotePhotosDetailDAOListener
     */
    @Override
    public void onSuccessDetailRemoteconfig(GalleryMediaItem gallery) {
        // Detaches this activity from the shared DAO instance before handling the result. The same
        // step happens on every callback.
        RemoteGalleryDAO.getInstance(getApplicationContext()).removeDetailListener(this);
        this.gallery = gallery;
        // An empty photo list is treated as an error, because configureViewPager reads the first
        // photo.
        if (gallery!=null && gallery.getPhotos().size()>0){
            loadData();
        }else{
            loadError();
        }
    }

    @Override
    public void onFailureDetailRemoteconfig() {
        RemoteGalleryDAO.getInstance(getApplicationContext()).removeDetailListener(this);
        // A failure and a lost connection both lead to the same error view.
        loadError();
    }

    @Override
    public void onFailureDetailNotConnection() {
        RemoteGalleryDAO.getInstance(getApplicationContext()).removeDetailListener(this);
        loadError();
    }

    /*
     * Push notification receiver registration
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is not exported, so other apps cannot deliver to it. It is registered in
        // onStart and unregistered in onStop, so push dialogs appear only while the activity is
        // visible.
        ContextCompat.registerReceiver(this, mHandleMessageReceiver,new IntentFilter("es.eltavia.prisacom.as.NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        unregisterReceiver(mHandleMessageReceiver);
        super.onStop();
    }
	
	/*
		 * BroadReceiver push
		 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast intent carries the same extras as a push launch intent.
			launchDialogMessagePush(intent);
		}
	};
	
	private void launchDialogMessagePush(final Intent currrentIntentPush ){
		// A message with a non-null URL gets a dialog: "Ver" records the statistic and routes, and
		// "Ocultar" dismisses. A message without a URL gets a plain alert, and an intent without a
		// message is ignored.
		if (currrentIntentPush.hasExtra("notfication_message")&&currrentIntentPush.hasExtra("notfication_url")&&currrentIntentPush.getExtras().getString("notfication_url")!=null ){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(currrentIntentPush.getExtras().getString("notfication_message"))
			       .setCancelable(false)
			       .setPositiveButton("Ver", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   statisticsNotificationAction(currrentIntentPush);
			        	   // Routes the broadcast intent. The extras removed inside checkNeedPush
			        	   // come from the launch intent, not from this one.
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
		}else if (currrentIntentPush.hasExtra("notfication_message")){
			showMessageAlert(currrentIntentPush);
		}
	} 
	
	/*
	 * Check if push has url or not
	 */
	private void checkNeedPush(Intent currrentIntentPush){
		// Routing is by URL substring, checked in order. A scoreboard URL opens
		// MatchDetailActivity with request code 1, a mobile-site article opens
		// RichPushHomeActivity with request code 6, and any other non-empty URL opens a browser
		// view. An empty URL routes nowhere.
		if (currrentIntentPush.hasExtra("notfication_message")&&currrentIntentPush.hasExtra("notfication_url")&&currrentIntentPush.getExtras().getString("notfication_url")!=null ){

			String url = currrentIntentPush.getExtras().getString("notfication_url");
			if (url!=null && url.length()>0){
				if(url.contains("/marcador.js2")){
					Intent intent = new Intent(getApplicationContext(),MatchDetailActivity.class);
					intent.putExtra("dataLink", url);
					startActivityForResult(intent, 1);
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				}else if (url.contains("as.com/m/")){
					Intent intent = new Intent(getApplicationContext(),RichPushHomeActivity.class);
					intent.putExtra("url_rich_push", currrentIntentPush.getExtras().getString("notfication_url"));
					intent.putExtra("description_rich_push", currrentIntentPush.getExtras().getString("notfication_message"));
					startActivityForResult(intent, 6);
					overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.null_anim);
				}else{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currrentIntentPush.getExtras().getString("notfication_url")));
					startActivity(browserIntent);
				}
			}
			// We remove variables to push
			getIntent().removeExtra("notfication_message");
			getIntent().removeExtra("notfication_url");


		}else if (currrentIntentPush.hasExtra("notfication_message")){
			// A message without a usable URL only shows an alert, then clears both extras from the
			// launch intent.
			showMessageAlert(currrentIntentPush);
			getIntent().removeExtra("notfication_message");
            if (getIntent().hasExtra("notfication_url")){
                getIntent().removeExtra("notfication_url");
            }

		}
	}
	
	private void showMessageAlert(Intent currrentIntentPush){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(currrentIntentPush.getExtras().getString("notfication_message"))
		       .setCancelable(false)
		       .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog currentAlert = builder.create();
		currentAlert.show();
	}
	
	/*
	 * Statistics notification action
	 */
	private void statisticsNotificationAction(Intent currrentIntentPush){
		 //Action
        if (currrentIntentPush.hasExtra("notfication_url")){
        	String action;
        	String url = currrentIntentPush.getExtras().getString("notfication_url");
        	// Mirrors the routing order in checkNeedPush, so each label matches the route taken.
        	// For example, a scoreboard URL gives "deportivo" and an empty one gives "sinenlace".
        	if (url==null||url.length()==0){
        		action = "sinenlace";
        	}else if(url.contains("/marcador.js2")){
        		action = "deportivo";
        	}else if (url.contains("as.com/m/")){
        		action = "editorial";
        	}else{
        		action = "externo";
        	}
        	// Sends the action with a fixed section and event name plus the raw URL.
        	StatisticsDAO.getInstance(getApplicationContext()).sendNotificationStatisticsAction(getApplication(), "primerplano", action, "event95",url);
        }
	}

    @Override
    public String getAdSection() {
        // Reads the ad section from the "publiKey" extra. This assumes the launch intent has
        // extras.
        return (String)getIntent().getExtras().get("publiKey");
    }

}
