/*
 * Shows the starting players of both teams in a basketball match, one row per player with number,
 * name, position, height and age. onCreateView inflates the layout, and configureView sets fonts
 * on the fixed header labels. loadInformation then fetches the cached match detail for url, and
 * loadData fills both team tables from it. addNewRowTeam builds each row from a separate row
 * layout and appends it to the local or away container. The inflater, generalView, mContext and
 * url fields are inherited from MatchFragment and shared by all these steps.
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
import es.eltavia.prisacom.as.dao.model.match.GameSystem;
import es.eltavia.prisacom.as.dao.model.match.PlayerOnField;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

public class MatchBasketTeamFragment extends MatchFragment {

	/**
	 * Match detail read from the DAO cache. It stays null when url is null or the cache lookup
	 * returns null, and then the tables stay empty.
	 */
	private GameSystem currentGameSystem = null;

	/**
	 * Infla la vista, configura las fuentes y carga los datos del partido
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept in a field because addNewRowTeam inflates every row with it, so it must be set
		// before loadInformation runs.
		this.inflater = inflater;
		// Inflated before configureView and loadInformation, since both look up their views inside
		// generalView.
		generalView = inflater.inflate(R.layout.fragment_match_basket_team,
				container, false);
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
	 * Covers only the header labels. The per-player cells get their font as each row is built.
	 */
	private void configureFonts() {
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.away_name), "Roboto-Regular");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.local_name), "Roboto-Regular");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.positionTextLocal),
				"Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.heightTextLocal), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.ageTextLocal), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.positionTextAway),
				"Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.heightTextAway), "Roboto-Bold");
		FontUtils.setCustomfont(mContext,
				generalView.findViewById(R.id.ageTextAway), "Roboto-Bold");
	}

	/**
	 * Carga en la vista lo que haya en el DAO
	 */
	private void loadData() {
		// Rows are appended without clearing the containers, so a second call would add every
		// player again.
		if (currentGameSystem != null) {
			TextView local_name = (TextView) generalView
					.findViewById(R.id.local_name);
			local_name.setText(currentGameSystem.getLocalTeamName());
			TextView away_name = (TextView) generalView
					.findViewById(R.id.away_name);
			away_name.setText(currentGameSystem.getAwayTeamName());
			// Add Titulares
			if (currentGameSystem.getLocalTitulares() != null) {
				int numLocalPlayers = currentGameSystem.getLocalTitulares()
						.size();
				// The index restarts at 0 for each team, so rows 0, 2, 4 of each table get the
				// background_row_table color and both tables start with a shaded row.
				for (int i = 0; i < numLocalPlayers; i++) {
					addNewRowTeam(
							(LinearLayout) generalView
									.findViewById(R.id.local_team_information),
							currentGameSystem.getLocalTitulares().get(i), i);
				}
			}
			if (currentGameSystem.getAwayTitulares() != null) {
				int numAwayPlayers = currentGameSystem.getAwayTitulares()
						.size();
				for (int i = 0; i < numAwayPlayers; i++) {
					addNewRowTeam(
							(LinearLayout) generalView
									.findViewById(R.id.away_team_information),
							currentGameSystem.getAwayTitulares().get(i), i);
				}
			}
		}
	}

	/**
	 * Crea una nueva fila con los datos de los jugadores
	 * 
	 * @param parentLayout
	 *            Layout del equipo al que se añade la fila
	 * @param currentPlayer
	 *            El jugador al que se ha de referir
	 * @param index
	 *            Posicion de la fila; las pares llevan otro fondo
	 */
	private void addNewRowTeam(LinearLayout parentLayout,
			PlayerOnField currentPlayer, int index) {
		// Inflated without a parent, so the root layout params from the XML are not applied. That
		// is why explicit params are set before the row is added.
		LinearLayout playerLayout = (LinearLayout) inflater.inflate(
				R.layout.fragment_match_basket_team_row, null);
		// queremos cambiar el fondo de una fila
		if (index % 2 == 0)
			playerLayout.setBackgroundColor(getResources().getColor(
					R.color.background_row_table));

		TextView player_name = (TextView) playerLayout
				.findViewById(R.id.player_name);
		FontUtils.setCustomfont(mContext, player_name, "Roboto-Regular");
		// With dorsal 7 and a name N, Html.fromHtml renders "7." followed by N in bold.
		player_name.setText(Html.fromHtml(currentPlayer.getDorsal() + ".<b>"
				+ currentPlayer.getName() + "</b>"));

		TextView player_position = (TextView) playerLayout
				.findViewById(R.id.player_position);
		FontUtils.setCustomfont(mContext, player_position, "Roboto-Regular");
		player_position.setText(currentPlayer.getPuesto());

		TextView player_height = (TextView) playerLayout
				.findViewById(R.id.player_height);
		FontUtils.setCustomfont(mContext, player_height, "Roboto-Regular");
		player_height.setText(currentPlayer.getHeight());
		TextView player_age = (TextView) playerLayout
				.findViewById(R.id.player_age);
		FontUtils.setCustomfont(mContext, player_age, "Roboto-Regular");
		player_age.setText(currentPlayer.getAge());
		// The row takes the full width of the team table and a fixed height from team_row_height,
		// whose pixel value is truncated by the int cast.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(R.dimen.team_row_height));
		playerLayout.setLayoutParams(params);

		parentLayout.addView(playerLayout);
	}

	/**
	 * Carga la informacion que haya en el DAO
	 */
	private void loadInformation() {
		// Without a url nothing is loaded, and the tables keep only their headers.
		if (url != null) {
			// The cached object is cast to GameSystem, so any other type stored for this url
			// throws ClassCastException.
			currentGameSystem = (GameSystem) RemoteResultsDetailDAO
					.getInstance(mContext).getDetailCached(url);
			loadData();
		}
	}
}
