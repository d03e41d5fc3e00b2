/*
 * Shows per-player box-score stats for both teams of a basketball match: number and name, minutes,
 * the getPuntos value, total rebounds and fouls. onCreateView inflates the layout, and
 * configureView sets fonts on the fixed header labels. loadInformation reads the cached
 * StatsFromMatch for url and hands it to loadData. loadData writes the team names taken from the
 * fragment arguments, then calls addNewRowTeam once per player to append rows to the local and
 * away containers. The inflater, generalView, mContext and url fields are inherited from
 * MatchFragment.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.model.match.StatsPlayer;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

public class MatchBasketTeamStatsFragment extends MatchFragment {

	/**
	 * Stats read from the DAO cache. When url is null or the lookup returns null this stays null,
	 * and nothing is written, not even the team names.
	 */
	private StatsFromMatch currentStatsFromMatch = null;

	/**
	 * Infla la vista, configura las fuentes y carga las estadisticas del
	 * partido
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stored for addNewRowTeam, which inflates one row layout per player with it.
		this.inflater = inflater;
		// Must exist before configureView and loadInformation, which both search it for their
		// views.
		generalView = inflater.inflate(
				R.layout.fragment_match_basket_team_stats, container, false);
		configureView();
		loadInformation();
		return generalView;
	}

	@Override
	protected void configureView() {
		super.configureView();
		configureFonts();
	}

	/**
	 * Sets fonts on the header labels of both tables. Row cells are styled one by one in
	 * addNewRowTeam.
	 */
	private void configureFonts() {
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.away_name), "Roboto-Regular");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.local_name), "Roboto-Regular");
		// Away
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.minTextAway),
				"Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.shotsTextAway), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.rebTextAway), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.faultTextAway), "Roboto-Bold");
		// Local
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.minTextLocal),
				"Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.shotsTextLocal), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.rebTextLocal), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.faultTextLocal), "Roboto-Bold");
	}

	/**
	 * Carga en la vista lo que haya en el DAO
	 */
	private void loadData() {
		// Nothing here clears the team containers, so a second call would append a duplicate set
		// of rows.
		if (currentStatsFromMatch != null) {
			TextView local_name = (TextView) generalView
					.findViewById(R.id.local_name);
			// The team names come from the fragment arguments under the keys nameTeamLocal and
			// nameTeamAway, not from the stats object. A key missing from the Bundle gives a null
			// name.
			local_name.setText(this.getArguments().getString("nameTeamLocal"));
			TextView away_name = (TextView) generalView
					.findViewById(R.id.away_name);
			away_name.setText(this.getArguments().getString("nameTeamAway"));
			// Add estadisticas de jugadores
			if (currentStatsFromMatch.getStatsPlayersLocal() != null) {
				int numLocalPlayers = currentStatsFromMatch
						.getStatsPlayersLocal().size();
				// Counting from 0 per team means rows 0, 2, 4 of each table get the
				// background_row_table color, so both tables start with a shaded row.
				for (int i = 0; i < numLocalPlayers; i++) {
					addNewRowTeam(
							(LinearLayout) generalView
									.findViewById(R.id.local_team_information),
							currentStatsFromMatch.getStatsPlayersLocal()
									.get(i), i);
				}
			}
			if (currentStatsFromMatch.getStatsPlayersAway() != null) {
				int numAwayPlayers = currentStatsFromMatch
						.getStatsPlayersAway().size();
				for (int i = 0; i < numAwayPlayers; i++) {
					addNewRowTeam(
							(LinearLayout) generalView
									.findViewById(R.id.away_team_information),
							currentStatsFromMatch.getStatsPlayersAway().get(i),
							i);
				}
			}
		}
	}

	/**
	 * Crea una nueva fila con las estadisticas de los jugadores
	 * 
	 * @param parentLayout
	 *            Layout del equipo al que se añade la fila
	 * @param currentPlayer
	 *            El jugador al que se ha de referir
	 * @param index
	 *            Posicion de la fila; las pares llevan otro fondo
	 */
	private void addNewRowTeam(LinearLayout parentLayout,
			StatsPlayer currentPlayer, int index) {
		// No parent is passed, so the root layout params from the row XML are dropped. Hence the
		// LayoutParams built below before the row is added.
		LinearLayout playerLayout = (LinearLayout) inflater.inflate(
				R.layout.fragment_match_basket_team_stats_row, null);
		// queremos cambiar el fondo de una fila
		if (index % 2 == 0)
			playerLayout.setBackgroundColor(getResources().getColor(
					R.color.background_row_table));
		TextView player_name = (TextView) playerLayout
				.findViewById(R.id.player_name);
		FontUtils.setCustomfont(mContext, player_name, "Roboto-Regular");
		// Dorsal 10 and a nombre N give "10." followed by N in bold once passed through
		// Html.fromHtml.
		player_name.setText(Html.fromHtml(currentPlayer.getDorsal() + ".<b>"
				+ currentPlayer.getNombre() + "</b>"));
		TextView player_min = (TextView) playerLayout
				.findViewById(R.id.player_min);
		FontUtils.setCustomfont(mContext, player_min, "Roboto-Regular");
		player_min.setText(currentPlayer.getMin());
		TextView player_shots = (TextView) playerLayout
				.findViewById(R.id.player_shots);
		FontUtils.setCustomfont(mContext, player_shots, "Roboto-Regular");
		// The shots column is filled with the value of getPuntos.
		player_shots.setText(currentPlayer.getPuntos());
		TextView player_reb = (TextView) playerLayout
				.findViewById(R.id.player_reb);
		FontUtils.setCustomfont(mContext, player_reb, "Roboto-Regular");
		// String.valueOf turns the rebound total into text before it is set; the foul count below
		// is converted the same way.
		player_reb.setText(String.valueOf(currentPlayer.getReb_tot()));
		TextView player_foul = (TextView) playerLayout
				.findViewById(R.id.player_foul);
		FontUtils.setCustomfont(mContext, player_foul, "Roboto-Regular");
		player_foul.setText(String.valueOf(currentPlayer.getFal_c()));

		// Full width, plus the fixed team_row_height dimension truncated to whole pixels by the
		// int cast.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(R.dimen.team_row_height));
		playerLayout.setLayoutParams(params);

		parentLayout.addView(playerLayout);
	}

	/**
	 * Carga la informacion que haya en el DAO
	 */
	private void loadInformation() {
		// With no url nothing is fetched, and the view shows only what the layout itself holds.
		if (url != null) {
			// The cached object is cast to StatsFromMatch, so any other type stored for this url
			// throws ClassCastException.
			currentStatsFromMatch = (StatsFromMatch) RemoteResultsDetailDAO
					.getInstance(mContext).getDetailCached(url);
			loadData();
		}
	}
}
