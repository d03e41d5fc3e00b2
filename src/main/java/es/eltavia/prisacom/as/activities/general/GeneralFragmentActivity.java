/*
 * Base activity for fragment-hosting screens: it installs a custom action bar header, reports
 * foreground and background changes to comScore, and routes header clicks by the numeric tag of
 * the clicked view. It also acts on push payloads carried as intent extras, either in the
 * activity's own launch intent, which is checked on every resume, or in a local broadcast received
 * while the activity is started, which first asks the user. A payload with a non-null URL opens a
 * match detail screen, a rich-push screen or an external view, depending on the URL text, and a
 * payload with only a message shows a plain alert. Extras that have been handled are removed from
 * the launch intent so a later resume does not repeat them.
 */
package es.eltavia.prisacom.as.activities.general;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.View;

import com.comscore.analytics.comScore;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.home.RichPushHomeActivity;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;

/**
 * Generic activity for fragment containers
 *
 */
public class GeneralFragmentActivity extends GeneralPBSGoogleAdActivity {

    /**
     * Identificadores usados en la barra del action bar
     */
    private static final int BUTTON_BACK = 301;
    /**
     * Both ids must equal the numbers held as string tags on the header buttons, because
     * buttonClick parses the tag and switches on it.
     */
    private static final int BUTTON_SHARE = 302;
	
    /**
     * Inicializando la actividad
     */ 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the support action bar exists; subclasses can override
        // configActionBar to change the header.
        configActionBar();
		
	}
    /**
     * Inicia ela ccion cuando se pulsa el boton atras del sistema
     */
	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, because a result set
		// after finishing would not reach the caller.
		setResult(RESULT_OK);
		super.onBackPressed();
		// Called after the finish so the slide animation applies to the closing transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	

    /**
     * On Resume actions
     */
	@Override
	public void onResume() {
        super.onResume();
        // Paired with onExitForeground in onPause, so comScore sees one enter and one exit per
        // visible period.
        comScore.onEnterForeground();

        // The launch intent is checked on every resume, but checkNeedPush strips the extras it
        // handles, so one payload is acted on only once.
        checkNeedPush(getIntent());
    }

    /**
     * On pause actions
     */
    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

    // -----------------------------------------------------------------------//
    // Configuration actionbar actions
    // -----------------------------------------------------------------------//


    /**
     * Configuramos el action bar
     */
    protected void configActionBar() {
        // Hides the default icon and title and shows only the custom header layout.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.header_bar_general);
    }

    // -----------------------------------------------------------------------//
    // Common Listener
    // -----------------------------------------------------------------------//

    /**
     * Call to omniture analitics
     * @param omSection
     * @param omSubSection
     * @param omSubsubsection
     * @param omDetailLevel1
     * @param omDetailLevel2
     * @param richmediaOrigen
     */
    protected void callToOmniture(String omSection, String omSubSection, String omSubsubsection, String omDetailLevel1, String omDetailLevel2,
                                   String richmediaOrigen){
        // Forwards the six analytics fields to StatisticsDAO, with a trailing null argument.
        StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(), omSection, omSubSection, omSubsubsection, omDetailLevel1, omDetailLevel2, richmediaOrigen, null);
    }



    /**
     * Metodo general para recibir las peticiones de action bar
     * @param view
     */
    public void buttonClick(View view) {
        // The view tag must be a String holding a number; for example a tag of "301" parses to
        // BUTTON_BACK. Any other number falls through the switch and does nothing, and a
        // non-numeric tag throws NumberFormatException.
        int tag = Integer.valueOf((String) view.getTag());

        switch (tag) {
        case BUTTON_BACK:
            onBackPressed();
            break;
        case BUTTON_SHARE:
            shareAction();
            break;
        }
    }


    /**
     * Empty hook run by the share button; subclasses override it to provide sharing.
     */
    protected void shareAction()
    {

    }

    /************PUSH MESSAGES***********/

    private void launchDialogMessagePush(final Intent currrentIntentPush)
    {
        // Uses the same test as checkNeedPush: a message plus a non-null URL gets a confirmation
        // dialog, and only on "Ver" are analytics sent and the URL opened through checkNeedPush. A
        // message alone goes straight to the plain alert, and an intent without a message extra is
        // ignored.
        if(currrentIntentPush.hasExtra("notfication_message") && currrentIntentPush.hasExtra("notfication_url") && currrentIntentPush.getExtras().getString("notfication_url") != null)
        {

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
                            // Dismisses without opening or recording anything; the broadcast
                            // payload is dropped.
                            dialog.cancel();
                        }
                    });
            AlertDialog currentAlert = builder.create();
            currentAlert.show();
        }
        else if(currrentIntentPush.hasExtra("notfication_message")) {
            showMessageAlert(currrentIntentPush);
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so pushes broadcast while the activity is
     * stopped are not shown by it.
     */
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            launchDialogMessagePush(intent);
        }
    };


    private void checkNeedPush(final Intent currrentIntentPush) {
        // Needs both a message and a non-null URL extra. The URL text is checked in order: the
        // match path wins over the second fragment, and anything else goes to a plain ACTION_VIEW.
        // For example, a URL containing the second fragment but not the match path opens
        // RichPushHomeActivity with request code 6.
        if(currrentIntentPush.hasExtra("notfication_message") && currrentIntentPush.hasExtra("notfication_url") && currrentIntentPush.getExtras().getString("notfication_url") != null)
        {
            String url = currrentIntentPush.getExtras().getString("notfication_url");
            // An empty URL opens nothing but still reaches the extra removal below.
            if(url != null && url.length() > 0)
            {
                if(url.contains("/marcador.js2"))
                {
                    Intent intent = new Intent(getApplicationContext(), MatchDetailActivity.class);
                    intent.putExtra("dataLink", url);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                else if(url.contains("as.com/m/"))
                {
                    Intent intent = new Intent(getApplicationContext(), RichPushHomeActivity.class);
                    intent.putExtra("url_rich_push", currrentIntentPush.getExtras().getString("notfication_url"));
                    intent.putExtra("description_rich_push", currrentIntentPush.getExtras().getString("notfication_message"));
                    startActivityForResult(intent, 6);
                    overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.null_anim);
                }
                else
                {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(currrentIntentPush.getExtras().getString("notfication_url")));
                    startActivity(browserIntent);
                }
            }
            // Extras are always removed from getIntent(), not from the parameter, so a resume
            // after handling does not replay the launch payload.
            getIntent().removeExtra("notfication_message");
            getIntent().removeExtra("notfication_url");
        }
        else if(currrentIntentPush.hasExtra("notfication_message"))
        {
            // A message without a usable URL only shows the alert; the URL extra, if present, is
            // dropped as well so it cannot be acted on later.
            showMessageAlert(currrentIntentPush);
            getIntent().removeExtra("notfication_message");
            if(getIntent().hasExtra("notfication_url"))
            {
                getIntent().removeExtra("notfication_url");
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, mHandleMessageReceiver, new IntentFilter(
                "es.eltavia.prisacom.as.NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop balances the single registration made in each onStart.
        unregisterReceiver(mHandleMessageReceiver);
        super.onStop();
    }


    /**
     * Builds a non-cancelable alert showing the push message, with one button that only dismisses
     * it.
     */
    private void showMessageAlert(Intent currrentIntentPush)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(currrentIntentPush.getExtras().getString("notfication_message"))
                .setCancelable(false)
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }});
        AlertDialog currentAlert = builder.create();
        currentAlert.show();
    }

    /**
     * Statistics action for push notificaction
     * @param currrentIntentPush intent with data
     */
    private void statisticsNotificationAction(final Intent currrentIntentPush)
    {
        // Nothing is sent when the URL extra is absent. Otherwise the push is classified in the
        // same order as checkNeedPush: a null or empty URL gives "sinenlace", the match path gives
        // "deportivo", the second fragment gives "editorial", and anything else gives "externo".
        // For example, an empty URL string sends "sinenlace" together with that empty URL.
        if(currrentIntentPush.hasExtra("notfication_url")) {
            String url = currrentIntentPush.getExtras().getString("notfication_url");
            String alertType = null;
            if (url != null && url.length() != 0) {
                if (url.contains("/marcador.js2")) {
                    alertType = "deportivo";
                } else if (url.contains("as.com/m/")) {
                    alertType = "editorial";
                } else {
                    alertType = "externo";
                }
            } else {
                alertType = "sinenlace";
            }

            //Send event to analytics
            StatisticsDAO.getInstance(this.getApplicationContext()).sendNotificationStatisticsAction(this.getApplication(),"primerplano", alertType, "event95", url);
        }
    }

}
