/*
 * Shows the standings table for one competition phase, taken from the NewsDAO cache for this
 * fragment's url. loadInformation uses the cached phase if NewsDAO already holds one; otherwise it
 * registers this fragment as a classification listener and asks NewsDAO for the data. The success
 * callback reads the phase and rebuilds every view, and the failure callback shows the error
 * container instead. Groups are sorted and each team becomes one row, coloured by the phase's
 * legend zones, and tapping a row opens TeamDetailActivity. With a single group, the header goes
 * into a separate header area and a legend footer closes the list.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.team.TeamDetailActivity;
import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.model.calendar.Grupo;
import es.eltavia.prisacom.as.dao.model.clasification.ClasificacionInfo;
import es.eltavia.prisacom.as.dao.model.clasification.LeyendaInfo;
import es.eltavia.prisacom.as.dao.model.team.Team;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.comparator.GroupComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Fragmento que muestra la clasificación de una fase, agrupada por grupos.
 *
 */
public class NewsClasificationFragment extends NewsFragment implements NewsDAO.NewsDAOClasificationListener {

    /**
     * Stays null until configureSwipeLoader runs, which is why stopAnimation checks it before use.
     */
    private SwipeRefreshLayout swipeRefreshLayout = null;
    private LinearLayout container = null;
    /**
     * Set only by fillInformationAction from the NewsDAO cache; getHeader and getItem read its
     * sport and legend, so it must be assigned before fillInformationClasification runs.
     */
    private Fase fase = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in the inherited field because getHeader, getItem and getLabelFooter inflate rows
        // with it long after this call returns.
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_news_clasification_section, container, false);
        return generalView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registration made in updateInformation, so a stopped fragment is no longer
        // among NewsDAO's classification listeners.
        NewsDAO.getInstance(mContext).removeClasificationListener(this);
    }

    @Override
    protected void configureView() {
        super.configureView();

        // Looked up here because fillInformationAction and onFailureClasificationRemoteNews toggle
        // its visibility without checking for null.
        errorContainer = getErrorContainer();
        container = (LinearLayout) generalView.findViewById(R.id.container);
        configureSwipeLoader();
        // Sets the initial header visibility; fillInformationAction calls it again because the
        // failure callback may have hidden the header since.
        checkFrontPageMethods();
    }

    /**
     * Inicializa el pull to refresh
     */
    private void configureSwipeLoader() {
        //swipe
        swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
        // A pull runs the same request path as a first load; the spinner is cleared in
        // stopAnimation once either callback arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateInformation();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
    }

    private void checkFrontPageMethods() {
        RelativeLayout headerContent = (RelativeLayout) generalView.findViewById(R.id.headerContent);
        View gapView = generalView.findViewById(R.id.gapView);

        if (isFromFrontpage) {
            headerContent.setVisibility(View.VISIBLE);
            gapView.setVisibility(View.VISIBLE);
        } else {
            headerContent.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadInformation() {
        super.loadInformation();
        // A phase already cached for this url is drawn straight away with no request; only the
        // uncached case shows the loading animation and goes to the server.
        if (NewsDAO.getInstance(mContext).getClasificationFase(url) != null) {
            fillInformationAction();
        } else {
            startAnimation();
            updateInformation();
        }
    }

    @Override
    protected void stopAnimation() {
        super.stopAnimation();
        if (swipeRefreshLayout != null) {
            // Clears the pull-to-refresh spinner as well, so both the initial load and a manual
            // refresh end through this one method.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Actualiza la clasificación en base a datos del servidor
     */
    private void updateInformation() {
        // Registration comes before the request so the result can reach this fragment; both
        // callbacks remove the listener again.
        NewsDAO.getInstance(mContext).addClasificationListener(this);
        NewsDAO.getInstance(mContext).getClasificationInfo(url);
    }

    /**
     * Método que prepara todos los elementos de la lista
     */
    private void fillInformationClasification() {
        LinearLayout teamHeaderContent = (LinearLayout) generalView.findViewById(R.id.teamHeaderContent);
        // Both areas are emptied first, so a refresh replaces the rows rather than appending a
        // second copy.
        teamHeaderContent.removeAllViews();
        container.removeAllViews();

        ArrayList<Grupo> grupos = fase.getGrupos();
        // Sorts the phase's own group list in place with GroupComparator.
        Collections.sort(grupos, new GroupComparator());
        for (final Grupo grupo : grupos) {
            // With several groups, each header carries its group title and sits in the scrolling
            // container before its rows. With one group, an untitled header goes into
            // teamHeaderContent instead.
            if (grupos.size() > 1) {
                container.addView(getHeader("GRUPO " + grupo.getName(), true));
            } else {
                teamHeaderContent.addView(getHeader("GRUPO " + grupo.getName(), false));
            }
            HashMap<String, Team> clasificacion = grupo.getClasificacion().getClasificacion();
            // Rows are looked up by 1-based position stored as a string key: a group of 3 teams
            // reads keys "1", "2" and "3", and only the row at loop index 2 gets lastItem true.
            for (int position = 0; position < clasificacion.size(); position++) {
                // The colour depends only on the 1-based position, so the same zone colour applies
                // at that position in every group.
                int color = getColorByZones(position + 1, fase.getLeyenda());
                container.addView(getItem(clasificacion.get(String.valueOf(position + 1)), position + 1, color, position == clasificacion.size() - 1));
            }
            // The legend footer is added only in single-group mode, after that group's last row.
            if (grupos.size() == 1) {
                container.addView(getLabelFooter(fase.getLeyenda()));
            }
        }
        // The section title and icon are filled only when the fragment was opened from the front
        // page, matching checkFrontPageMethods.
        if (isFromFrontpage) { // Cargo la información necesaria para el header
            loadInformationHeader();
        }
    }

    /**
     * Carga la información del header con los datos del widget de la home
     */
    private void loadInformationHeader() {
        // The icon name comes from the fragment arguments; an empty or missing value leaves the
        // layout's default image.
        String iconDesc = getArguments().getString("iconDesc");

        TextView section_title = (TextView) generalView.findViewById(R.id.section_title);
        FontUtils.setCustomfont(getActivity().getApplicationContext(), section_title, "Roboto-Bold");
        if (sectionName != null && sectionName.length() > 0) {
            section_title.setText(sectionName);
        }
        // Section Icon
        ImageView icon_section_title = (ImageView) generalView.findViewById(R.id.icon_section_title);
        if (iconDesc != null && iconDesc.length() > 0) {
            icon_section_title.setImageDrawable(NewsDAO.getInstance(mContext).getIconDrawable(iconDesc));
        }
    }


    /**
     * Returns 0, a fully transparent colour, when the legend has no entry for the position.
     * Otherwise it builds the key tipo + "-" + posicion (for tipo T and posicion 2, "T-2"), reads
     * that colour string from the remote classification labels and parses it with
     * Color.parseColor.
     */
    private int getColorByZones(int position, HashMap<Integer, LeyendaInfo> leyenda) {
        int color = 0;

        if (leyenda.containsKey(position)) {
            LeyendaInfo leyendaInfo = leyenda.get(position);
            String colorRGB = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getClasificationLabels().get(leyendaInfo.getTipo() + "-" + leyendaInfo.getPosicion());
            color = Color.parseColor(colorRGB);
        }
        return color;
    }

    /**
     * Método que configura todos los elementos de la cabecera y devuelve la vista configurad
     *
     * @return vista configurada
     */
    private View getHeader(String nameGroup, boolean showTitle) {
        // Inflated with no parent, so the returned view is unattached and the caller decides which
        // container receives it.
        View header = inflater.inflate(R.layout.item_list_clasificacion_header, null);
        if (showTitle) {
            // Mark Sticky item
            header.setTag("sticky");
            header.findViewById(R.id.groupNameContent).setVisibility(View.VISIBLE);
            TextView groupName = (TextView) header.findViewById(R.id.groupNameText);
            FontUtils.setCustomfont(mContext, groupName, "Roboto-Regular");
            groupName.setText(nameGroup);
        }

        FontUtils.setCustomfont(mContext, header.findViewById(R.id.teamText), "Roboto-Regular");
        FontUtils.setCustomfont(mContext, header.findViewById(R.id.puntosText), "Roboto-Regular");
        FontUtils.setCustomfont(mContext, header.findViewById(R.id.partJugText), "Roboto-Regular");
        FontUtils.setCustomfont(mContext, header.findViewById(R.id.partGanText), "Roboto-Regular");
        // For "baloncesto" the draws column is hidden and the two score columns are relabelled PF
        // and PC; getItem applies the same check so the rows stay aligned with this header.
        if (fase.getSport().equalsIgnoreCase("baloncesto")) {
            header.findViewById(R.id.partEmpText).setVisibility(View.GONE);
            ((TextView) header.findViewById(R.id.golesFavText)).setText("PF");
            ((TextView) header.findViewById(R.id.golesContText)).setText("PC");
        } else {
            FontUtils.setCustomfont(mContext, header.findViewById(R.id.partEmpText), "Roboto-Regular");
        }
        FontUtils.setCustomfont(mContext, header.findViewById(R.id.partPerText), "Roboto-Regular");
        FontUtils.setCustomfont(mContext, header.findViewById(R.id.golesFavText), "Roboto-Regular");
        FontUtils.setCustomfont(mContext, header.findViewById(R.id.golesContText), "Roboto-Regular");

        return header;
    }

    /**
     * Método que configura cada elemento de la lista con la información pasada por parámetros y
     * teniendo en cuenta su posición en el listado y si es el último elemento
     *
     * @param team     información del equipo
     * @param position posición del equipo
     * @param lastItem indica si es el último elemento
     * @return vista configurada
     */
    private View getItem(final Team team, int position, int color, boolean lastItem) {
        // Every number in the row comes from this ClasificacionInfo; position and colour come from
        // the caller instead.
        final ClasificacionInfo teamClasificacion = team.getClasificacion();
        View item = inflater.inflate(R.layout.item_list_clasificacion, null);
        // Each row captures its own team, so a tap opens the detail for exactly that team.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTeamAction(team);
            }
        });

        TextView teamText = (TextView) item.findViewById(R.id.teamText);
        FontUtils.setCustomfont(mContext, teamText, "Roboto-Regular");
        teamText.setText(team.getShortName().toUpperCase());

        TextView teamPositionText = (TextView) item.findViewById(R.id.teamPositionText);
        FontUtils.setCustomfont(mContext, teamPositionText, "Roboto-Regular");
        // Shown with a trailing dot, so position 3 displays as "3.".
        teamPositionText.setText(String.valueOf(position) + ".");

        TextView puntosText = (TextView) item.findViewById(R.id.puntosText);
        FontUtils.setCustomfont(mContext, puntosText, "Roboto-Bold");
        puntosText.setText(String.valueOf(teamClasificacion.getPts()));

        TextView partJugText = (TextView) item.findViewById(R.id.partJugText);
        FontUtils.setCustomfont(mContext, partJugText, "Roboto-Regular");
        partJugText.setText(String.valueOf(teamClasificacion.getPj()));

        TextView partGanText = (TextView) item.findViewById(R.id.partGanText);
        FontUtils.setCustomfont(mContext, partGanText, "Roboto-Regular");
        partGanText.setText(String.valueOf(teamClasificacion.getPg()));

        TextView partEmpText = (TextView) item.findViewById(R.id.partEmpText);
        // Mirrors the sport check in getHeader; hiding this column in only one of the two would
        // shift the columns against their titles.
        if (fase.getSport().equalsIgnoreCase("baloncesto")) {
            partEmpText.setVisibility(View.GONE);
        } else {
            FontUtils.setCustomfont(mContext, partEmpText, "Roboto-Regular");
            partEmpText.setText(String.valueOf(teamClasificacion.getPe()));
        }

        TextView partPerText = (TextView) item.findViewById(R.id.partPerText);
        FontUtils.setCustomfont(mContext, partPerText, "Roboto-Regular");
        partPerText.setText(String.valueOf(teamClasificacion.getPp()));


        TextView golesFavText = (TextView) item.findViewById(R.id.golesFavText);
        FontUtils.setCustomfont(mContext, golesFavText, "Roboto-Regular");
        golesFavText.setText(String.valueOf(teamClasificacion.getGf()));

        TextView golesContText = (TextView) item.findViewById(R.id.golesContText);
        FontUtils.setCustomfont(mContext, golesContText, "Roboto-Regular");
        golesContText.setText(String.valueOf(teamClasificacion.getGc()));

        // Posicion
        ImageView positionImage = (ImageView) item.findViewById(R.id.positionImage);

        // A position with no legend entry gets colour 0, which leaves the marker transparent.
        positionImage.setBackgroundColor(color);

        if (lastItem) {
            // INVISIBLE rather than GONE keeps the row height the same while hiding the separator
            // under the group's last team.
            item.findViewById(R.id.gapBar).setVisibility(View.INVISIBLE);
        }

        return item;
    }

    private void selectTeamAction(Team currentTeam) {
        // start team detail activity with the team id
        Intent intent = new Intent(mContext, TeamDetailActivity.class);
        // The team id travels as the "teamId" extra; starting from the activity with request code
        // 1 sends any result to the activity, not to this fragment.
        intent.putExtra("teamId", currentTeam.getId());
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Método que crea los elementos del footer con el texto y el color que debe tener cada uno
     *
     * @return vista configurada
     */
    private View getLabelFooter(HashMap<Integer, LeyendaInfo> leyenda) {
        LinearLayout footer = new LinearLayout(mContext);

        ViewGroup.LayoutParams paramsFooter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top padding is commonPadding times 10, about 20dp, against 5dp at the sides and 10dp
        // at the bottom, all converted to pixels.
        int commonPadding = DimenUtils.getRegularPixelFromDp(mContext, 2);
        int footerHorizontalPadding = DimenUtils.getRegularPixelFromDp(mContext, 5);
        int footerVerticalPadding = footerHorizontalPadding * 2;
        footer.setPadding(footerHorizontalPadding, commonPadding * 10, footerHorizontalPadding, footerVerticalPadding);
        footer.setLayoutParams(paramsFooter);
        footer.setOrientation(LinearLayout.VERTICAL);


        ArrayList<String> tipos = new ArrayList<String>();
        // The Integer keys are sorted ascending, so legend labels appear in table order, top
        // position first.
        Object[] keys = leyenda.keySet().toArray();
        Arrays.sort(keys);

        for (int i = 0; i < keys.length; i++) {
            LeyendaInfo info = leyenda.get(keys[i]);
            // Labels are de-duplicated by tipo-posicion. If positions 1 to 4 share one zone, only
            // one label is added, coloured and titled from position 1, the lowest key.
            if (!tipos.contains(info.getTipo() + "-" + info.getPosicion())) {
                tipos.add(info.getTipo() + "-" + info.getPosicion());

                RelativeLayout footerItem = (RelativeLayout) inflater.inflate(R.layout.item_list_clasificacion_footer, null);
                // The colour is computed from the first key of the zone, the same way each row
                // colour is computed.
                footerItem.findViewById(R.id.image).setBackgroundColor(getColorByZones((Integer) keys[i], leyenda));
                TextView labelText = (TextView) footerItem.findViewById(R.id.labelText);
                FontUtils.setCustomfont(mContext, labelText, "Roboto-Regular");
                labelText.setText(info.getTitulo().toUpperCase());
                footer.addView(footerItem);
            }
        }
        // A blank spacer closes the legend so the last label does not sit at the very bottom edge.
        footer.addView(getFooter());
        return footer;
    }

    private View getFooter() {
        View view = new View(mContext);
        // The spacer's height comes from the footer_height dimension; the view has no other
        // content.
        view.setMinimumHeight((int) getResources().getDimension(R.dimen.footer_height));
        return view;
    }


    @Override
    public void onSuccessClasificationRemoteNews() {
        // The listener is removed before the views are rebuilt, so this registration delivers only
        // one result.
        NewsDAO.getInstance(mContext).removeClasificationListener(this);
        fillInformationAction();

        // Called after filling, so the spinner disappears only once the new rows are in place.
        stopAnimation();
    }

    private void fillInformationAction() {
        // Re-read from the cache on every fill, so a refresh picks up the phase NewsDAO has just
        // stored.
        fase = NewsDAO.getInstance(mContext).getClasificationFase(url);
        container.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        // Restores the header that a previous failure may have hidden, according to
        // isFromFrontpage.
        checkFrontPageMethods();
        fillInformationClasification();
    }

    @Override
    public void onFailureClasificationRemoteNews() {
        NewsDAO.getInstance(mContext).removeClasificationListener(this);
        // On failure the list, header and gap are hidden whatever isFromFrontpage says; the next
        // successful fill restores them.
        container.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        RelativeLayout headerContent = (RelativeLayout) generalView.findViewById(R.id.headerContent);
        View gapView = generalView.findViewById(R.id.gapView);
        headerContent.setVisibility(View.GONE);
        gapView.setVisibility(View.GONE);
        stopAnimation();
    }
}
