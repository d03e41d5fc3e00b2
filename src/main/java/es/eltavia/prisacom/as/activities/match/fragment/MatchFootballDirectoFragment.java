/*
 * Shows a football match's live commentary as a list that can be refreshed with a swipe. On
 * creation it reads the cached entries for the fragment's url from RemoteResultsDetailDAO, takes
 * the team names from the arguments and hands the list to DirectosAdapter. updateData registers
 * the fragment as a DAO listener and starts a fetch. Each of the three callbacks removes the
 * listener and stops the spinner, and the success callback also replaces the list. The adapter
 * gives each entry one of three row layouts: without minute, goal or normal.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fields used here but not declared, such as inflater, generalView, mContext and url, are
 * inherited through MatchFragment.
 */
public class MatchFootballDirectoFragment extends MatchFragment implements RemoteResultsDetailDAO.RemoteResultsDetailDAODirectoListener {

    private DirectosAdapter directosAdapter;
    /**
     * Latest entry list, filled from the cache in updateInfo and replaced in onSuccessDirecto; it
     * is passed to the adapter by reference.
     */
    private ArrayList<ItemDirecto> directos;
    private SimpleDateFormat dateFormatPull;
    private ListView directosListView;
    private SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Both names start empty, so goal rows show blank names rather than null when the arguments
     * lack the keys.
     */
    private String localTeamName = "";
    private String awayTeamName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        this.inflater = inflater;
        dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
        generalView = inflater.inflate(R.layout.fragment_match_directo, container, false);

        // configureView must come before updateInfo, because loadData calls
        // directosAdapter.addItems and the adapter only exists once configureView has created it.
        configureView();
        updateInfo();

        return generalView;
    }

    /**
     * Configura la vista con los elementos que pinta la pantalla y los iconos de cada elemento.
     */
    @Override
    protected void configureView() {
        super.configureView();
        directosListView = (ListView) generalView.findViewById(R.id.directosListView);

        // Rows are drawn with no separator line and with a transparent cache color hint.
        directosListView.setDivider(null);
        directosListView.setDividerHeight(0);
        directosListView.setCacheColorHint(Color.TRANSPARENT);
        directosAdapter = new DirectosAdapter();
        directosListView.setAdapter(directosAdapter);
        configureSwipeLoader();
    }
    
    /**
     * A pull only asks the activity for an update; the spinner stays on until closePullToRefresh
     * runs from updateInfo, from updateData without a url, or from one of the listener callbacks.
     */
    private void configureSwipeLoader(){
        swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MatchDetailActivity)getActivity()).requestUpdateFromLive();
            }
        });
        
        // The spinner cycles through these three colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
        
    }
    
    private void loadData(){
        directosAdapter.addItems(directos);
    }
    
    private void closePullToRefresh(){
        // The layout is null until configureSwipeLoader has run, so a callback that arrives before
        // the view exists does nothing.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void updateInfo() {
        // Reads only what the DAO has cached for url and makes no request; the cast expects the
        // cached value to be a list of ItemDirecto.
        directos = (ArrayList<ItemDirecto>) RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url);
        // getArguments() must be non-null here; a missing key keeps the previous name, which
        // starts empty.
        if (getArguments().containsKey("nameTeamLocal")) { 
            localTeamName = getArguments().getString("nameTeamLocal");
        }
        
        if (getArguments().containsKey("nameTeamAway")) { 
            awayTeamName = getArguments().getString("nameTeamAway");
        }
        // Also closes the spinner, so reloading from the cache ends any pull in progress.
        closePullToRefresh();
        loadData();
    }

    public void updateData() {
        // Without a url no request is made, and the spinner is closed so it does not keep
        // spinning.
        if(url != null){
            // The listener is added before getDirecto so the reply is not missed; each callback
            // removes it, so each request needs its own registration.
            RemoteResultsDetailDAO.getInstance(mContext).addDirectoListener(this);
            RemoteResultsDetailDAO.getInstance(mContext).getDirecto(url);
        }else{
            closePullToRefresh();
        }
    }

    @Override
    public void onSuccessDirecto(ArrayList<ItemDirecto> directos) {
        // Unregisters first, so later DAO replies do not reach this fragment until updateData
        // registers it again.
        RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
        closePullToRefresh();
        this.directos = directos;

        loadData();
    }

    @Override
    public void onFailureDirecto() {
        RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
        closePullToRefresh();
    }

    @Override
    public void onFailureDirectoNotConnection() {
        RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
        closePullToRefresh();
    }

    /**
     * Traduce el icono del servidor al icono recurso de la pantalla.
     * 
     * @param icon
     * @return el recurso del icono, o 0 si no se reconoce
     */
    public int getIcon(String icon) {
        // Names are matched case-insensitively; an unknown name returns 0, and getView passes that
        // to setBackgroundResource, which clears the icon background.
        int error = 0;
        if (icon.equalsIgnoreCase("i-goal")) {
            return R.drawable.detalles_resultados_icn_golmini;
        } else if (icon.equalsIgnoreCase("i-change")) {
            return R.drawable.detalles_resultados_icn_cambiomini;
        } else if (icon.equalsIgnoreCase("i-y-card")) {
            return R.drawable.detalles_resultados_icn_amarillasmini;
        } else if (icon.equalsIgnoreCase("i-r-card")) {
            return R.drawable.detalles_resultados_icn_rojasmini;
        } else if (icon.equalsIgnoreCase("tiro1") || icon.equalsIgnoreCase("tiro2") || icon.equalsIgnoreCase("tiro3")) {
            return R.drawable.detalle_basket_icn_pelotasmall;
        }
        return error;
    }

    /**
     * Holds its own list reference, which addItems replaces wholesale before asking the ListView
     * to redraw.
     */
    class DirectosAdapter extends BaseAdapter {

        /**
         * ListView recycles rows by type index, so getItemViewType must return values from 0 to
         * TOTAL_TYPE - 1, which here are the three constants below.
         */
        private final static int TOTAL_TYPE = 3;
        private final static int ITEM_NO_MINUTE_TYPE = 1;
        private final static int ITEM_GOL_TYPE = 2;
        private final static int ITEM_NORMAL_TYPE = 0;
        private ArrayList<ItemDirecto> directos;

        public DirectosAdapter() {
            directos = new ArrayList<ItemDirecto>();
        }

        public void addItems(ArrayList<ItemDirecto> directos) {
            this.directos = directos;
            notifyDataSetChanged();
        }
        
        @Override
        public int getItemViewType(final int position){
            ItemDirecto itemDirecto = directos.get(position);
            
            // A minute of -1 marks an entry without a minute and is checked first, so an entry
            // with tipo "Gol" and minute -1 still gets the no-minute layout.
            if(itemDirecto.getMin() == -1){
                return ITEM_NO_MINUTE_TYPE;
            }else{
                // The comparison ignores case, so "GOL" or "gol" also select the goal layout.
                if("Gol".equalsIgnoreCase(itemDirecto.getTipo())){
                    return ITEM_GOL_TYPE;
                }else{
                    return ITEM_NORMAL_TYPE;
                }
            }
        }
        
        @Override
        public int getViewTypeCount(){
            return TOTAL_TYPE;
        }

        /**
         * Devuelve el número de elementos que se tienen que pintar.
         */
        @Override
        public int getCount() {
            return directos.size();
        }

        /**
         * Devuelve el elemento en la posición position.
         * 
         */
        @Override
        public ItemDirecto getItem(int arg0) {
            return directos.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Pinta el elemento del directo según su tipo: normal, sin minuto o gol.
         * 
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            ItemDirecto directo = directos.get(position);
            int type = getItemViewType(position); 
 
            // Recycled views arrive only for the same view type, so a holder taken from the tag
            // has the fields that type needs.
            if (convertView == null) {
                holder = new ViewHolder();

                switch (type){
                case ITEM_NORMAL_TYPE:
                    convertView = inflater.inflate(R.layout.match_directo_item, null);
                    holder.minText = (TextView) convertView.findViewById(R.id.minText);
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.minText, "Roboto-Regular");
                    holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                    break;
                case ITEM_NO_MINUTE_TYPE:
                    // The no-minute layout only gets its text view, which is looked up below.
                    convertView = inflater.inflate(R.layout.match_directo_item_nomin, null);
                    break;
                case ITEM_GOL_TYPE:
                    convertView = inflater.inflate(R.layout.match_directo_item_gol, null);
                    holder.minText = (TextView) convertView.findViewById(R.id.minText);
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.minText, "Roboto-Regular");
                    holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                    holder.resultText = (TextView) convertView.findViewById(R.id.resultText);
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.resultText, "Roboto-Regular");
                    holder.resultTextLeft = (TextView) convertView.findViewById(R.id.resultTextLeft);
                    holder.teamNameLeft = (TextView) convertView.findViewById(R.id.teamNameLeft);
                    holder.resultTextRight = (TextView) convertView.findViewById(R.id.resultTextRight);
                    holder.teamNameRight = (TextView) convertView.findViewById(R.id.teamNameRight);
                    break;
                }

                // Looked up for every type, so all three layouts must contain a view with id
                // textText.
                holder.text = (TextView) convertView.findViewById(R.id.textText);
                FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.text, "Roboto-Regular");
                // Makes links in the HTML text respond to taps.
                holder.text.setMovementMethod(LinkMovementMethod.getInstance());

                convertView.setTag(holder);
            } else {
                // recycle the already inflated view
                holder = (ViewHolder) convertView.getTag();
            }
            
            

            String texto = directo.getTexto();

            // A non-empty tipo is prepended in bold and colored with a period, e.g. tipo "Gol" and
            // texto "Remate" give "<b><font color=...>Gol. </font></b>Remate"; the color int is
            // written as its decimal value.
            if(directo.getTipo() !=null && !directo.getTipo().equalsIgnoreCase("")){
                String tipo = directo.getTipo() + ". ";
                tipo = "<b><font color=\""+mContext.getResources().getColor(R.color.results_detail_yellow)+"\" >" +tipo+ "</font></b>";
              
                texto = tipo + texto;
            }
            
            holder.text.setText(Html.fromHtml(texto));

            switch (type){
            case ITEM_NORMAL_TYPE:
                // Minute followed by an apostrophe, e.g. 45 becomes "45'".
                holder.minText.setText(directo.getMin() + "'");
                if(directo.getIcon() != null && !directo.getIcon().equalsIgnoreCase("")){
                    holder.icon.setBackgroundResource(getIcon(directo.getIcon()));
                    holder.icon.setVisibility(View.VISIBLE);
                }else{
                    // GONE collapses the icon's space in normal rows, while goal rows below use
                    // INVISIBLE and keep that space.
                    holder.icon.setVisibility(View.GONE);
                }
                break;
            case ITEM_NO_MINUTE_TYPE:
                break;
            case ITEM_GOL_TYPE:
                holder.minText.setText(directo.getMin() + "'");
                if(directo.getIcon() != null && !directo.getIcon().equalsIgnoreCase("")){
                    holder.icon.setBackgroundResource(getIcon(directo.getIcon()));
                    holder.icon.setVisibility(View.VISIBLE);
                }else{
                    holder.icon.setVisibility(View.INVISIBLE);
                }
                // Running score at this goal, e.g. 2 and 1, with the local team always on the
                // left.
                holder.resultTextLeft.setText(String.valueOf(directo.getGolLocal()));
                holder.resultTextRight.setText(String.valueOf(directo.getGolAway()));
                holder.teamNameLeft.setText(localTeamName);
                holder.teamNameRight.setText(awayTeamName);
                // The scoring side's name is bold: "local" (any case) bolds the left name and
                // lightens the right score, and any other value, including away, mirrors that.
                if(directo.getMarca().equalsIgnoreCase("local")){
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.teamNameLeft, "Roboto-Bold");
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.teamNameRight, "Roboto-Regular");
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.resultTextLeft, "Roboto-Regular");
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.resultTextRight, "Roboto-Light");
                }else{
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.teamNameLeft, "Roboto-Regular");
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.teamNameRight, "Roboto-Bold");
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.resultTextLeft, "Roboto-Light");
                    FontUtils.setCustomfont(MatchFootballDirectoFragment.this.mContext, holder.resultTextRight, "Roboto-Regular");
                }
                break;
            }
            

            return convertView;
        }

    }

    /**
     * Clase contenedora de los componenetes de la vista.
     */
    static class ViewHolder {

        /**
         * minText and icon are set only for normal and goal rows, and the result and team fields
         * only for goal rows; text is set for every type.
         */
        public TextView minText;
        public TextView text;
        public ImageView icon;
        public TextView resultText;
        public TextView resultTextLeft;
        public TextView teamNameLeft;
        public TextView resultTextRight;
        public TextView teamNameRight;
    }

}
