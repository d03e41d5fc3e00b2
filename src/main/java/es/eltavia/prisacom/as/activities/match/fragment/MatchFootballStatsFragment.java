/*
 * Football statistics fragment that replaces the parent's adapter with StatsFootbalAdapter and
 * maps stat labels to football icons. configureView runs the parent setup first and then puts the
 * new adapter on statsContent. loadData hands stats.getStatsInfo() to that adapter. getIcon
 * matches known labels ignoring case and sends any other label to MatchStatsFragment.getIcon.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.StatsInfo;

import java.util.ArrayList;

public class MatchFootballStatsFragment extends MatchStatsFragment{
    
    
    @Override
    protected void configureView() {
        super.configureView();
        // Installed after the parent's setup, so this adapter replaces whatever statsAdapter the
        // parent may have set.
        statsAdapter = new StatsFootbalAdapter();
        statsContent.setAdapter(statsAdapter);
    }
    
    /**
     * The cast only holds after configureView has installed StatsFootbalAdapter, so loadData must
     * not run before it.
     */
    @Override
    protected void loadData(){
        ((StatsFootbalAdapter)statsAdapter).addItems(stats.getStatsInfo());
    }
    
    @Override
    protected int getIcon(String typo){
        // The starting value is overwritten in every branch. Some labels share a drawable:
        // "REMATES TOTALES" and "OTROS" both use the shots icon, and "PARADAS" and "INTERVENCIONES
        // DEL PORTERO" both use the saves icon.
        int iconResult = R.drawable.detalles_resultados_icn_estadisitcas_disparos;
        
        // Matching ignores case, so "Goles" matches "GOLES"; "A PORTERÍA" needs the accented
        // letter, in either case.
        if(typo.equalsIgnoreCase("REMATES TOTALES")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_disparos;
        }else if(typo.equalsIgnoreCase("FUERA")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_disparosfuera;
        }else if(typo.equalsIgnoreCase("AL POSTE")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_disparosposte;
        }else if(typo.equalsIgnoreCase("A PORTERÍA")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_apuerta;
        }else if(typo.equalsIgnoreCase("OTROS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_disparos;
        }else if(typo.equalsIgnoreCase("ASISTENCIAS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_asistencias;
        }else if(typo.equalsIgnoreCase("PARADAS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_paradas;
        }else if(typo.equalsIgnoreCase("GOLES")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_goles;
        }else if(typo.equalsIgnoreCase("TARJETAS ROJAS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_rojas;
        }else if(typo.equalsIgnoreCase("TARJETAS AMARILLAS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_amarillas;
        }else if(typo.equalsIgnoreCase("FALTAS RECIBIDAS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_faltasrecibidas;
        }else if(typo.equalsIgnoreCase("FALTAS COMETIDAS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_faltascometidas;
        }else if(typo.equalsIgnoreCase("BALONES PERDIDOS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_balonesperdidos;
        }else if(typo.equalsIgnoreCase("BALONES RECUPERADOS")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_recuperaciones;
        }else if(typo.equalsIgnoreCase("FUERA DE JUEGO")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_fuerasdejuego;
        }else if(typo.equalsIgnoreCase("PENALTIES")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_penalties;
        }else if(typo.equalsIgnoreCase("INTERVENCIONES DEL PORTERO")){
            iconResult = R.drawable.detalles_resultados_icn_estadisitcas_paradas;
        }else{
            // Labels without a football mapping fall back to the parent's icon mapping.
            iconResult = super.getIcon(typo);
        }
        
        return iconResult;
    }
    
    /**
     * Adds only a way to swap in a new list; the stats field and the row drawing come from
     * StatsAdapter.
     */
    class StatsFootbalAdapter extends StatsAdapter{
        
        
        public void addItems(ArrayList<StatsInfo> stats) {
            // Keeps the caller's list reference, then asks the list view to redraw.
            this.stats = stats;
            notifyDataSetChanged();
        }
    }
}
