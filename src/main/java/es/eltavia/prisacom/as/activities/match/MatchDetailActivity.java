/*
 * Shows the detail screen for one sports event: it downloads the event from the link passed in the
 * intent, then downloads each extra section the event refers to, and only when every download has
 * answered does it build the scoreboard, the title strip and one pager page per section. Control
 * runs onCreate, loadInformation, onSuccessResultsDetailconfig and then requestDetailInformation,
 * which fills the shared details list and starts one request per known section. Every section
 * callback unregisters itself and calls checkIfFinishUpdating, which runs loadData once the DAO
 * reports nothing pending. The order of details fixes both the header titles and the pager pages,
 * so getFragments must return exactly one page per entry. requestUpdateFromLive and
 * loadQualification rerun the same cycle: the first lands on the live page, and the second
 * switches motor data to the qualifying session.
 */
package es.eltavia.prisacom.as.activities.match;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralFragmentActivity;
import es.eltavia.prisacom.as.activities.general.fragment.LoadingFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchBasketDirectoFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchBasketResumenFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchBasketStatsFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchBasketTeamFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchBasketTeamStatsFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchFootbalTeamFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchFootballDirectoFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchFootballResumenFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchFootballStatsFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchMotorClasificationFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchMotorDirectoFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchMotorResumenFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchSpadesFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchTennisDirectoFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchTennisResumenFragment;
import es.eltavia.prisacom.as.activities.match.fragment.MatchTennisStatsFragment;
import es.eltavia.prisacom.as.activities.team.TeamDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.GameSystem;
import es.eltavia.prisacom.as.dao.model.match.ItemClasification;
import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.model.match.MatchPlayer;
import es.eltavia.prisacom.as.dao.model.match.SpadeInfo;
import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.model.match.TenisSet;
import es.eltavia.prisacom.as.dao.model.match.TestGP;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.StringUtils;
import es.eltavia.prisacom.as.utils.comparator.MatchComparator;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;
import es.eltavia.prisacom.as.utils.scroll.CustomHoizontalScroll;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Besides the screen callbacks, the activity is the listener for the header strip's scroll, the
 * pager's page changes and all six kinds of download result from RemoteResultsDetailDAO. Each
 * listener is added just before its request and removed when its answer arrives.
 */
public class MatchDetailActivity extends GeneralFragmentActivity implements CustomHoizontalScroll.ScrollEndListener, ViewPager.OnPageChangeListener, RemoteResultsDetailDAO.RemoteResultsDetailDAOListener, RemoteResultsDetailDAO.RemoteResultsDetailDAODirectoListener, RemoteResultsDetailDAO.RemoteResultsDetailDAOStatsListener, RemoteResultsDetailDAO.RemoteResultsDetailDAOGameSystemListener, RemoteResultsDetailDAO.RemoteResultsDetailDAOSpadesListener, RemoteResultsDetailDAO.RemoteResultsDetailDAOClasificationListener {
    /**
     * Stays null until the first detail download succeeds, and every method that reads players,
     * sport or references runs only after that point in the normal flow.
     */
    private Match	match				= null;
    /**
     * Section titles in display order: "Resumen" first, then the reference keys, then sorted.
     * Index i is both header item i and pager page i.
     */
    private ArrayList<String>				details				= new ArrayList<String>();
    private CustomHoizontalScroll			detailSroll			= null;
    /**
     * Full screen width in pixels, handed to the header strip so it can lay out its titles.
     */
    private int								width				= 0;
    /**
     * Width of each side button area, one fifth of the screen; for a 1080-pixel screen this is
     * 1080 / 5 = 216.
     */
    private int								widthButton			= 0;
    private ViewPager						viewPager			= null;

    // LOADING
    private FrameLayout						fragmentContainerLoading	= null;
    /**
     * Spinner fragment added once in configureLoadingView. startAnimation and stopAnimation assume
     * it already exists.
     */
    private LoadingFragment					loadingFragment				= null;

    /**
     * Divisor that turns the screen width into the side button width.
     */
    private final static int	SCROLL_WITH	= 5;

    /**
     * Set by requestUpdateFromLive and cleared by configureViewPager after it has jumped to the
     * live page, so the jump happens only on that one rebuild.
     */
    private boolean isRefreshFromLive = false;
    /**
     * When true, motor sections read their references from the qualifying session instead of the
     * race. Only loadQualification sets it, and nothing in this class sets it back to false.
     */
    private boolean isQualification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before configureView, because every view lookup there and
        // later depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        configureView();
        // Starts the download; the screen stays under the spinner until a callback arrives.
        loadInformation();
    }

    @Override
    protected void onDestroy() {
        // Drops this activity from all six listener lists, including any whose answer never came,
        // so no result is delivered to a destroyed screen.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeListener(this);
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeSpadesListener(this);
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeDirectoListener(this);
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeStatsListener(this);
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeGameSystemListener(this);
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeClasificationListener(this);
        super.onDestroy();
    }

    private void configureView() {
        // Turns off the automatic ad call on resume; ads are requested from loadData once the data
        // has been built.
        needToCallAdsOnResume = false;
        // Reads the screen size once; widthButton is derived here and used later when the header's
        // side buttons are sized.
        Point size = DimenUtils.getSize(getWindowManager());
        width = size.x;
        widthButton = size.x / SCROLL_WITH;
        configureFonts();
        configureLoadingView();
    }

    private void configureFonts() {
        FontUtils.setCustomfont(getApplicationContext(), findViewById(R.id.localTeam), "Roboto-Regular");
        FontUtils.setCustomfont(getApplicationContext(), findViewById(R.id.awayTeam), "Roboto-Regular");
        FontUtils.setCustomfont(getApplicationContext(), findViewById(R.id.scoreboard), "Roboto-Bold");
        FontUtils.setCustomfont(getApplicationContext(), findViewById(R.id.resultText), "Roboto-Regular");

    }

    @Override
    protected void shareAction() {
        // Share works only after the match has loaded with at least one player on each side;
        // otherwise the share action does nothing.
        shareActionFilter();
    }

    private void shareActionFilter() {
        // Team names come from the first entry of each player list, so both lists must be
        // non-empty before any text is built.
        if (match != null && match.getLocalPlayers().size() > 0 && match.getAwayPlayers().size() > 0) {
            // POR DEFECTO COGE ESTA URL
            String urlShare = "https://play.google.com/store/apps/details?id=es.eltavia.prisacom.as&hl=es";

            // SI TRAE URL DE COMPARTIR, LA USA PARA SUSTITUIRLA
            if (match != null && getIntent().hasExtra("urlShare") && getIntent().getExtras().getString("urlShare") != null && getIntent().getExtras().getString("urlShare").length() > 0) {
                // A non-empty "urlShare" intent extra replaces the default store link as the link
                // that is shared.
                urlShare = getIntent().getExtras().getString("urlShare");
            }
            // Subject text, for example "Sigue el partido A B" for teams A and B. It is also the
            // link text of the HTML body.
            String subject = new StringBuilder().append("Sigue el partido ").append(match.getLocalPlayers().get(0).getTeamName()).append(" ").append(match.getAwayPlayers().get(0).getTeamName()).toString();
            // HTML mail body: the subject wrapped in a link to urlShare, then a line linking to
            // the app's store page.
            String body = new StringBuilder().append("<a href=\"").append(urlShare).append("\">").append(subject).append("</a><br><br>Información obtenida de la app <a href=\"").append("https://play.google.com/store/apps/details?id=es.eltavia.prisacom.as&hl=es").append("\">Diario AS</a> para tu android").toString();

            // Plain-text version for messaging apps: the same phrase, a tag line and the bare
            // share link.
            String bodyMessage = new StringBuilder().append("Sigue el partido ").append(match.getLocalPlayers().get(0).getTeamName()).append(" ").append(match.getAwayPlayers().get(0).getTeamName()).append(" Vía Diario AS ").append(urlShare).toString();

            Intent emailIntent = new Intent();
            emailIntent.setAction(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // Html.fromHtml turns the markup into styled text, so mail clients receive formatted
            // content rather than raw tags.
            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
            emailIntent.setType("message/rfc822");
            PackageManager pm = getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The chooser is built around the mail intent; the per-app intents below are added to
            // it as extra initial choices.
            Intent openInChooser = Intent.createChooser(emailIntent, new StringBuilder().append(getString(R.string.share_mens_title)).append(" ").append(getString(R.string.app_name)).toString());

            // Querying with a plain-text send intent lists every app that can share text. That
            // list decides which tailored intents are offered.
            final List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

            for(int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // A package whose name contains "android.email" does not get its own entry;
                // instead the base mail intent is pinned to that package.
                if(packageName.contains("android.email")) {
                    emailIntent.setPackage(packageName);
                } else if(packageName.contains("android.gm")) {
                    Intent gmailIntent = new Intent();
                    gmailIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    gmailIntent.setAction(Intent.ACTION_SEND);
                    gmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    gmailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
                    gmailIntent.setType("message/rfc822");
                    intentList.add(new LabeledIntent(gmailIntent, packageName, ri.loadLabel(pm), ri.icon));
                } else {
                    // Any other app gets an intent aimed at its exact activity, carrying the short
                    // plain-text message.
                    Intent textIntent = new Intent();
                    textIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    textIntent.setAction(Intent.ACTION_SEND);
                    textIntent.setType("text/plain");
                    textIntent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
                    intentList.add(new LabeledIntent(textIntent, packageName, ri.loadLabel(pm), ri.icon));
                }
            }

            LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
            // EXTRA_INITIAL_INTENTS puts the labelled intents in the chooser ahead of the targets
            // found for the base intent.
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            startActivity(openInChooser);
        }
    }

    private void configureLoadingView() {
        fragmentContainerLoading = (FrameLayout) findViewById(R.id.spinner_fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        loadingFragment = new LoadingFragment();
        // The spinner fragment is added to its container straight away, so the loading state can
        // be shown before any data exists.
        fragmentTransaction.add(R.id.spinner_fragment, loadingFragment);
        fragmentTransaction.commit();
    }

    private void loadInformation() {
        // The "dataLink" extra is the address of the event detail. A missing or empty value leaves
        // nothing to load, so the spinner is just hidden.
        String dataLink = getIntent().getExtras().getString("dataLink");
        if (dataLink != null && !dataLink.equalsIgnoreCase("")) {
            // The listener must be registered before getDetail so the result callback can reach
            // this activity.
            RemoteResultsDetailDAO.getInstance(getApplicationContext()).addListener(this);
            RemoteResultsDetailDAO.getInstance(getApplicationContext()).getDetail(dataLink);
        } else {
            stopAnimation();
        }
    }

    private void loadData() {
        // Called only from checkIfFinishUpdating, after every section download has answered; it
        // may run again after each refresh cycle.
        callToAds();
        RelativeLayout socreboard_tennis = (RelativeLayout)findViewById(R.id.socreboard_tennis);
        LinearLayout socreboard_motor = (LinearLayout)findViewById(R.id.socreboard_motor);
        LinearLayout scoreboardLayout = (LinearLayout)findViewById(R.id.scoreboardLayout);



        // The sport name has its accents removed and is compared ignoring case. One of three
        // scoreboards is shown and the other two are hidden; any sport other than tennis or motor
        // uses the football and basketball layout.
        if (getSportMatchType().equalsIgnoreCase("Tenis")) {
            loadDetailTennis();
            socreboard_motor.setVisibility(View.GONE);
            socreboard_tennis.setVisibility(View.VISIBLE);
            scoreboardLayout.setVisibility(View.GONE);
        } else if (getSportMatchType().equalsIgnoreCase("Motor")) {
            loadDetailMotor();
            socreboard_motor.setVisibility(View.VISIBLE);
            socreboard_tennis.setVisibility(View.GONE);
            scoreboardLayout.setVisibility(View.GONE);
        } else {
            loadDetailFootballBasket();
            socreboard_motor.setVisibility(View.GONE);
            socreboard_tennis.setVisibility(View.GONE);
            scoreboardLayout.setVisibility(View.VISIBLE);

        }

        // The header and pager are rebuilt after the scoreboard, from the details list that
        // requestDetailInformation filled.
        configureHeader();
        configureViewPager();
    }

    private void loadDetailMotor() {
        LinearLayout socreboard_motor = (LinearLayout) findViewById(R.id.socreboard_motor);
        // State code ranges drive the display: 0 means not started, any other value below 7
        // (negatives included) means live, and 7 or more means finished.
        int stateCode = match.getStateCode();
        TextView results_title_motor = (TextView) findViewById(R.id.results_title_motor);
        FontUtils.setCustomfont(getApplicationContext(), results_title_motor, "Roboto-Bold");
        results_title_motor.setText("Gran Premio de " + match.getPlace());
        TextView results_state = (TextView) findViewById(R.id.results_state_motor);
        FontUtils.setCustomfont(getApplicationContext(), results_state, "Roboto-Bold");

        if (stateCode == 0) {
            socreboard_motor.setBackgroundResource(R.drawable.detalles_resultados_bg_motor3);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String test = "";
            TestGP currentRace = null;
            // Before a motor event starts, current test id "1" selects the race as the next
            // session; any other id selects the qualifying session.
            if (match.getCurrentIdTest().equalsIgnoreCase("1")) {
                currentRace = match.getRace();
                test = "Próxima sesión - Carrera-";
            } else {
                currentRace = match.getQuaRace();
                test = "Próxima sesión - Clasificación-";
            }
            // If the chosen session is missing, the state text keeps whatever it showed before.
            if (currentRace != null) {
                // The session date is read as seconds and scaled to milliseconds, so "90" becomes
                // 90000. A non-numeric value makes Long.valueOf throw NumberFormatException.
                Long timestamp = (Long.valueOf(currentRace.getDate())) * 1000L;
                test += format.format(new Date(timestamp)) + " h.";
                results_state.setText(test);
            }
        } else if (stateCode < 7) {
            socreboard_motor.setBackgroundResource(R.drawable.detalles_resultados_bg_motor1);
            // Live state shows the lap progress, for example "En vivo - Vuelta 12/20".
            results_state.setText("En vivo - Vuelta " + match.getCurrentLap() + "/" + match.getTotalLap());
        } else {
            socreboard_motor.setBackgroundResource(R.drawable.detalles_resultados_bg_motor2);
            results_state.setText("Finalizado");
        }
    }

    private void loadDetailTennis() {
        RelativeLayout socreboard_tennis = (RelativeLayout)findViewById(R.id.socreboard_tennis);
        FontUtils.setCustomfont(this, socreboard_tennis, "Roboto-Regular");

        // Same state ranges as the motor scoreboard: 0 not started, below 7 live, otherwise
        // finished. Each state also gets its own background.
        int stateCode = match.getStateCode();
        TextView results_state = (TextView) findViewById(R.id.results_state);

        if (stateCode == 0) {
            socreboard_tennis.setBackgroundResource(R.drawable.detalles_resultados_bg_tenis_2);
            results_state.setText("Sin comenzar");
        } else if (stateCode < 7) {
            socreboard_tennis.setBackgroundResource(R.drawable.detalles_resultados_bg_tenis_1);
            results_state.setText("En directo");
        } else {
            socreboard_tennis.setBackgroundResource(R.drawable.detalles_resultados_bg_tenis_3);
            results_state.setText("Finalizado");
        }

        // The first player of each side is always the visible name. A second player, as in
        // doubles, is shown only if the list holds one, and its hidden view is made visible.
        if (match.getLocalPlayers().size() > 0) {
            TextView resultPlayerHome = (TextView) findViewById(R.id.name_player_home);
            resultPlayerHome.setText(match.getLocalPlayers().get(0).getTeamName());
        }
        if (match.getAwayPlayers().size() > 0) {
            TextView resultPlayerAway = (TextView) findViewById(R.id.name_player_away);
            resultPlayerAway.setText(match.getAwayPlayers().get(0).getTeamName());
        }
        if (match.getLocalPlayers().size() > 1) {
            TextView resultPlayerHome2 = (TextView) findViewById(R.id.name_player_home2);
            resultPlayerHome2.setVisibility(View.VISIBLE);
            resultPlayerHome2.setText(match.getLocalPlayers().get(1).getTeamName());
        }
        if (match.getAwayPlayers().size() > 1) {
            TextView resultPlayerAway2 = (TextView) findViewById(R.id.name_player_away2);
            resultPlayerAway2.setVisibility(View.VISIBLE);
            resultPlayerAway2.setText(match.getAwayPlayers().get(1).getTeamName());
        }

        // Sets are shown in order in five fixed slots. A match with three sets fills slots 1 to 3
        // and leaves 4 and 5 as they were; sets beyond the fifth are ignored.
        if (match.getCurrentSets() != null && match.getCurrentSets().size() > 0) {
            int numSets = match.getCurrentSets().size();
            for (int i = 0; i < numSets; i++) {
                TenisSet currentSet = match.getCurrentSets().get(i);
                switch (i) {
                    case 0:
                        TextView set_1_home = (TextView) findViewById(R.id.set_1_home);
                        set_1_home.setText(currentSet.getLocalValue());
                        TextView set_1_away = (TextView) findViewById(R.id.set_1_away);
                        set_1_away.setText(currentSet.getAwayValue());
                        break;
                    case 1:
                        TextView set_2_home = (TextView) findViewById(R.id.set_2_home);
                        set_2_home.setText(currentSet.getLocalValue());
                        TextView set_2_away = (TextView) findViewById(R.id.set_2_away);
                        set_2_away.setText(currentSet.getAwayValue());
                        break;
                    case 2:
                        TextView set_3_home = (TextView) findViewById(R.id.set_3_home);
                        set_3_home.setText(currentSet.getLocalValue());
                        TextView set_3_away = (TextView) findViewById(R.id.set_3_away);
                        set_3_away.setText(currentSet.getAwayValue());
                        break;
                    case 3:
                        TextView set_4_home = (TextView) findViewById(R.id.set_4_home);
                        set_4_home.setText(currentSet.getLocalValue());
                        TextView set_4_away = (TextView) findViewById(R.id.set_4_away);
                        set_4_away.setText(currentSet.getAwayValue());
                        break;
                    case 4:
                        TextView set_5_home = (TextView) findViewById(R.id.set_5_home);
                        set_5_home.setText(currentSet.getLocalValue());
                        TextView set_5_away = (TextView) findViewById(R.id.set_5_away);
                        set_5_away.setText(currentSet.getAwayValue());
                        break;
                }
            }
        }
    }

    private void loadDetailFootballBasket() {
        TextView localTeam = (TextView) findViewById(R.id.localTeam);
        TextView awayTeam = (TextView) findViewById(R.id.awayTeam);

        // A team name is set only if that side has a player; otherwise the label keeps its layout
        // text.
        if (match.getLocalPlayers().size() > 0) {
            localTeam.setText(match.getLocalPlayers().get(0).getTeamName());
        }
        if (match.getAwayPlayers().size() > 0) {
            awayTeam.setText(match.getAwayPlayers().get(0).getTeamName());
        }

        int stateCode = match.getStateCode();
        // Only football team names are clickable, and each opens the team detail for the first
        // player's id on that side.
        if (getSportMatchType().equalsIgnoreCase("Futbol") || getSportMatchType().equalsIgnoreCase("Fútbol")) {
            if (match.getLocalPlayers().size() > 0) {
                // The ids are copied into final locals so the click listeners can capture them.
                final String localTeamString = match.getLocalPlayers().get(0).getId();
                localTeam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTeamAction(localTeamString);
                    }
                });
            }

            if (match.getAwayPlayers().size() > 0) {
                final String localAwayString = match.getAwayPlayers().get(0).getId();
                awayTeam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTeamAction(localAwayString);
                    }
                });
            }
            // For football the status label comes from getStatusBasket; other sports use
            // getStatus. Both are keyed by the state code as text.
            TextView resultText = (TextView) findViewById(R.id.resultText);
            resultText.setText(RemoteDataDAO.getInstance(getApplicationContext()).getStatusBasket(String.valueOf(stateCode)));
        } else {
            TextView resultText = (TextView) findViewById(R.id.resultText);
            resultText.setText(RemoteDataDAO.getInstance(getApplicationContext()).getStatus(String.valueOf(stateCode)));
        }

        LinearLayout scoreboardLayout = (LinearLayout)findViewById(R.id.scoreboardLayout);
        scoreboardLayout.setVisibility(View.VISIBLE);

        TextView scoreboard = (TextView) findViewById(R.id.scoreboard);
        // Before start the scoreboard shows the kick-off time ("HH:mm h") from the match date,
        // given in seconds. Once live or finished it shows "local - away". Live and finished
        // differ only in background and text colour.
        if (stateCode == 0) {
            DrawableUtils.setBackGround(findViewById(R.id.scoreBoardContainer), getResources().getDrawable(R.drawable.detalles_resultados_background_marcadornocomenzado));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Long timestamp = Long.valueOf(match.getDate()) * 1000L;
            scoreboard.setText(format.format(new Date(timestamp)) + " h");
            scoreboard.setTextColor(this.getResources().getColor(R.color.white));
        } else if (stateCode < 7) {
            scoreboard.setText(match.getLocalTeamMarker() + " - " + match.getAwayTeamMarker());
            DrawableUtils.setBackGround(findViewById(R.id.scoreBoardContainer), getResources().getDrawable(R.drawable.detalles_resultados_background_marcadorenjuego));
            scoreboard.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            scoreboard.setText(match.getLocalTeamMarker() + " - " + match.getAwayTeamMarker());
            DrawableUtils.setBackGround(findViewById(R.id.scoreBoardContainer), getResources().getDrawable(R.drawable.detalles_resultados_background_marcadorfinalizado));
            scoreboard.setTextColor(this.getResources().getColor(R.color.black));
        }
    }

    private void selectTeamAction(String currentTeamId) {
        // Opens the team screen with the selected team id under the "teamId" extra, request code
        // 1.
        Intent intent = new Intent(getApplicationContext(), TeamDetailActivity.class);
        intent.putExtra("teamId", currentTeamId);
        startActivityForResult(intent, 1);
        // The slide animations replace the default transition for this navigation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void configureViewPager() {
        viewPager = (ViewPager) findViewById(R.id.matchViewPager);
        // A new adapter is built on every call, so each refresh replaces all pages with ones made
        // from the current details list.
        List<Fragment> fragments = getFragments();
        FragmentAdapter adapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Registering the activity lets onPageSelected keep the header, buttons, banner and
        // tracking in step with swipes.
        viewPager.setOnPageChangeListener(this);

        setButtonsVisibility();
        // After a live-triggered refresh, the pager jumps to the "En Directo" page, or to page 0
        // if there is none.
        if(isRefreshFromLive) {
            isRefreshFromLive = false;
            viewPager.setCurrentItem(getPositionLive());
        }

        // The page title sent to callToOmniture gains ":local:away" when both team names are
        // known, and is then normalised by StringUtils.
        if (getExtraInformationStatistics() != null) {
            callToOmniture("directo", getSportMatchType(), null, null, "directo", StringUtils.getNormalizeText(details.get(viewPager.getCurrentItem()) + ":" + getExtraInformationStatistics(),true,false,true));
        } else {
            callToOmniture("directo", getSportMatchType(), null, null, "directo", StringUtils.getNormalizeText(details.get(viewPager.getCurrentItem()),true,false,true));
        }
    }

    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();
        MatchFragment fragment = null;
        // One fragment per title, in the same order, so page index i matches header item i.
        int numFragmentsDetail = details.size();
        for (int i = 0; i < numFragmentsDetail; i++) {
            Bundle args = new Bundle();
            fragment = null;
            // Every page gets the team ids under "localId" and "awayId" when each side has a
            // player, whatever its section.
            if (match.getLocalPlayers().size() > 0) {
                args.putString("localId", match.getLocalPlayers().get(0).getId());
            }
            if (match.getAwayPlayers().size() > 0) {
                args.putString("awayId", match.getAwayPlayers().get(0).getId());
            }
            if (details.get(i).equalsIgnoreCase("Resumen")) {
                // The summary page receives the whole match object as a serializable argument, not
                // a download address.
                args.putSerializable("match", match);
                args.putString("competitionName", match.getCompetition());
                if (getSportMatchType().equalsIgnoreCase("Futbol")) {
                    fragment = new MatchFootballResumenFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Baloncesto")) {
                    fragment = new MatchBasketResumenFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Tenis")) {
                    fragment = new MatchTennisResumenFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Motor")) {
                    fragment = new MatchMotorResumenFragment();
                    // The motor summary is also told which session it is showing.
                    args.putBoolean("isQualification",isQualification);
                }
            } else if (details.get(i).equalsIgnoreCase("Las Picas de AS")) {
                fragment = new MatchSpadesFragment();
                // The spades page receives the address for that title taken from the match
                // references.
                args.putString("url", match.getReferencias().get("Las Picas de AS"));
            } else if (details.get(i).equalsIgnoreCase("En Directo")) {
                if (getSportMatchType().equalsIgnoreCase("Futbol")) {
                    fragment = new MatchFootballDirectoFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Baloncesto")) {
                    fragment = new MatchBasketDirectoFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Tenis")) {
                    fragment = new MatchTennisDirectoFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Motor")) {
                    fragment = new MatchMotorDirectoFragment();
                }
                // Motor live data comes from the qualifying session when isQualification is set or
                // the current test id is "5", and from the race otherwise. Other sports read the
                // match's own reference.
                if(!isMotor()) {
                    args.putString("url", match.getReferencias().get("En Directo"));
                } else {
                    if(isQualification || "5".equals(match.getCurrentIdTest())) {
                        args.putString("url", match.getQuaRace().getReferencias().get("En Directo"));
                    } else {
                        args.putString("url", match.getRace().getReferencias().get("En Directo"));
                    }
                    args.putBoolean("isQualification", isQualification);
                }
                if (match.getLocalPlayers().size() > 0) {
                    args.putString("nameTeamLocal", match.getLocalPlayers().get(0).getTeamName());
                }
                if (match.getAwayPlayers().size() > 0) {
                    args.putString("nameTeamAway", match.getAwayPlayers().get(0).getTeamName());
                }
            } else if (details.get(i).equalsIgnoreCase("Estadísticas")) {
                // Statistics pages exist for football, basketball and tennis; for motor, fragment
                // stays null and a blank page is used.
                if (getSportMatchType().equalsIgnoreCase("Futbol")) {
                    fragment = new MatchFootballStatsFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Baloncesto")) {
                    fragment = new MatchBasketStatsFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Tenis")) {
                    fragment = new MatchTennisStatsFragment();
                }
                args.putString("url", match.getReferencias().get("Estadísticas"));
            } else if (details.get(i).equalsIgnoreCase("Plantilla")) {
                // Squad pages exist only for basketball and football.
                if (getSportMatchType().equalsIgnoreCase("Baloncesto")) {
                    fragment = new MatchBasketTeamFragment();
                } else if (getSportMatchType().equalsIgnoreCase("Futbol")) {
                    fragment = new MatchFootbalTeamFragment();
                }
                args.putString("url", match.getReferencias().get("Plantilla"));
            } else if (details.get(i).equalsIgnoreCase("Estadísticas jugadores")) {
                fragment = new MatchBasketTeamStatsFragment();
                // The player statistics page reads the same "Estadísticas" reference as the team
                // statistics page and, like the live page, also gets both team names.
                args.putString("url", match.getReferencias().get("Estadísticas"));
                if (match.getLocalPlayers().size() > 0) {
                    args.putString("nameTeamLocal", match.getLocalPlayers().get(0).getTeamName());
                }
                if (match.getAwayPlayers().size() > 0) {
                    args.putString("nameTeamAway", match.getAwayPlayers().get(0).getTeamName());
                }
            } else if (details.get(i).equalsIgnoreCase("Clasificacion") && getSportMatchType().equalsIgnoreCase("Motor")) {
                fragment = new MatchMotorClasificationFragment();
                if(isQualification || "5".equals(match.getCurrentIdTest())) {
                    args.putString("url", match.getQuaRace().getReferencias().get("Clasificacion"));
                    args.putString("test", match.getQuaRace().getTestType());
                } else {
                    args.putString("url", match.getRace().getReferencias().get("Clasificacion"));
                    args.putString("test", match.getRace().getTestType());
                }

            }
            if (fragment != null) {
                fragment.setArguments(args);
                fList.add(fragment);
            } else {
                // A title with no page of its own gets an empty one, so pages and titles stay aligned.
                fList.add(new Fragment());
            }
        }
        return fList;
    }

    private void configureHeader() {
        // The header strip gets the screen width, font and two colours before the titles are
        // added, and it reports scroll ends back to this activity.
        detailSroll = (CustomHoizontalScroll) findViewById(R.id.detailSroll);
        detailSroll.setScreenWidth(width);
        detailSroll.setFont("Roboto-Light");
        detailSroll.setMainColor(getResources().getColor(R.color.results_detail_red));
        detailSroll.setSecondColor(getResources().getColor(R.color.medium_gray));
        detailSroll.addScrollEndListener(this);
        detailSroll.addViews(details, R.layout.customhorizontalscroll_item);

        // CONFIGURACION BOTONES
        ImageView buttonPrev = (ImageView) findViewById(R.id.buttonPrev);
        // Clicks are handled on the parent layout of each arrow image, so the whole button area
        // responds.
        RelativeLayout rButtonPrev = (RelativeLayout) buttonPrev.getParent();
        rButtonPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The previous arrow does nothing on the first page.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });

        ImageView buttonNext = (ImageView) findViewById(R.id.buttonNext);
        RelativeLayout rButtonNext = (RelativeLayout) buttonNext.getParent();
        rButtonNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() < details.size()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });

        final RelativeLayout rel1 = (RelativeLayout) findViewById(R.id.contentCompetition);
        // The side button areas can only be sized once the competition bar has a measured height,
        // so this waits for the first layout pass.
        rel1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; older versions use the
                // deprecated name. Removing the listener first makes the sizing run once.
                if (Build.VERSION.SDK_INT >= 16) {
                    rel1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rel1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Each side area is one fifth of the screen wide and as tall as the competition
                // bar, pinned to the left or right edge.
                RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(widthButton, rel1.getHeight());
                paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                findViewById(R.id.buttonLeft).setLayoutParams(paramsLeft);

                RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(widthButton, rel1.getHeight());
                paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                findViewById(R.id.buttonRight).setLayoutParams(paramsRight);
            }
        });
    }

    private void setButtonsVisibility() {
        ImageView buttonPrev = (ImageView) findViewById(R.id.buttonPrev);
        // The previous arrow shows on any page after the first, and the next arrow on any page
        // before the last. With four titles, page 3 hides next and page 0 hides previous.
        if (viewPager.getCurrentItem() > 0) {
            buttonPrev.setVisibility(View.VISIBLE);
        } else {
            buttonPrev.setVisibility(View.INVISIBLE);
        }

        ImageView buttonNext = (ImageView) findViewById(R.id.buttonNext);
        if (viewPager.getCurrentItem() < details.size() - 1) {
            buttonNext.setVisibility(View.VISIBLE);
        } else {
            buttonNext.setVisibility(View.INVISIBLE);
        }
    }

    public String getSportMatchType() {
        // Returns null when there is no match or no sport, so callers that call equalsIgnoreCase
        // on the result depend on the match being loaded.
        String s = null;

        if (match != null && match.getSport() != null) {
            String sportName = match.getSport();

            // Removing accents lets "Fútbol" and "Futbol" compare equal in the checks above.
            s = StringUtils.removeAccents(sportName);
        }

        return s;
    }

    @Override
    public void onScrollEnd(int x, int y, int oldx, int oldy, int position) {
        // Selecting a title in the header strip, whether by an ending scroll or a direct position,
        // moves the pager to that page with animation.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onScrolledToPosition(int position) {
        viewPager.setCurrentItem(position, true);
    }

    // LOADING
    private void startAnimation() {
        Log.d("LOADING", "startAnimation");
        fragmentContainerLoading.setVisibility(View.VISIBLE);
        // The start and stop methods check the spinner's own state, so repeated calls do not
        // restart or stop it twice.
        if (!loadingFragment.isLoadingAnimation()) {
            loadingFragment.startAnimation();
        }
    }

    private void stopAnimation() {
        Log.d("LOADING", "stopAnimation");
        // The container is hidden as well, so the spinner stops blocking the content beneath it.
        fragmentContainerLoading.setVisibility(View.GONE);
        if (loadingFragment.isLoadingAnimation()) {
            loadingFragment.stopAnimation();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // The header is moved to match the page first; then the arrows and banner are updated and
        // the page is tracked by title, with the team names added when both are known.
        detailSroll.setHeaderPosition(pos);
        setButtonsVisibility();
        callToBannerAction();

        if (getExtraInformationStatistics() != null) {
            callToOmniture("directo", getSportMatchType(), null, null, "directo", StringUtils.getNormalizeText(details.get(pos) + ":" + getExtraInformationStatistics(),true,false,true));
        } else {
            callToOmniture("directo", getSportMatchType(), null, null, "directo", StringUtils.getNormalizeText(details.get(pos),true,false,true));
        }
    }

    private String getExtraInformationStatistics() {
        String result = null;
        // Returns "local:away" only when both sides have a first player with a non-null name, and
        // null otherwise.
        if (match != null && match.getLocalPlayers().size() > 0 && match.getLocalPlayers().get(0).getTeamName() != null && match.getAwayPlayers().size() > 0 && match.getAwayPlayers().get(0).getTeamName() != null) {
            result = match.getLocalPlayers().get(0).getTeamName() + ":" + match.getAwayPlayers().get(0).getTeamName();
        }
        return result;
    }

    private void checkIfFinishUpdating() {
        // Each section callback ends here, but the screen is built only when the DAO reports
        // nothing still loading. If three sections were requested, the first two answers return
        // without action and the third builds the screen.
        if (!RemoteResultsDetailDAO.getInstance(getApplicationContext()).isUpdatingAnyInformation()) {
            loadData();
            stopAnimation();
        }
    }

    private int getPositionLive() {
        // Returns the index of the first "En Directo" title, or 0 when none exists, so the pager
        // then stays on the first page.
        int result = 0;
        int numDetails = details.size();
        for (int i = 0; i < numDetails; i++) {
            if (details.get(i).equalsIgnoreCase("En Directo")) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public void onSuccessResultsDetailconfig(Match match) {
        // The detail listener is one-shot; later refreshes call requestDetailInformation directly
        // and reuse the stored match.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeListener(this);
        this.match = match;
        // A match with no sport name cannot choose a scoreboard or pages, so the user is offered a
        // way back. A null match takes neither branch and the spinner stays up.
        if (this.match != null && (this.match.getSport() == null || this.match.getSport().length() <= 0)) {
            showDialogBack();
        } else if (this.match != null) {
            requestDetailInformation();
        }
    }

    public void requestUpdateFromLive() {
        // The flag must be set before the request, because configureViewPager reads it when the
        // refreshed data is built.
        isRefreshFromLive = true;
        requestDetailInformation();
    }

    private void checkIfNeedBasketStats() {
        // For basketball, a statistics title also adds a separate player statistics page. This
        // page starts no download of its own, since requestDetailInformation matches only the
        // exact title "Estadísticas".
        if (getSportMatchType() != null && getSportMatchType().equalsIgnoreCase("Baloncesto")) {
            int numDetails = details.size();
            boolean needBasketStats = false;
            for (int i = 0; i < numDetails; i++) {
                if (details.get(i).equalsIgnoreCase("Estadísticas")) {
                    needBasketStats = true;
                    break;
                }
            }
            if (needBasketStats) {
                details.add("Estadísticas jugadores");
            }
        }
    }

    private boolean isMotor() {
        // Compares the raw sport name without removing accents, ignoring case; it expects the
        // match to be set.
        return match.getSport().equalsIgnoreCase("Motor");
    }

    private void requestDetailInformation() {
        // Each cycle starts from an empty title list, so repeated refreshes do not pile up
        // duplicate pages.
        startAnimation();
        details.clear();
        details.add("Resumen");

        if (!isMotor()) {
            // Besides "Resumen", the titles are the keys of the chosen reference map. Motor takes
            // them from the qualifying session (isQualification or test id "5") or from the race.
            details.addAll(match.getReferencias().keySet());
        } else {
            if(isQualification || "5".equals(match.getCurrentIdTest())) {
                details.addAll(match.getQuaRace().getReferencias().keySet());
            } else {
                details.addAll(match.getRace().getReferencias().keySet());
            }
        }

        // Cuando es baloncesto y existen estadisticas se deben de separar las estadisticas de equipos y jugadores
        checkIfNeedBasketStats();

        // Clasificamos la lista de detalles
        Collections.sort(details, new MatchComparator(RemoteDataDAO.getInstance(getApplicationContext()).getStatus(String.valueOf(match.getStateCode()))));
        // Each title starts at most one download after registering the listener for that type.
        // "Resumen" and "Estadísticas jugadores" start none.
        int numDetails = details.size();
        boolean requested = false;
        for (int i = 0; i < numDetails; i++) {
            if (details.get(i).equalsIgnoreCase("Las Picas de AS")) {
                requested = true;
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).addSpadesListener(this);
                // Spades, statistics and squad addresses always come from the match's own
                // references; only live and classification depend on the motor session.
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).getSpades(match.getReferencias().get("Las Picas de AS"));
            } else if (details.get(i).equalsIgnoreCase("En Directo")) {
                requested = true;
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).addDirectoListener(this);
                if(!isMotor()) {
                    RemoteResultsDetailDAO.getInstance(getApplicationContext()).getDirecto(match.getReferencias().get("En Directo"));
                } else {
                    if(isQualification || "5".equals(match.getCurrentIdTest())) {
                        RemoteResultsDetailDAO.getInstance(getApplicationContext()).getDirecto(match.getQuaRace().getReferencias().get("En Directo"));
                    } else {
                        RemoteResultsDetailDAO.getInstance(getApplicationContext()).getDirecto(match.getRace().getReferencias().get("En Directo"));
                    }
                }
            } else if (details.get(i).equalsIgnoreCase("Estadísticas")) {
                requested = true;
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).addStatsListener(this);
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).getStats(match.getReferencias().get("Estadísticas"));
            } else if (details.get(i).equalsIgnoreCase("Plantilla")) {
                requested = true;
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).addGameSystemListener(this);
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).getPlantilla(match.getReferencias().get("Plantilla"));
            } else if (details.get(i).equalsIgnoreCase("Clasificacion")) {
                requested = true;
                RemoteResultsDetailDAO.getInstance(getApplicationContext()).addClasificationListener(this);
                if(isQualification || "5".equals(match.getCurrentIdTest())) {
                    RemoteResultsDetailDAO.getInstance(getApplicationContext()).getClasification(match.getQuaRace().getReferencias().get("Clasificacion"));
                } else {
                    RemoteResultsDetailDAO.getInstance(getApplicationContext()).getClasification(match.getRace().getReferencias().get("Clasificacion"));
                }
            }
        }
        // With no download started, no callback would ever arrive, so the screen is built
        // immediately.
        if (!requested) {
            checkIfFinishUpdating();
        }
    }

    @Override
    public void onFailureResultsDetailconfig() {
        // Whether the detail download fails outright or has no connection, the listener is dropped
        // and the error dialog is shown.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeListener(this);
        showDialogBack();
    }

    @Override
    public void onFailureNotConnectionResultsDetailconfig() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeListener(this);
        showDialogBack();
    }

    @Override
    public void onSuccessSpades(SpadeInfo spadeInfo) {
        // Each result handler, success or failure, removes its own listener and then reports
        // completion. A failed section still counts as done, so one bad download does not keep the
        // spinner running.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeSpadesListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureSpades() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeSpadesListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureSpadesNotConnection() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeSpadesListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onSuccessGameSystem(GameSystem gameSystem) {
        // Squad results arrive as a game system and follow the same remove-then-check pattern.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeGameSystemListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureGameSystem() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeGameSystemListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureGameSystemNotConnection() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeGameSystemListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onSuccessStats(StatsFromMatch stats) {
        // The statistics result is not kept here; the statistics pages receive only their address.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeStatsListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureStats() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeStatsListener(this);
        checkIfFinishUpdating();
    }

    /**
     * Handled as the statistics no-connection case, since it removes the statistics listener.
     */
    @Override
    public void onFailureNotConnection() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeStatsListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onSuccessDirecto(ArrayList<ItemDirecto> directos) {
        // Live results for both sports events and motor sessions land here, whichever session
        // address was requested.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeDirectoListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureDirecto() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeDirectoListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureDirectoNotConnection() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeDirectoListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onSuccessClasification(ArrayList<ItemClasification> clasification) {
        // Classification results are requested only when a "Clasificacion" title exists, which
        // makes this the last of the section handlers.
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeClasificationListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureClasification() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeClasificationListener(this);
        checkIfFinishUpdating();
    }

    @Override
    public void onFailureClasificationNotConnection() {
        RemoteResultsDetailDAO.getInstance(getApplicationContext()).removeClasificationListener(this);
        checkIfFinishUpdating();
    }

    private void showDialogBack() {
        // The single button calls onBackPressed, which takes the user off a screen that has no
        // data to show.
        new AlertDialog.Builder(this).setTitle("Error al obtener información").setMessage("No puede cargarse el detalle del partido seleccionado debido a un error producido en la descarga de información").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MatchDetailActivity.this.onBackPressed();
            }
        }).show();
    }

    @Override
    public String getAdSection() {
        // The ad section is the accent-free sport name followed by "/directo", for example
        // "Tenis/directo".
        String adUnit = new StringBuilder().append(getSportMatchType()).append("/directo").toString();
        return adUnit;
    }

    public void loadQualification() {
        // Switches motor references to the qualifying session and rebuilds titles, downloads and
        // pages from that session.
        isQualification = true;
        requestDetailInformation();
    }
}
