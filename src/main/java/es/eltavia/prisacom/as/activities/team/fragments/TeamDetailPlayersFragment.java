/*
 * Builds the squad list of the serialized Team in its arguments. onCreateView inflates one row per
 * player into content_layout, or shows "no information" when the team is missing or the squad is
 * empty. Tapping a row opens PlayerDetailActivity for that player.
 */
package es.eltavia.prisacom.as.activities.team.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.player.PlayerDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.PlayerOnField;
import es.eltavia.prisacom.as.dao.model.team.Team;
import es.eltavia.prisacom.as.utils.FontUtils;

/**
 * Lists the squad of the team passed in the arguments under "team": one row per player with
 * number, name and position. A tap opens the player's card.
 */
public class TeamDetailPlayersFragment extends Fragment {

	private View generalView;

	private Team currentTeam = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments().containsKey("team")) {
			currentTeam = (Team) getArguments().getSerializable("team");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		generalView = inflater.inflate(R.layout.fragment_team_players, container, false);
		TextView players_title = (TextView) generalView.findViewById(R.id.players_title);
		FontUtils.setCustomfont(getActivity(), players_title, "Roboto-Bold");
		LinearLayout content_layout = (LinearLayout) generalView.findViewById(R.id.content_layout);
		// Also covers a team whose squad list is present but empty.
		if (currentTeam == null || currentTeam.getPlantilla().isEmpty()) {
			generalView.findViewById(R.id.no_information).setVisibility(View.VISIBLE);
			return generalView;
		}
		for (final PlayerOnField player : currentTeam.getPlantilla()) {
			// Each row is inflated against content_layout for its layout params but attached only
			// by the addView below. A shirt number of 0 or less shows as blank text.
			View row = inflater.inflate(R.layout.item_team_player, content_layout, false);
			((TextView) row.findViewById(R.id.player_dorsal)).setText(player.getDorsal() > 0 ? String.valueOf(player.getDorsal()) : "");
			TextView player_name = (TextView) row.findViewById(R.id.player_name);
			FontUtils.setCustomfont(getActivity(), player_name, "Roboto-Bold");
			player_name.setText(player.getName());
			((TextView) row.findViewById(R.id.player_position)).setText(player.getPuesto());
			// The loop variable is final, so each listener keeps its own player's id.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectPlayerAction(player.getId());
				}
			});
			content_layout.addView(row);
		}
		return generalView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the inflated view tree so the fragment no longer keeps it.
		generalView = null;
	}

	/**
	 * The id is sent as a string under "playerId". Request code 1 is started from the activity, so
	 * any result goes to the activity and not to this fragment.
	 */
	private void selectPlayerAction(int playerId) {
		Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
		intent.putExtra("playerId", String.valueOf(playerId));
		getActivity().startActivityForResult(intent, 1);
		getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
