/*
 * Shows the first page of a player's card. onCreate takes the serialized Player from the
 * arguments, and onCreateView fills the name and team in custom fonts. When there is no player it
 * shows only the title and the "no information" view.
 */
package es.eltavia.prisacom.as.activities.player.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.utils.FontUtils;

/**
 * The first page of a player's card: the player's full name and team, read from the "player"
 * argument set by the host.
 */
public class PlayerDetailInformationFragment extends Fragment {

	private Player currentPlayer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must have been set by the host. Without the "player" key, currentPlayer stays
		// null.
		if (getArguments().containsKey("player")) {
			currentPlayer = (Player) getArguments().getSerializable("player");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View generalView = inflater.inflate(R.layout.fragment_player_information, container, false);
		TextView information_title = (TextView) generalView.findViewById(R.id.information_title);
		FontUtils.setCustomfont(getActivity(), information_title, "Roboto-Bold");
		// Leaves the name and team views empty and shows only the title and the "no information"
		// message.
		if (currentPlayer == null) {
			generalView.findViewById(R.id.no_information).setVisibility(View.VISIBLE);
			return generalView;
		}
		TextView player_name = (TextView) generalView.findViewById(R.id.player_name);
		FontUtils.setCustomfont(getActivity(), player_name, "Roboto-Bold");
		// Uses the short name when the full name is missing.
		player_name.setText(currentPlayer.getName() != null ? currentPlayer.getName() : currentPlayer.getShortName());
		TextView player_team = (TextView) generalView.findViewById(R.id.player_team);
		FontUtils.setCustomfont(getActivity(), player_team, "Roboto-Regular");
		player_team.setText(currentPlayer.getNameTeam());
		return generalView;
	}
}
