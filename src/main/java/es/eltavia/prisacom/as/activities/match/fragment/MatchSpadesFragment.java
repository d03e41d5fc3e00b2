/*
 * Lists the spade entries for a match, grouped under the local team and then the away team.
 * onCreateView inflates the layout, finds the list container, then reads cached SpadeInfo for the
 * inherited url and builds the rows. Each player row loads a photo and shows dorsal, name, team
 * and the spades value, either as repeated icons or as text. Tapping a team header opens the team
 * detail screen and tapping a player row opens the player detail screen.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.player.PlayerDetailActivity;
import es.eltavia.prisacom.as.activities.team.TeamDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.Spade;
import es.eltavia.prisacom.as.dao.model.match.SpadeInfo;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.Set;

public class MatchSpadesFragment extends MatchFragment {
    // Members
    private SpadeInfo spadeInfo;
    private LinearLayout spadesList;

    // Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_match_spades, container, false);
        configureView();
        // Runs after configureView because loadData writes into spadesList, which configureView
        // sets.
        loadInformation();
        return generalView;
    }

    // UI
    @Override
    protected void configureView() {
        super.configureView();

        spadesList = (LinearLayout) generalView.findViewById(R.id.spadesList);
    }

    private void loadData() {
        spadesList.removeAllViews();

        // Local header first, then each local entry in the map's key iteration order, then the
        // same for the away side; localId and awayId are used only for the header tap.
        spadesList.addView(getContainerGroup(spadeInfo.getLocal(), localId));
        Set<Integer> keySet = spadeInfo.getLocalSpades().keySet();
        for (Integer currentKey : keySet) {
            spadesList.addView(getItem(spadeInfo.getLocalSpades().get(currentKey), spadeInfo.getLocal()));
        }

        spadesList.addView(getContainerGroup(spadeInfo.getAway(), awayId));
        Set<Integer> keySet2 = spadeInfo.getAwaySpades().keySet();
        for (Integer currentKey2 : keySet2) {
            spadesList.addView(getItem(spadeInfo.getAwaySpades().get(currentKey2), spadeInfo.getAway()));
        }
    }

    private View getContainerGroup(String name, final String teamId) {
        // Inflated without a parent, so the list applies its own layout params when the view is
        // added.
        View header = inflater.inflate(R.layout.match_spades_item_header, null);

        TextView nameTeam = (TextView) header.findViewById(R.id.nameTeam);
        FontUtils.setCustomfont(mContext, nameTeam, "Roboto-Regular");
        nameTeam.setText(name);
        nameTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTeamAction(teamId);
            }
        });

        return header;
    }

    private View getItem(final Spade spade, String nameTeam) {
        View item = inflater.inflate(R.layout.match_spades_item, null);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPlayerAction(String.valueOf(spade.getPlayerId()));
            }
        });

        String urlPhoto = spade.getUrlPhoto();

        // Photo paths that are not absolute http or https URLs get the configured "imageURLPrefix"
        // in front, so "/fotos/p.jpg" becomes that prefix followed by "/fotos/p.jpg"; a null path
        // is passed on unchanged.
        if (urlPhoto != null && !urlPhoto.startsWith("http://") && !urlPhoto.startsWith("https://")) {
            urlPhoto = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("imageURLPrefix") + urlPhoto;
        }

        // Any exception from the image load is only logged, so the row is still built.
        try {
            ((ImageView) item.findViewById(R.id.playerImage)).setImageResource(android.R.color.transparent);
            ImageDAO.getInstance(getActivity()).loadMatchDetailImage(urlPhoto, (ImageView) item.findViewById(R.id.playerImage), R.drawable.elementos_comunes_foto_plantilla_mask);
        } catch (Exception e) {
            Log.e("CARRUSEL", "No se ha podido descargar la imagen de la url: " + urlPhoto);
        }

        TextView dorsalText = (TextView) item.findViewById(R.id.dorsalText);
        // A dorsal of zero is still shown as "0."; only negative values hide the field.
        if (spade.getDorsal() >= 0) {
            dorsalText.setVisibility(View.VISIBLE);
            FontUtils.setCustomfont(mContext, dorsalText, "Roboto-Regular");
            dorsalText.setText(spade.getDorsal() + ".");
        } else {
            dorsalText.setVisibility(View.GONE);
        }

        TextView titleText = (TextView) item.findViewById(R.id.titleText);
        FontUtils.setCustomfont(mContext, titleText, "Roboto-Regular");
        titleText.setText(spade.getPlayer());

        TextView teamText = (TextView) item.findViewById(R.id.teamText);
        FontUtils.setCustomfont(mContext, teamText, "Roboto-Regular");
        teamText.setText(nameTeam);

        LinearLayout spadesContent = (LinearLayout) item.findViewById(R.id.spadesContent);

        // The raw score is mapped through RemoteDataDAO.getSpades before display, and only that
        // mapped value decides icons or text.
        String value = RemoteDataDAO.getInstance(mContext).getSpades(String.valueOf(spade.getPunt()));

        TextView spadesText = (TextView) item.findViewById(R.id.spadesText);

        // Numeric ratings are drawn as icons; anything else is shown as text
        try {
            // If the mapped value parses as an integer n, n icons are added, each with weight 1
            // and a 3 px right margin, and the text is hidden, so "3" gives three icons. Any value
            // that fails to parse, including null, throws here and is shown as text instead.
            int valueInt = Integer.valueOf(value);

            for (int i = 0; i < valueInt; i++) {
                ImageView image = new ImageView(mContext);
                image.setBackgroundResource(R.drawable.detalles_resultados_icn_picas);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params.rightMargin = 3;
                image.setLayoutParams(params);
                spadesContent.addView(image);
                spadesText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            spadesText.setText(value);
            FontUtils.setCustomfont(mContext, spadesText, "Roboto-Regular");
            spadesText.setVisibility(View.VISIBLE);
        }

        return item;
    }

    /**
     * The player id is passed as a string extra, and the detail screen is started from the host
     * activity with request code 1 and a slide transition.
     */
    private void selectPlayerAction(String currentPlayerId) {
        Intent intent = new Intent(mContext, PlayerDetailActivity.class);
        intent.putExtra("playerId", String.valueOf(currentPlayerId));
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void selectTeamAction(String currentTeamId) {
        Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
        intent.putExtra("teamId", currentTeamId);
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Load data
    private void loadInformation() {
        // Without a url nothing is loaded and the list stays as inflated. The cached detail is
        // cast to SpadeInfo, so the url must point at spade data.
        if (url != null) {
            spadeInfo = (SpadeInfo) RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url);
            loadData();
        }
    }
}
