/*
 * Builds the match line-up screen. For each team it draws the starting eleven as rows of player
 * cards shaped by the formation, and the bench as a two-column grid, with badges from the cached
 * match data. onCreateView inflates the root and runs configureView. loadInformation then fetches
 * the GameSystem into a field that every builder below reads. Formation strings such as "4-4-2",
 * optionally ending in a "DP" or "Rombo" token, are split on dashes, and each count becomes one or
 * more rows filled by index from the team's starters list. Tapping a player card or team name
 * opens its detail screen.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.player.PlayerDetailActivity;
import es.eltavia.prisacom.as.activities.team.TeamDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.GameSystem;
import es.eltavia.prisacom.as.dao.model.match.GameSystem.Event;
import es.eltavia.prisacom.as.dao.model.match.PlayerOnField;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.scroll.CustomScrollView;

import java.util.ArrayList;

/**
 * Index convention used by the row builders: each starters list holds the goalkeeper at index 0
 * and outfield players after it, line by line from defence to attack, as the counting in
 * setLocalTitulares and setAwayTitulares shows.
 */
public class MatchFootbalTeamFragment extends MatchFragment {

    /**
     * Tag for the image-load failure log in addPlayer.
     */
    private static final String TAG = "MATCHGAMESYSTEMFRAGMENT";
    /**
     * Match data set by loadInformation; null until then, and every builder reads it, so none may
     * run before loadData.
     */
    private GameSystem gameSystem;
    private View generalView;
    private CustomScrollView fieldScroll;
    /**
     * Set in configureView and cleared after the first automatic scroll done by loadData's layout
     * listener.
     */
    private boolean firstTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in the inherited field because addPlayer and addSuplente inflate item layouts with
        // it later.
        this.inflater = inflater;

        generalView = inflater.inflate(R.layout.fragment_match_gamesystem, container, false);

        // configureView must run first: it finds fieldScroll and resets firstTime, both used by
        // the layout listener that loadInformation ends up registering.
        this.configureView();
        this.loadInformation();
        return generalView;
    }

    @Override
    protected void configureView() {

        super.configureView();

        fieldScroll = (CustomScrollView) generalView.findViewById(R.id.fieldScroll);
        firstTime = true;
    }

    private void loadData() {

        // Made visible only once data exists; if loadInformation finds no url this method never
        // runs.
        View itemsLayout = generalView.findViewById(R.id.itemsLayout);
        itemsLayout.setVisibility(View.VISIBLE);

        String localGS = RemoteDataDAO.getInstance(mContext).getGameSystem(String.valueOf(gameSystem.getLocalTeamGSId()));
        // A missing or empty formation falls back to "4-4-2", so split and Integer.valueOf below
        // get a parseable string in that case.
        if (localGS == null || localGS.equalsIgnoreCase("")) {
            localGS = "4-4-2";
        }
        // Starters and bench take the same formation string; only the bench builder shows it as
        // text.
        setLocalTitulares(localGS);
        setLocalSuplentes(localGS);

        String awayGS = RemoteDataDAO.getInstance(mContext).getGameSystem(String.valueOf(gameSystem.getAwayTeamGSId()));
        if (awayGS == null || awayGS.equalsIgnoreCase("")) {
            awayGS = "4-4-2";
        }
        setAwayTitulares(awayGS);
        setAwaySuplentes(awayGS);


        // The scroll target is this container's measured bottom, which is 0 until layout has run,
        // hence the global layout listener instead of scrolling at once.
        final LinearLayout localSuplentesContainer = (LinearLayout) generalView.findViewById(R.id.localSuplentesContainer);
        ViewTreeObserver vto = localSuplentesContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {

                // Removing the listener on its first call makes it run once; the API check picks
                // the removal method that exists on the running platform level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    localSuplentesContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    localSuplentesContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (firstTime) {
                    // scrollTo puts the container's bottom edge at the top of the visible area on
                    // first display.
                    fieldScroll.scrollTo(0, localSuplentesContainer.getBottom());
                    firstTime = false;
                }
            }
        });
    }

    /**
     * Fills the home header texts (formation, getLocalTeamMisterName, team name) and lays the
     * bench out two per row.
     */
    private void setLocalSuplentes(String localGS) {

        TextView localGameSistem = (TextView) generalView.findViewById(R.id.localGameSistem);
        FontUtils.setCustomfont(mContext, localGameSistem, "Roboto-Regular");
        localGameSistem.setText(localGS);

        TextView localMister = (TextView) generalView.findViewById(R.id.localMister);
        FontUtils.setCustomfont(mContext, localMister, "Roboto-Regular");
        localMister.setText(gameSystem.getLocalTeamMisterName());

        TextView localBanquillo = (TextView) generalView.findViewById(R.id.localBanquillo);
        FontUtils.setCustomfont(mContext, localBanquillo, "Roboto-Bold");

        TextView localTeam = (TextView) generalView.findViewById(R.id.localTeam);
        FontUtils.setCustomfont(mContext, localTeam, "Roboto-Regular");
        localTeam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The team id comes from the inherited localId field, not from gameSystem.
                selectTeamAction(localId);
            }
        });
        localTeam.setText(gameSystem.getLocalTeamName());

        LinearLayout localSuplentesContainer = (LinearLayout) generalView.findViewById(R.id.localSuplentesContainer2);
        // Cleared first so a rebuild does not append a second copy of the bench.
        localSuplentesContainer.removeAllViews();

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);

        int numPlayers = gameSystem.getLocalSuplentes().size();
        for (int i = 0; i < numPlayers; i++) {
            PlayerOnField player = gameSystem.getLocalSuplentes().get(i);
            lin.addView(addSuplente(player));

            // Odd i means the row now holds two cells, so it is attached and a fresh row started.
            // With 5 subs, rows [0,1] and [2,3] are attached here, leaving sub 4 in lin.
            if (i % 2 != 0) {
                localSuplentesContainer.addView(lin);

                lin = new LinearLayout(mContext);
                lin.setOrientation(LinearLayout.HORIZONTAL);
            }
        }

        // An odd count leaves one sub alone; a weight-1 empty view fills the other half so it
        // keeps the same width as paired subs.
        if (numPlayers % 2 != 0) {
            lin.addView(new View(mContext), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        // The trailing row is always attached; with an even count, or no subs, it has no children.
        localSuplentesContainer.addView(lin);
    }

    /**
     * Opens the team detail screen through the host activity with request code 1, passing the id
     * as the "teamId" extra.
     */
    private void selectTeamAction(String teamId) {
        String currentTeamId = teamId;

        Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
        intent.putExtra("teamId", currentTeamId);
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Away counterpart of setLocalSuplentes, with the same two-per-row bench layout and the team
     * id taken from the inherited awayId.
     */
    private void setAwaySuplentes(String awayGS) {
        TextView awayGameSistem = (TextView) generalView.findViewById(R.id.awayGameSistem);
        FontUtils.setCustomfont(mContext, awayGameSistem, "Roboto-Regular");
        awayGameSistem.setText(awayGS);

        TextView awayMister = (TextView) generalView.findViewById(R.id.awayMister);
        FontUtils.setCustomfont(mContext, awayMister, "Roboto-Regular");
        awayMister.setText(gameSystem.getAwayTeamMisterName());

        TextView awayBanquillo = (TextView) generalView.findViewById(R.id.awayBanquillo);
        FontUtils.setCustomfont(mContext, awayBanquillo, "Roboto-Bold");

        TextView awayTeam = (TextView) generalView.findViewById(R.id.awayTeam);
        FontUtils.setCustomfont(mContext, awayTeam, "Roboto-Regular");
        awayTeam.setText(gameSystem.getAwayTeamName());
        awayTeam.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTeamAction(awayId);
            }
        });

        LinearLayout awaySuplentesContainer = (LinearLayout) generalView.findViewById(R.id.awaySuplentesContainer2);
        awaySuplentesContainer.removeAllViews();

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);

        int numPlayers = gameSystem.getAwaySuplentes().size();
        for (int i = 0; i < numPlayers; i++) {
            PlayerOnField player = gameSystem.getAwaySuplentes().get(i);
            lin.addView(addSuplente(player));

            if (i % 2 != 0) {
                awaySuplentesContainer.addView(lin);

                lin = new LinearLayout(mContext);
                lin.setOrientation(LinearLayout.HORIZONTAL);
            }
        }

        if (numPlayers % 2 != 0) {
            lin.addView(new View(mContext), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        awaySuplentesContainer.addView(lin);
    }

    /**
     * Draws the away starters in reverse: lines from the last formation count back to the first,
     * then the goalkeeper, with indices counted downward.
     */
    private void setAwayTitulares(String awayGS) {

        boolean rombo = false;
        boolean dp = false;

        LinearLayout awayTitularesContainer = (LinearLayout) generalView.findViewById(R.id.awayTitularesContainer);
        awayTitularesContainer.removeAllViews();

        String[] localSG = awayGS.split("-");

        // Starts at the highest outfield index and drops by each line's count. For "4-4-2":
        // forwards 10,9, then cont 8; midfield 8..5, then cont 4; defence 4..1, then cont 0, the
        // goalkeeper's index.
        int contJugadores = 10;
        int maxi = localSG.length;
        // A trailing "DP" or "Rombo" token is not a count: it sets a flag for the second line and
        // is left out of the loop.
        if (localSG[maxi - 1].equalsIgnoreCase("DP")) {
            dp = true;
            maxi--;
        } else if (localSG[maxi - 1].equalsIgnoreCase("Rombo")) {
            rombo = true;
            maxi--;
        }

        for (int i = maxi - 1; i >= 0; i--) {

            // Any other non-numeric token makes Integer.valueOf throw NumberFormatException.
            int numPlayers = Integer.valueOf(localSG[i]);

            // Only the line at position 1 can take the DP or Rombo shapes.
            if (i == 1) {
                addRow(numPlayers, awayTitularesContainer, gameSystem.getAwayTitulares(), contJugadores, rombo, dp, false);
            } else {
                addRow(numPlayers, awayTitularesContainer, gameSystem.getAwayTitulares(), contJugadores, false, false, false);
            }

            contJugadores -= numPlayers;
        }

        // The goalkeeper row is appended last, closing the away block.
        LinearLayout portero = addPlayers(1, gameSystem.getAwayTitulares(), contJugadores, false);
        awayTitularesContainer.addView(portero);
    }

    /**
     * Mirror of setAwayTitulares: goalkeeper row first, then lines from the first formation count
     * onward, with indices counting up from 1.
     */
    private void setLocalTitulares(String localGS) {

        boolean rombo = false;
        boolean dp = false;

        LinearLayout localTitularesContainer = (LinearLayout) generalView.findViewById(R.id.localTitularesContainer);
        localTitularesContainer.removeAllViews();

        String[] localSG = localGS.split("-");

        int contJugadores = 0;
        // The goalkeeper is read at index 0.
        LinearLayout portero = addPlayers(1, gameSystem.getLocalTitulares(), contJugadores, true);
        localTitularesContainer.addView(portero);

        int maxi = localSG.length;
        if (localSG[maxi - 1].equalsIgnoreCase("DP")) {
            dp = true;
            maxi--;
        } else if (localSG[maxi - 1].equalsIgnoreCase("Rombo")) {
            rombo = true;
            maxi--;
        }

        // Outfield indices start at 1. For "4-4-2": defence 1..4, midfield 5..8, forwards 9..10.
        contJugadores++;
        for (int i = 0; i < maxi; i++) {

            int numPlayers = Integer.valueOf(localSG[i]);
            if (i == 1) {
                addRow(numPlayers, localTitularesContainer, gameSystem.getLocalTitulares(), contJugadores, rombo, dp, true);
            } else {
                addRow(numPlayers, localTitularesContainer, gameSystem.getLocalTitulares(), contJugadores, false, false, true);
            }

            // addRow receives the counter by value, so its internal stepping does not carry back;
            // the caller advances it here by the line's count.
            contJugadores += numPlayers;
        }
    }

    /**
     * Turns one formation line into one or more rows. With order true, players are read at
     * ascending indices from contJugadores; with false, at descending ones.
     */
    private void addRow(int numPlayers, LinearLayout container, ArrayList<PlayerOnField> players, int contJugadores, boolean rombo, boolean dp, boolean order) {
        if (!rombo && !dp) {

            // Lines of up to four fit a single equal-width row; five or more go to
            // addPlayersInTwoRows, which reads exactly five players.
            if (numPlayers < 5) {
                LinearLayout lin = addPlayers(numPlayers, players, contJugadores, order);
                container.addView(lin);
            } else {
                LinearLayout lin = addPlayersInTwoRows(players, contJugadores, order);
                container.addView(lin);
            }
        } else {

            // Rombo draws four players as a diamond: a single, a wide pair, a single. With order
            // true and start 5 the indices are 5, then 6 and 7, then 8; with order false and start
            // 8 they are 8, then 7 and 6, then 5.
            if (rombo) {
                LinearLayout cent = addPlayers(1, players, contJugadores, order);
                container.addView(cent);

                if (order) {
                    contJugadores += 1;
                } else {
                    contJugadores -= 1;
                }
                LinearLayout midBan = addPlayersBanda(true, players, contJugadores, order);
                container.addView(midBan);

                if (order) {
                    contJugadores += 2;
                } else {
                    contJugadores -= 2;
                }
                cent = addPlayers(1, players, contJugadores, order);
                container.addView(cent);
            } else {
                // DP draws four players as a narrow pair (centered false) and a wide pair
                // (centered true). Local rows put the narrow pair first and away rows put it last,
                // so in both cases it sits on the side nearer the team's goalkeeper row.
                if (order) {
                    LinearLayout midBan = addPlayersBanda(false, players, contJugadores, order);
                    container.addView(midBan);

                    midBan = addPlayersBanda(true, players, contJugadores + 2, order);
                    container.addView(midBan);
                } else {
                    LinearLayout midBan = addPlayersBanda(true, players, contJugadores, order);
                    container.addView(midBan);

                    midBan = addPlayersBanda(false, players, contJugadores - 2, order);
                    container.addView(midBan);
                }
            }
        }
    }

    /**
     * Stacks a three-player row and a two-player row in one vertical block using five consecutive
     * indices. With order true and start 5: three-wide 5,6,7, then pair 8,9. With order false and
     * start 9: pair 6,5 drawn above three-wide 9,8,7.
     */
    private LinearLayout addPlayersInTwoRows(ArrayList<PlayerOnField> players, int contJugadores, boolean order) {

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.VERTICAL);

        if (order) {
            LinearLayout midAll = addPlayersMiddleBanda(players, contJugadores, order);
            lin.addView(midAll);

            midAll = addPlayersMiddleCenter(players, contJugadores + 3, order);
            lin.addView(midAll);
        } else {
            LinearLayout midAll = addPlayersMiddleCenter(players, contJugadores - 3, order);
            lin.addView(midAll);

            midAll = addPlayersMiddleBanda(players, contJugadores, order);
            lin.addView(midAll);
        }

        // Zero height with weight 1 lets this block share the container height like any single
        // row, plus a 25 dp gap above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        layoutParams.topMargin = DimenUtils.getRegularPixelFromDp(mContext, 25);
        layoutParams.topMargin = DimenUtils.getRegularPixelFromDp(mContext, 25);
        lin.setLayoutParams(layoutParams);

        return lin;
    }

    /**
     * Builds one row of numPlayers equally wide cells; init is the first index, stepping up or
     * down with order, and an index outside the list throws.
     */
    private LinearLayout addPlayers(int numPlayers, ArrayList<PlayerOnField> players, int init, boolean order) {

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);

        for (int j = 0; j < numPlayers; j++) {

            LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);

            PlayerOnField player;

            if (order) {
                player = players.get(init + j);
            } else {
                player = players.get(init - j);
            }

            lin.addView(addPlayer(player), paramsItem);
        }

        // Zero height with weight 1 gives every row an equal share of the parent's height.
        lin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        return lin;
    }

    /**
     * Three players spaced by half-weight gaps: weights 1, 0.5, 1, 0.5, 1, so each player gets a
     * quarter of the width and each gap an eighth.
     */
    private LinearLayout addPlayersMiddleBanda(ArrayList<PlayerOnField> players, int init, boolean order) {

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);

        PlayerOnField player = players.get(init);
        RelativeLayout playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        View emptyLay = new View(mContext);
        lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));

        if (order) {
            player = players.get(init + 1);
        } else {
            player = players.get(init - 1);
        }
        playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        emptyLay = new View(mContext);
        lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));

        if (order) {
            player = players.get(init + 2);
        } else {
            player = players.get(init - 2);
        }
        playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        lin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        return lin;
    }

    /**
     * Two players between half-weight gaps: weights 0.5, 1, 0.5, 1, 0.5 out of 3.5. Their centres
     * fall at 2/7 and 5/7 of the width, between the centres (1/8, 1/2, 7/8) of the three-player
     * row.
     */
    private LinearLayout addPlayersMiddleCenter(ArrayList<PlayerOnField> players, int init, boolean order) {

        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);

        View emptyLay = new View(mContext);
        lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));

        PlayerOnField player = players.get(init);
        RelativeLayout playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        emptyLay = new View(mContext);
        lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));

        if (order) {
            player = players.get(init + 1);
        } else {
            player = players.get(init - 1);
        }
        playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        emptyLay = new View(mContext);
        lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));

        lin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        return lin;
    }

    /**
     * Draws a pair across four equal quarters. With centered true the order is player, gap, gap,
     * player, a wide pair at the edges; with centered false it is gap, player, player, gap, a
     * narrow pair in the middle.
     */
    private LinearLayout addPlayersBanda(boolean centered, ArrayList<PlayerOnField> players, int init, boolean order) {
        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);

        PlayerOnField player = players.get(init);
        if (!centered) {
            lin.addView(new View(mContext), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        RelativeLayout playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (centered) {
            View emptyLay = new View(mContext);
            lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

            emptyLay = new View(mContext);
            lin.addView(emptyLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        if (order) {
            player = players.get(init + 1);
        } else {
            player = players.get(init - 1);
        }
        playerLay = addPlayer(player);
        lin.addView(playerLay, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (!centered) {
            lin.addView(new View(mContext), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        lin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        return lin;
    }

    /**
     * Inflates one starter card with a null parent, so the layout params the caller passes decide
     * its size.
     */
    private RelativeLayout addPlayer(final PlayerOnField player) {

        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.match_detail_gamesystem_item_player, null);
        item.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                selectPlayerAction(String.valueOf(player.getId()));
            }
        });

        TextView playerName = (TextView) item.findViewById(R.id.playerName);
        FontUtils.setCustomfont(mContext, playerName, "Roboto-Bold");
        playerName.setText(player.getName());

        TextView playerDorsal = (TextView) item.findViewById(R.id.playerDorsal);
        FontUtils.setCustomfont(mContext, playerDorsal, "Roboto-Bold");
        playerDorsal.setText(String.valueOf(player.getDorsal()));

        String urlPhoto = player.getUrlPhoto();
        if (!urlPhoto.startsWith("http://") && !urlPhoto.startsWith("https://")) {
            urlPhoto = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("imageURLPrefix") + urlPhoto;
        }

        try {
            ImageView playerImage = (ImageView) item.findViewById(R.id.playerImage);
            // Cleared to transparent before ImageDAO is asked to load the photo into the same
            // view.
            playerImage.setImageResource(android.R.color.transparent);
            ImageDAO.getInstance(getActivity()).loadMatchDetailImage(urlPhoto, (ImageView) item.findViewById(R.id.playerImage), R.drawable.elementos_comunes_foto_plantilla_mask);

        } catch (Exception e) {
            Log.e(TAG, "No se ha podido descargar la imagen de la url: " + player.getUrlPhoto());
        }

        if (gameSystem.isScorer(player.getId())) {
            item.findViewById(R.id.golContent).setVisibility(View.VISIBLE);
        }

        if (gameSystem.isChanged(player.getId())) {
            item.findViewById(R.id.changeContent).setVisibility(View.VISIBLE);
        }

        // Red takes precedence: the yellow icon is used only when isRedCard is false.
        if (gameSystem.isRedCard(player.getId())) {
            item.findViewById(R.id.tarjetaContent).setVisibility(View.VISIBLE);
            item.findViewById(R.id.tarjetaImage).setBackgroundResource(R.drawable.detalles_resultados_icn_plantilla_roja);
        } else if (gameSystem.isYellowCard(player.getId())) {
            item.findViewById(R.id.tarjetaContent).setVisibility(View.VISIBLE);
            item.findViewById(R.id.tarjetaImage).setBackgroundResource(R.drawable.detalles_resultados_icn_plantilla_amarilla);
        }

        return item;
    }

    /**
     * Opens the player detail screen with the id as the "playerId" extra, using the same request
     * code and transition as team taps.
     */
    private void selectPlayerAction(String playerId) {

        String currentPlayerId = playerId;

        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
        intent.putExtra("playerId", String.valueOf(currentPlayerId));
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    /**
     * Builds one bench cell with width 0 and weight 1, so two cells in a row split it evenly.
     * Unlike starter cards it has no click listener and reads badges from the event list.
     */
    private LinearLayout addSuplente(final PlayerOnField player) {
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.match_detail_gamesystem_item_player_suplente, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        item.setLayoutParams(params);

        TextView playerName = (TextView) item.findViewById(R.id.playerName);
        FontUtils.setCustomfont(mContext, playerName, "Roboto-Regular");
        playerName.setText(player.getName());

        TextView playerDorsal = (TextView) item.findViewById(R.id.playerDorsal);
        FontUtils.setCustomfont(mContext, playerDorsal, "Roboto-Regular");
        playerDorsal.setText(String.valueOf(player.getDorsal()));

        ArrayList<Event> list = gameSystem.getEventos(player.getId());
        // A null or empty event list leaves every badge as the layout defines it.
        if (list != null && list.size() > 0) {

            boolean rojaFound = false;
            for (Event event : list) {
                // Event types match case-insensitively. A "cambio" event shows the change badge,
                // turns name and number black and writes its minute, so time 67 gives "- 67'";
                // with several such events the last one's minute stays.
                if (event.getTipo().equalsIgnoreCase("cambio")) {
                    item.findViewById(R.id.changeContent).setVisibility(View.VISIBLE);
                    playerName.setTextColor(mContext.getResources().getColor(R.color.black));
                    playerDorsal.setTextColor(mContext.getResources().getColor(R.color.black));

                    TextView changeText = (TextView) item.findViewById(R.id.changeText);
                    FontUtils.setCustomfont(mContext, changeText, "Roboto-Bold");
                    changeText.setText(String.valueOf("- " + event.getTime() + "'"));
                } else if (event.getTipo().equalsIgnoreCase("gol")) {
                    item.findViewById(R.id.golImage).setVisibility(View.VISIBLE);
                } else if (event.getTipo().equalsIgnoreCase("roja")) {
                    // Red sets both visibility and the red icon, and records that a red was seen.
                    item.findViewById(R.id.tarjetaImage).setVisibility(View.VISIBLE);
                    item.findViewById(R.id.tarjetaImage).setBackgroundResource(R.drawable.detalles_resultados_icn_plantilla_roja);
                    rojaFound = true;
                } else {
                    // A yellow only shows the card image with the layout's own background, and is
                    // skipped once a red appeared earlier in the list; a red after a yellow still
                    // replaces the icon.
                    if (!rojaFound && event.getTipo().equalsIgnoreCase("amarilla")) {
                        item.findViewById(R.id.tarjetaImage).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return item;
    }

    /**
     * Reads the match detail from the cache for the inherited url and casts it to GameSystem; with
     * a null url nothing is built.
     */
    private void loadInformation() {

        if (url != null) {
            gameSystem = (GameSystem) RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url);

            loadData();
        }
    }

}
