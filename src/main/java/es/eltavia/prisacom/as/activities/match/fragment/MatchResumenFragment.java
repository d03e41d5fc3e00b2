/*
 * Provides the base summary screen for a match: it reads the serialized match from the fragment
 * arguments, inflates a layout, fills the header, date, place, referee and TV channel views, and
 * then shows a sponsor banner. The steps run in lifecycle order: onCreate sets match and
 * stateCode, onCreateView inflates and calls configureView, and onViewCreated adds the sponsor
 * once generalView exists. Subclasses override onCreateView and configureView but reuse paintTVs
 * and the sponsor step. Sponsor data comes from the remote general settings, matched against the
 * match competition.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.ads.SponsorSettings;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public abstract class MatchResumenFragment extends MatchFragment {
    // Members
    protected int stateCode;
    /**
     * Deserialized from the "match" argument; without that argument onCreate fails when it calls
     * getStateCode.
     */
    protected Match match;
    protected LinearLayout eventsList;

    // Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Application context kept in mContext for the fonts, drawables and views created later.
        mContext = getActivity().getApplicationContext();
        match = (Match) getArguments().getSerializable("match");
        stateCode = match.getStateCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_match_resumen_football, container, false);
        configureView();
        return generalView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set generalView, which the sponsor step reads.
        configureSponsor();
    }

    // UI
    @Override
    protected void configureView() {
        TextView nameCompetitionText = (TextView) generalView.findViewById(R.id.nameCompetitionText);
        FontUtils.setCustomfont(mContext, nameCompetitionText, "Roboto-Bold");
        // Header reads "<competitionName> - <day label> <number>", with the competition name taken
        // from a separate argument rather than from match.
        nameCompetitionText.setText(getArguments().getString("competitionName") + " - " + getString(R.string.results_detail_day) + " " + match.getNumberDay());

        TextView dateCompetitionText = (TextView) generalView.findViewById(R.id.dateCompetitionText);
        FontUtils.setCustomfont(mContext, dateCompetitionText, "Roboto-Regular");
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd / MM / yyyy - HH:mm", Locale.getDefault());
        // Epoch seconds times 1000 give milliseconds; with no date the text view keeps whatever
        // the layout gave it.
        if (match.getDate() != null && match.getDate().length() > 0) { //No mostrar si no tiene fecha
            Long timestamp = Long.valueOf(match.getDate()) * 1000;
            dateCompetitionText.setText(format.format(new Date(timestamp)) + " h");
        }

        TextView placeCompetitionText = (TextView) generalView.findViewById(R.id.placeCompetitionText);
        FontUtils.setCustomfont(mContext, placeCompetitionText, "Roboto-Regular");
        placeCompetitionText.setText(match.getPlace());

        // The referee is shown only when the name still has characters after newlines and spaces
        // are removed, so "  \n" counts as empty. Otherwise the referee block is hidden, if the
        // layout has one.
        if(match.getReferee() != null && match.getReferee().length() > 0 && match.getReferee().replaceAll("\n","").replace(" ","").length()>0) {
            FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.labelReferee), "Roboto-Regular");

            TextView nameReferee = (TextView) generalView.findViewById(R.id.nameReferee);
            FontUtils.setCustomfont(mContext, nameReferee, "Roboto-Bold");
            nameReferee.setText(match.getReferee());

        } else if (generalView.findViewById(R.id.refreeInfoLayout) != null) {
            generalView.findViewById(R.id.refreeInfoLayout).setVisibility(View.GONE);
        }

        paintTVs(match, (LinearLayout) generalView.findViewById(R.id.resultadosContainer));

        eventsList = (LinearLayout) generalView.findViewById(R.id.eventsList);
    }

    /**
     * Clears the container first so repeated calls do not stack icons. Each channel key is turned
     * into a resource name, so key "tve" looks up "elementos_comunes_icn_tve", and keys whose
     * lookup returns 0 are skipped. An empty channel list hides the whole TV block instead.
     */
    protected void paintTVs(Match currentMatch, ViewGroup tvContainerAll) {
        tvContainerAll.removeAllViews();
        if (currentMatch.getTelevisiones().size() > 0) {
            for (String key : currentMatch.getTelevisiones()) {
                int id = DrawableUtils.getDrawableId(mContext, "elementos_comunes_icn_" + key, 4);
                if (id != 0) {
                    ImageView tvIcon = new ImageView(mContext);
                    tvIcon.setImageDrawable(getResources().getDrawable(id));
                    tvContainerAll.addView(tvIcon);
                }
            }
        } else {
            generalView.findViewById(R.id.tvContanier).setVisibility(View.GONE);
        }
    }

    /**
     * Walks the configured sponsors in order and shows the first one whose sections list names
     * this match's competition or normalized competition, ignoring case. The search stops at that
     * first match even when no image can be shown, and also stops at the first available sponsor
     * whose expiry date has passed. Nothing happens when the settings hold no sponsor list.
     */
    private void configureSponsor() {
        Log.v("Patrocinio", "Patrocinio Entro en el patrocinio de un directo");
        if (generalView != null && RemoteDataDAO.getInstance(getActivity()).getGeneralSettings().getAdsSettings().getSponsorArray() != null) {
            // Si hay patrocinios definidos los pintamos
            ArrayList<SponsorSettings> sponsorSettings = RemoteDataDAO.getInstance(getActivity()).getGeneralSettings().getAdsSettings().getSponsorArray();
            int numSponsorSettings = sponsorSettings.size();

            // Recorremos todos los patrocinios
            for (int i = 0; i < numSponsorSettings; i++) {
                SponsorSettings currentSettings = sponsorSettings.get(i);
                // Comprobamos que esté activo
                if (currentSettings != null && currentSettings.isAvailable() && currentSettings.getSections() != null) {
                    // Comprobamos que no esté caducado
                    if (currentSettings.getSponsorshipExpires() != null && currentSettings.getSponsorshipExpires().before(new Date())) {
                        return;
                    }

                    // Si el tipo coincide con el patrocinio que hay que pintar
                    int numSections = currentSettings.getSections().size();
                    for (int j = 0; j < numSections; j++) {
                        Log.v("Patrocinio", "Patrocinio comparo " + match.getCompetitionNorm() + " con " + (String) currentSettings.getSections().get(j));
                        if (match.getCompetition().equalsIgnoreCase((String) currentSettings.getSections().get(j)) || (match.getCompetitionNorm() != null && match.getCompetitionNorm().equalsIgnoreCase((String) currentSettings.getSections().get(j)))) {
                            // Pintar la imagen
                            Log.v("Patrocinio", " Patrocinio imprimo el patrocinio");
                            RelativeLayout sponsor_layout = (RelativeLayout) generalView.findViewById(R.id.sponsor_layout);
                            // The banner needs both the layout and a non-empty image URL; clicking
                            // it opens the sponsor link with a view intent started from the
                            // activity.
                            if (sponsor_layout != null && currentSettings.getImageUrl() != null && currentSettings.getImageUrl().length() > 0) {
                                sponsor_layout.setVisibility(View.VISIBLE);
                                ImageView image_sponsor = (ImageView) sponsor_layout.findViewById(R.id.image_sponsor);
                                ImageDAO.getInstance(getActivity()).loadImageNoResize(currentSettings.getImageUrl(), image_sponsor);
                                sponsor_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Abrir el patrocinio
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentSettings.getLinkUrl()));
                                        getActivity().startActivityForResult(browserIntent, 1);
                                    }
                                });
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
