/*
 * Builds a football match summary by adding one row per goal, yellow card and red card to
 * eventsList, in minute order. configureView finds the latest event minute across the three lists
 * and walks every minute from 0 up to it. For each minute it paints goals, then yellow cards, then
 * red cards. Events whose side is "local" use the left row layout and all others use the right
 * one. From state code 7 upward the end-of-match icon and label are also shown.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.Gol;
import es.eltavia.prisacom.as.dao.model.match.Tarjeta;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;

public class MatchFootballResumenFragment extends MatchResumenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_match_resumen_football, container, false);

        // configureView reads match during view creation, so match must be set before this runs.
        configureView();

        return generalView;
    }

    /**
     * Configura la vista con los elementos que pinta la pantalla y los iconos de cada elemento.
     */
    @Override
    protected void configureView() {
        super.configureView();
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.labelInitMatch), "Roboto-Bold");
        int minMax = getMaxMinWithEvent();
        // Walks minutes 0 to the latest event minute, inclusive. Within one minute the order is
        // goal, yellow card, red card. Each search paints every event of its kind in that
        // minute.
        for(int i = 0; i < minMax + 1; i++){
            searchGol(match.getGoles(),i );
            searchTarjetYellow(match.getTarjetasAmarillas(),i );
            searchTarjetRed(match.getTarjetasRojas(),i );
            
        }
        // Only at a state code of 7 or above are the end icon and label made visible.
        if(stateCode >= 7){
            generalView.findViewById(R.id.endIcon).setVisibility(View.VISIBLE);
            TextView labelEndMatch = (TextView)generalView.findViewById(R.id.labelEndMatch);
            FontUtils.setCustomfont(mContext,labelEndMatch , "Roboto-Bold");
            labelEndMatch.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Reads only the last element of each list, so each list is taken to be sorted by minute; e.g.
     * goals at 12 and 67, yellow cards at 30 and 80 and no red cards give 80, and the loop runs
     * from 0 to 80. With all lists empty it returns 0 and the loop runs once.
     */
    private int getMaxMinWithEvent(){
        int minTotal = 0;
        
        int size = match.getGoles().size();
        if(size > 0){
            minTotal = match.getGoles().get(size -1).getMin();
        }
        
        size = match.getTarjetasAmarillas().size();
        if(size > 0){
            minTotal = Math.max(match.getTarjetasAmarillas().get(size -1).getMin(), minTotal);
        }
        
        size = match.getTarjetasRojas().size();
        if(size > 0){
            minTotal = Math.max(match.getTarjetasRojas().get(size -1).getMin(), minTotal);
        }
        return minTotal;
    }
    
    private void searchTarjetYellow(ArrayList<Tarjeta> tarjetas, int min){
        for(Tarjeta tarjeta : tarjetas){
            if(tarjeta.getMin() == min){
                // The side is compared to "local" ignoring case; any other value places the card
                // on the right.
                paintItem(min, tarjeta.getPlayer(), R.drawable.detalles_resultados_icn_amarillasmini,tarjeta.getTeamSide().equalsIgnoreCase("local"));
            }
        }
    }
    

    private void searchTarjetRed(ArrayList<Tarjeta> tarjetas, int min){
        for(Tarjeta tarjeta : tarjetas){
            if(tarjeta.getMin() == min){
                paintItem(min, tarjeta.getPlayer(), R.drawable.detalles_resultados_icn_rojasmini,tarjeta.getTeamSide().equalsIgnoreCase("local"));
            }
        }
    }
    
    /**
     * Same pattern as the card searches: every goal in this minute is painted, in list order.
     */
    private void searchGol(ArrayList<Gol> goles, int min){
        for(Gol gol : goles){
            if(gol.getMin() == min){
                paintItem(min, gol.getPlayer(), R.drawable.detalles_resultados_icn_golmini,gol.getTeamSide().equalsIgnoreCase("local"));
            }
        }
    }
    
    /**
     * Inflates a left or right row with the player's name in upper case and the minute followed by
     * a double quote, e.g. 23 becomes 23".
     */
    private void paintItem(int min, String player, int icon, boolean isLocal){
        View convertView = null;
        if (isLocal) {
            convertView = inflater.inflate(R.layout.match_resumen_item_left, null);
        } else {
            convertView = inflater.inflate(R.layout.match_resumen_item_right, null);
        }
        TextView namePlayer = (TextView)convertView.findViewById(R.id.namePlayer);
        FontUtils.setCustomfont(mContext, namePlayer, "Roboto-Bold");
        namePlayer.setText(player.toUpperCase());
        TextView minEvent = (TextView)convertView.findViewById(R.id.minEvent);
        FontUtils.setCustomfont(mContext, minEvent, "Roboto-Regular");
        minEvent.setText(String.valueOf(min) + "\"");
        ImageView iconItem = (ImageView)convertView.findViewById(R.id.iconItem);
        iconItem.setImageDrawable(getResources().getDrawable(icon));
        // Rows are appended in call order, so the minute loop in configureView fixes their order
        // on screen.
        eventsList.addView(convertView);
    }

}
