/*
 * Shows the alert groupings passed in the "agrupaciones" extra as a list of rows, each with its
 * name and its count of active alerts. A click on a complex grouping opens another instance of
 * this same activity for its child groupings, and a click on a simple one opens
 * AlertEntidadActivity for its entities. Either way, the section and statistics extras are passed
 * on down the chain. When a child screen closes and this one restarts, the counts are read again
 * so that changes made below show up here.
 */
package es.eltavia.prisacom.as.activities.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralFragmentActivity;
import es.eltavia.prisacom.as.dao.model.alert.Agrupacion;
import es.eltavia.prisacom.as.dao.model.alert.AgrupacionComplex;
import es.eltavia.prisacom.as.dao.model.alert.AgrupacionSimple;
import es.eltavia.prisacom.as.dao.reader.NotificationsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.util.ArrayList;

public class AlertAgroupActivity extends GeneralFragmentActivity {

	private LayoutInflater inflater;	
	private ArrayList<Agrupacion> agrupaciones;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// configureView builds the rows with this inflater, so it must be set before configureView
		// is called.
		this.inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		setContentView(R.layout.activity_alert_agroup);	
		
		configureView();		
	}
	
	@Override
	protected void onStart() {		
		super.onStart();
		callToOmniture(getIntent().getStringExtra("omSectionName"),
				getIntent().getStringExtra("omSubSection"),
				getIntent().getStringExtra("omSubSubSection"),
				null, 
				null,
				StringUtils.getNormalizeText(getIntent().getStringExtra("name"),
				true, false, true));		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Rows exist only once configureView has read the groupings, so a null list means there is
		// nothing to refresh.
		if(agrupaciones!=null){
			
			LinearLayout alertTypesContent = (LinearLayout)findViewById(R.id.alertTypesContent);
			
			for (Agrupacion agrupacion : agrupaciones) {				
				// The tag set in getAgrupacionItem lives on the number TextView itself.
				// findViewWithTag returns that view, and findViewById then matches the view's own
				// id. If two groupings share a name, only the first matching row is updated.
				TextView alertSportNumber = (TextView)alertTypesContent.findViewWithTag(agrupacion.getName()).findViewById(R.id.alertSportNumber);				
				int num = getNumEntidades(agrupacion);
				alertSportNumber.setText(String.valueOf(num));
			}
		}
	}
	
	@Override
	public void onBackPressed() {	
		// The result is set before the default back handling finishes the activity, so the caller
		// receives RESULT_OK.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void configActionBar() {
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.header_bar_alerts);		
		
		TextView nameHeader = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.nameHeader);
		FontUtils.setCustomfont(getApplicationContext(), nameHeader, "Roboto-Regular");
		nameHeader.setText(getIntent().getStringExtra("sectionName"));
	}
	
	/**
	 * Configuración de la vista
	 */
	private void configureView(){
		
		TextView alertAgrupacionName = (TextView)findViewById(R.id.alertAgrupacionName);
		FontUtils.setCustomfont(getApplicationContext(), alertAgrupacionName, "Roboto-Bold");		
		alertAgrupacionName.setText(getIntent().getStringExtra("name"));
		
		LinearLayout alertTypesContent = (LinearLayout)findViewById(R.id.alertTypesContent);
				
		// A missing or empty extra leaves the content layout without rows, and onRestart then
		// updates nothing.
		agrupaciones = (ArrayList<Agrupacion>) getIntent().getExtras().get("agrupaciones");
						
		if(agrupaciones!=null && agrupaciones.size()>0)
		for (Agrupacion agrupacion : agrupaciones) {
			// The rows are inflated without a parent, so addView gives each one the default layout
			// params of this LinearLayout.
			alertTypesContent.addView(getAgrupacionItem(agrupacion));
		}
	}
	
	private LinearLayout getAgrupacionItem(final Agrupacion agrupacion){		
		LinearLayout itemALertNotification = (LinearLayout)inflater.inflate(R.layout.alert_alert_arrow_item, null);
				
		TextView alertSportNumber = (TextView)itemALertNotification.findViewById(R.id.alertSportNumber);			
		FontUtils.setCustomfont(getApplicationContext(), alertSportNumber, "Roboto-Bold");
		TextView alertInforLabel = (TextView)itemALertNotification.findViewById(R.id.alertSportLabel);
		FontUtils.setCustomfont(getApplicationContext(), alertInforLabel, "Roboto-Bold");
				
		alertInforLabel.setText(agrupacion.getName());
					
		itemALertNotification.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickAgrupacion(agrupacion);
				
			}
		});
		
		int num = getNumEntidades(agrupacion);		
		// This tag is the key onRestart uses to find the row again.
		alertSportNumber.setTag(agrupacion.getName());
		alertSportNumber.setText(String.valueOf(num));
		
		return itemALertNotification;
	}
	
	/**
	 * Retorna el numero de alertas activas para la agrupación
	 */
	private int getNumEntidades(Agrupacion agrupacion){
		
		// The count is computed recursively. A simple grouping asks the DAO for key "Agrupacion_"
		// plus its name, and a complex one sums its children. For example, a complex grouping
		// whose two simple children hold 2 and 3 active alerts shows 5.
		int num = 0;
		
		if(agrupacion instanceof AgrupacionSimple){
						
			num = NotificationsDAO.getInstance(getApplicationContext()).getActiveAlert("Agrupacion_"+agrupacion.getName());
			
		}else{
			for (Agrupacion agrup : ((AgrupacionComplex)agrupacion).getAgrupaciones()) {
				num+= getNumEntidades(agrup);
			}
		}
		return num;
	}	
	
	protected void onClickAgrupacion(Agrupacion agrupacion){
		
		Intent intent;
		
		// Complex groupings open this activity again, one level deeper, so nesting of any depth is
		// browsed one level per screen.
		if(agrupacion instanceof AgrupacionComplex){
			 intent = new Intent(getApplicationContext(), AlertAgroupActivity.class);		
			intent.putExtra("agrupaciones", ((AgrupacionComplex)agrupacion).getAgrupaciones());
		}else{
			 intent = new Intent(getApplicationContext(), AlertEntidadActivity.class);		
			 intent.putExtra("entidades", ((AgrupacionSimple)agrupacion).getEntidades());
		}		
						
		// The header name and statistics extras are copied unchanged, so every level shows the
		// same header and reports the same sections.
		intent.putExtra("sectionName", getIntent().getStringExtra("sectionName"));
		intent.putExtra("omSectionName", getIntent().getStringExtra("omSectionName"));		
		intent.putExtra("omSubSection", getIntent().getStringExtra("omSubSection"));
		intent.putExtra("omSubSubSection", getIntent().getStringExtra("omSubSubSection"));
		intent.putExtra("omPageName", getIntent().getStringExtra("omPageName"));
				
		intent.putExtra("name", agrupacion.getName());
		intent.putExtra("notificationName", getIntent().getStringExtra("notificationName"));
		
		// When the opened screen returns, this activity goes through onRestart, which refreshes
		// the counts.
		startActivityForResult(intent, 700);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);		
	}
}
