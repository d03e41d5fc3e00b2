/*
 * Shows a pushed article in a WebView with a frame-by-frame loading spinner, and lets the user
 * close the screen or share the link. onCreate wires the header buttons, builds the spinner, sets
 * up the WebView and loads the URL taken from the launching intent. The WebViewClient starts and
 * stops the spinner through startLoading and stopLoading, which share the isLoadingAnimation flag,
 * and injects a script file after a finished page. While the activity is started it listens for a
 * notification broadcast and shows a dialog whose "Ver" button records a statistic, then opens a
 * match screen, another instance of this activity or an external viewer, depending on the URL.
 */
package es.eltavia.prisacom.as.activities.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;
import es.eltavia.prisacom.as.utils.imageutils.MemoryReleaseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class RichPushHomeActivity extends Activity {

  /**
   * True between a page start and the next page finish, so startLoading and stopLoading each do
   * their work once per load cycle even when the client fires them repeatedly.
   */
  private boolean isLoadingAnimation = false;    
  /**
   * Spinner frames in playback order; configureLoadingView decodes each one into a 50 ms frame, so
   * these 14 frames loop every 700 ms.
   */
  protected final int[] drawables =  new int[] {        
      R.drawable.elementos_comunes_icn_spinner02_000, R.drawable.elementos_comunes_icn_spinner02_001, R.drawable.elementos_comunes_icn_spinner02_002, R.drawable.elementos_comunes_icn_spinner02_003, R.drawable.elementos_comunes_icn_spinner02_004, R.drawable.elementos_comunes_icn_spinner02_005, R.drawable.elementos_comunes_icn_spinner02_006, R.drawable.elementos_comunes_icn_spinner02_007, R.drawable.elementos_comunes_icn_spinner02_008, R.drawable.elementos_comunes_icn_spinner02_009, R.drawable.elementos_comunes_icn_spinner02_010, R.drawable.elementos_comunes_icn_spinner02_011, R.drawable.elementos_comunes_icn_spinner02_012, R.drawable.elementos_comunes_icn_spinner02_013,
  };
  
  /**
   * Cleared before the script file is read, and set back only when the file does not exist, so a
   * later page finish retries; after an IOException it stays false and nothing is retried.
   */
  private boolean needJS = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.rich_push_activity_layout);
    // The spinner background must exist before the WebView starts loading, because onPageStarted
    // calls startLoading, which reads that background.
    configureView();
  }

  @SuppressLint("NewApi")
  @Override
  public void onBackPressed () {
    super.onBackPressed();
    // Swaps the default exit animation for a slide down; the close button goes through closeAction
    // to this method, so it gets the same animation.
    overridePendingTransition(R.anim.null_anim, R.anim.slide_out_to_bottom);
  }

  @Override
  protected void onDestroy() {
     super.onDestroy();
     // The spinner background is the AnimationDrawable set in configureLoadingView; its frames are
     // released first and the background is cleared afterwards.
     MemoryReleaseUtils.releaseAnimationDrawables((AnimationDrawable)((RelativeLayout)findViewById(R.id.spinner)).getBackground(), true);
     DrawableUtils.setBackGround((RelativeLayout)findViewById(R.id.spinner),  null);
  }

  @Override
  protected void onPause() {
     super.onPause(); 
     WebView newsWebView = (WebView) findViewById(R.id.webview_rich_push);
     if(newsWebView!=null){
       // WebView.onPause is invoked by reflection; failures are ignored
       try {
        // Looks up the no-argument onPause of WebView and invokes it on this view; any of the four
        // reflection exceptions is swallowed, so pausing the activity carries on.
        Class 
      .forName("android.webkit.WebView")
      .getMethod("onPause", (Class[]) null)
      .invoke(newsWebView, (Object[]) null);
      } catch (ClassNotFoundException e) {
      } catch (NoSuchMethodException e) {
      } catch (InvocationTargetException e) {
      } catch (IllegalAccessException e) {
      }
     }
  }

  private void configureView(){
    configureHeader();
    configureLoadingView();
    configureWebView();
    loadInformation();
  }

  private void configureHeader(){
    RelativeLayout headerLayout = (RelativeLayout)findViewById(R.id.closeButton);
    headerLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        closeAction();
      }
    });
    RelativeLayout headerShareLayout = (RelativeLayout)findViewById(R.id.shareButton);
    headerShareLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        shareAction();
      }
    });
  }

  private void configureLoadingView(){
    AnimationDrawable animationDrawable = new AnimationDrawable();
    BitmapDrawable[] bitmapDrawable = new BitmapDrawable[drawables.length];
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Decodes each bitmap at the pixel size of its resource, without density scaling.
    options.inScaled = false;
  options.inDither=false;
  options.inPurgeable=true;
    for (int i = 0; i < drawables.length; i++) {
        bitmapDrawable[i] = new BitmapDrawable(getApplicationContext().getResources(),
            BitmapFactory.decodeResource(getResources(), drawables[i], options));
        animationDrawable.addFrame(bitmapDrawable[i], 50);
    } 
    // Not one-shot, so the spinner keeps looping until stopLoading stops it.
    animationDrawable.setOneShot(false);
    DrawableUtils.setBackGround((RelativeLayout)findViewById(R.id.spinner), animationDrawable);
    // The spinner container starts visible and is hidden by stopLoading after the first finished
    // page.
    findViewById(R.id.spinnerContent).setVisibility(View.VISIBLE);
  }
  
  @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
  private void configureWebView(){ 
    WebView newsWebView = (WebView) findViewById(R.id.webview_rich_push);
    // JavaScript and DOM storage are on for the loaded page, while access to local files is
    // switched off.
    newsWebView.getSettings().setJavaScriptEnabled(true);
    newsWebView.setWebChromeClient(new WebChromeClient());
    newsWebView.getSettings().setAllowFileAccess(false);
    newsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
    newsWebView.getSettings().setDomStorageEnabled(true);
    // The two file-URL access settings exist only from API 16, hence the version check.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
      newsWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
      newsWebView.getSettings().setAllowFileAccessFromFileURLs(false);
    }
    newsWebView.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        startLoading();
      }

      public void onPageFinished(WebView view, String url) {
        // Hides the spinner first; the script injection below runs only while needJS is still
        // true.
        stopLoading();
        
        if(needJS){
          needJS = false;

          String js;
          try {
            // getAppJS supplies a file path; readJSAsString returns null when that file does not
            // exist, which re-arms needJS in the else branch.
            js = readJSAsString(RemoteDataDAO.getInstance(getApplicationContext()).getAppJS());
            // The "javascript:" prefix makes loadUrl run the file content inside the current page
            // instead of navigating.
            if(js != null)
              view.loadUrl("javascript:" + js);
            else
              needJS = true;
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        
      }
    });
  }

  private void loadInformation(){
    // Without this extra nothing is loaded, and the spinner container stays visible with its first
    // frame.
    if(getIntent().hasExtra("url_rich_push") ){
      String urlPush = getIntent().getExtras().getString("url_rich_push");
      // A null URL or one that is not http(s) is dropped silently, leaving the WebView blank.
      if(!isWebUrl(urlPush))
        return;
      if(RemoteDataDAO.getInstance(this).getGeneralSettings().getConfig().getPrefixUrl("newsSuffix")!=null)
        urlPush = urlPush + RemoteDataDAO.getInstance(this).getGeneralSettings().getConfig().getPrefixUrl("newsSuffix") + "android";
      WebView newsWebView = (WebView) findViewById(R.id.webview_rich_push);  
      newsWebView.loadUrl( urlPush );
    }
  }

  private boolean isWebUrl(String url){
    if(url == null)
      return false;
    String scheme = Uri.parse(url).getScheme();
    return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
  }



  private void closeAction(){    
    onBackPressed();
  }

  private void startLoading(){
    if ( !this.isLoadingAnimation){
      isLoadingAnimation = true;
      ((RelativeLayout)findViewById(R.id.spinner)).post(new Runnable() {
        public void run() {
          AnimationDrawable frameAnimation = (AnimationDrawable) ((RelativeLayout)findViewById(R.id.spinner)).getBackground();
           if(frameAnimation!=null)
             frameAnimation .start();
        }
      });
    }
  }

  private void stopLoading(){
    if (isLoadingAnimation){
      isLoadingAnimation = false;
      View parent =  findViewById(R.id.spinnerContent);
      // The visibility check makes a second stop a no-op once the container is hidden.
      if( parent != null && parent.getVisibility()!=View.INVISIBLE){
        parent.setVisibility(View.INVISIBLE);
        if (((RelativeLayout)findViewById(R.id.spinner)).getBackground()!=null){
          AnimationDrawable frameAnimation = (AnimationDrawable) ((RelativeLayout)findViewById(R.id.spinner)).getBackground();
          frameAnimation.stop();
        }
      }
    }
  }
  
  private void shareAction(){
    // Sharing needs both the URL and the description extras; otherwise the share button does
    // nothing.
    if(getIntent().hasExtra("url_rich_push") && getIntent().hasExtra("description_rich_push") ){
      shareActionFilter();
    }
  }
  private void shareActionFilter(){
    String subject = getIntent().getExtras().getString("description_rich_push");
    // HTML body for mail clients, which Html.fromHtml turns into styled text; bodyMessage below is
    // the plain-text version for every other app.
    String body = "<a href=\""+ getIntent().getExtras().getString("url_rich_push") +"\">"+ getIntent().getExtras().getString("description_rich_push") + "</a>" + "<br><br>" + "Información obtenida de la app <a href=\"https://play.google.com/store/apps/details?id=es.eltavia.prisacom.as&hl=es\">Diario AS</a> para tu android";
    String bodyMessage = getIntent().getExtras().getString("description_rich_push") + " Vía Diario AS " + getIntent().getExtras().getString("url_rich_push");
    Intent emailIntent = new Intent();
    emailIntent.setAction(Intent.ACTION_SEND);
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
    
   emailIntent.setType("message/rfc822");

    PackageManager pm = getPackageManager();
    // Used only to ask the PackageManager which activities accept plain-text sends; it is never
    // started.
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");


    // The chooser's base intent is the rfc822 email intent; the other apps are added to it as
    // initial intents below.
    Intent openInChooser = Intent.createChooser(emailIntent,getString(R.string.share_mens_title) + " " + getString(R.string.app_name));

    List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
    List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
    for (int i = 0; i < resInfo.size(); i++) {
        // Repackage each share target in a LabeledIntent with its label
        ResolveInfo ri = resInfo.get(i);
        String packageName = ri.activityInfo.packageName;
        // A package containing "android.email" is not added to the list; the base email intent is
        // pinned to it instead. Gmail gets its own HTML mail intent, and every other target gets
        // plain text.
        if(packageName.contains("android.email")) {
          emailIntent.setPackage(packageName);
        } else if(packageName.contains("android.gm")){

          Intent gmailIntent  = new Intent();
          gmailIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
          gmailIntent.setAction(Intent.ACTION_SEND);
          gmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
          gmailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
          
          gmailIntent.setType("message/rfc822"); 
      // LabeledIntent carries the app's own label and icon into the chooser.
      intentList.add(new LabeledIntent(gmailIntent, packageName, ri.loadLabel(pm), ri.icon));  
        } else{
          Intent intent  = new Intent();
          intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
          intent.setAction(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
          intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));           
        }
    }

    LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);


    // Extra targets shown in the chooser next to the apps that match the base intent.
    openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
    

    startActivity(openInChooser);
    
  }

  /**
   * Returns the whole file as one string, or null when no file exists at that path; read errors
   * propagate as IOException.
   */
  public String readJSAsString(String filName ) throws IOException{
    // read the string
    File sectionCacheFile = new File(filName);
    if(sectionCacheFile.exists()){
      FileReader fr = new FileReader(sectionCacheFile);
      BufferedReader br = new BufferedReader(fr);
      StringBuilder sb = new StringBuilder();
    char[] buffer = new char[1024];
  
    for (;;) {
            // Reads up to 1024 chars per call; -1 marks the end of the file.
            int len = br.read(buffer);
            if (len == -1) {
                break;
            }
            // Copies only len chars, so a short final chunk doesn't bring in leftover chars from
            // the previous read.
            sb.append(new String(buffer, 0, len));
        }
       br.close();
       return sb.toString();
    }
    return null;
  }



  private final BroadcastReceiver mHandleMessageReceiver =
      new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      launchDialogMessagePush(intent);
    }
  };

  @Override 
  protected void onStart() {
    super.onStart();
    // Registered in onStart and removed in onStop, so push dialogs appear only while the screen is
    // visible; not exported, so only broadcasts sent from inside this app reach it.
    ContextCompat.registerReceiver(this, mHandleMessageReceiver, new IntentFilter("es.eltavia.prisacom.as.NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED);     
  }

  @Override 
  protected void onStop() {
    unregisterReceiver(mHandleMessageReceiver); 
    super.onStop();
  }

  private void launchDialogMessagePush(final Intent currrentIntentPush){    
    // A message with a non-null URL gets a two-button dialog; a message alone gets a plain alert;
    // a broadcast without a message is ignored.
    if ( currrentIntentPush.hasExtra("notfication_message") && currrentIntentPush.hasExtra("notfication_url") && 
       currrentIntentPush.getExtras().getString("notfication_url")!=null  ){
      
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(currrentIntentPush.getExtras().getString("notfication_message"))
      .setCancelable(false)
      .setPositiveButton("Ver", new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog, int id) {
                   // The statistic is sent before navigation, using the same broadcast intent.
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
      
  
    }else if (currrentIntentPush.hasExtra("notfication_message")){
      showMessageAlert(currrentIntentPush);
    }
  }
  
  /**
   * Routes by URL content, checked in order: "/marcador.js2" opens the match detail with request
   * code 1, "as.com/m/" opens this activity again with request code 6, and anything else goes to
   * ACTION_VIEW. An empty URL opens nothing, but the extras are still cleared.
   */
  private void checkNeedPush(final Intent currrentIntentPush){    
    if ( currrentIntentPush.hasExtra("notfication_message") && currrentIntentPush.hasExtra("notfication_url") && 
       currrentIntentPush.getExtras().getString("notfication_url")!=null  ){
      String url = currrentIntentPush.getExtras().getString("notfication_url");
      if(url!=null && url.length()>0){
        if(url.contains("/marcador.js2")){
          Intent intent = new Intent(getApplicationContext(),MatchDetailActivity.class);
          intent.putExtra("dataLink", url );
          startActivityForResult(intent , 1);
          overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }else if(url.contains("as.com/m/")){
          Intent intent = new Intent(getApplicationContext(),RichPushHomeActivity.class);
          // Passes the notification URL and message under the extra names that loadInformation and
          // shareAction read.
          intent.putExtra("url_rich_push",  currrentIntentPush.getExtras().getString("notfication_url") );
          intent.putExtra("description_rich_push",  currrentIntentPush.getExtras().getString("notfication_message") );
          startActivityForResult(intent,6);
          overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.null_anim);
        }else{
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currrentIntentPush.getExtras().getString("notfication_url")));
          startActivity(browserIntent);
        }
          
      }
      // Clears the extras on this activity's own launching intent, not on the broadcast intent.
      getIntent().removeExtra("notfication_message");
      getIntent().removeExtra("notfication_url");
      
    }else if (currrentIntentPush.hasExtra("notfication_message")){
      showMessageAlert(currrentIntentPush);
      getIntent().removeExtra("notfication_message");
      if (getIntent().hasExtra("notfication_url"))
        getIntent().removeExtra("notfication_url");
    }
  }
  
  private void showMessageAlert(final Intent currrentIntentPush){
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
  
  private void statisticsNotificationAction(final Intent currrentIntentPush){
  if(currrentIntentPush.hasExtra("notfication_url")){
  String url = currrentIntentPush.getExtras().getString("notfication_url");
  String typeNotification = "externo";
  if(url==null || url.length()==0){
    typeNotification = "sinenlace";
  }else if(url.contains("/marcador.js2")){
    typeNotification = "deportivo";
  }else if(url.contains("as.com/m/")){
    typeNotification = "editorial";          
  }
  
  StatisticsDAO.getInstance(getApplicationContext()).sendNotificationStatisticsAction(getApplication(), "primerplano", typeNotification, "event95", url);
}
}
  
}
