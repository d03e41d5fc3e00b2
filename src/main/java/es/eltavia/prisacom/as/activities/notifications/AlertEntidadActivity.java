package es.eltavia.prisacom.as.activities.notifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralFragmentActivity;
import es.eltavia.prisacom.as.dao.model.alert.Entidad;
import es.eltavia.prisacom.as.dao.model.alert.NotificationSportItem;
import es.eltavia.prisacom.as.dao.model.alert.TagAlert;
import es.eltavia.prisacom.as.dao.reader.NotificationsDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.StringUtils;
import es.eltavia.prisacom.as.utils.animation.CustomAnimationDrawable;
import es.eltavia.prisacom.as.utils.animation.MyScaler;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;
import es.eltavia.prisacom.as.utils.imageutils.MemoryReleaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AlertEntidadActivity extends GeneralFragmentActivity{
	
	/** Estados del switch de cada tag y de la flecha que visibiliza la lista de tags de cada entidad **/
	private static final int TAG_ACTIVE = 1;
	private static final int TAG_INACTIVE = 0;
	/**
	 * These values go on titleContainer views, and findViewWithTag matches a boxed Integer with
	 * equals. They must differ from TAG_ACTIVE and TAG_INACTIVE, which the switches in the same
	 * tree hold, or the search for the open row could land on a switch.
	 */
	private static final int TAG_INVISIBLE = 18040;
	private static final int TAG_VISIBLE = 14080;
	
	/** Contenedor de los elementos de la lista de entidades **/
	private	LinearLayout alertTypesContent;
	
	/** String que almacena el nombre de la agrupación para el paso de nombre al omniture **/
	private String nameAgrupacion;
	
	/** ArrayList de entidades recibido desde la Activity anterior **/
	private ArrayList<Entidad> entidades;
	
	/** Objeto de bloque que contiene la información relacionada con el bloque **/
	private NotificationSportItem block;
	
	/** LayoutInflater **/
	private LayoutInflater inflater;
	
	/** Flag de control de la animación de clic sobre activación/inactivación de tags en curso**/
	private boolean isLoadingAnimation;
	
	@SuppressLint("ClickableViewAccessibility") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// One inflater from the application context serves every row and tag item.
		inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_alert_entidad);
		configureView();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// The page view is reported on every onStart, so returning to this screen counts again.
		callToOmniture(getIntent().getStringExtra("omSectionName"), 
				getIntent().getStringExtra("omSubSection"), 
				getIntent().getStringExtra("omSubSubSection"), 
				null, 
				null, 
				StringUtils.getNormalizeText(getIntent().getStringExtra("name"),
						true, 
						false, 
						true));
	}
	
	@Override
	protected void configActionBar(){
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.header_bar_alerts);

		TextView nameHeader = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.nameHeader);
		FontUtils.setCustomfont(getApplicationContext(),
				nameHeader,
				"Roboto-Regular");
		nameHeader.setText(getIntent().getStringExtra("sectionName"));
	}
	
	/**
	 * Método que configura los elementos dentro del layout
	 */
	@SuppressWarnings("unchecked")
	private void configureView() {
		/** Cargamos el ArrayList de entidades que se nos ha pasado desde la Activity anterior **/
		entidades = (ArrayList<Entidad>) getIntent().getExtras().get("entidades");
		nameAgrupacion = getIntent().getStringExtra("name");

		String notificationName = getIntent().getStringExtra("notificationName");
		// The block is looked up by the notificationName extra. getNormalizeName copes with a null
		// block.
		block = RemoteDataDAO.getInstance(getApplicationContext())
				.getGeneralSettings()
				.getAlertSettings()
				.getBlockSport(notificationName);
		
		/** Se coloca el nombre de la agrupación en la parte superior de la actividad **/
		TextView alertAgrupacionName = (TextView) findViewById(R.id.alertAgrupacionName);
		FontUtils.setCustomfont(getApplicationContext(),
				alertAgrupacionName, 
				"Roboto-Bold");
		alertAgrupacionName.setText(nameAgrupacion);
		
		alertTypesContent = (LinearLayout) findViewById(R.id.alertTypesContent); 
		/** Se iteran las entidades y se crea un elemento de la lista por cada una **/
		for (Entidad entidad : entidades) {
			alertTypesContent.addView(getEntidadItem(entidad));
		}
	}
	
	/**
	 * Método que crea uno de los elementos de la lista  
	 * con el switch según el click del usuario será activado/inactivado
	 * 
	 * @param entidad Entidad a la cual pertenece el elemento
	 * @return ViewGroup del item a incluir en la lista
	 */
	@SuppressLint("ClickableViewAccessibility")
	private LinearLayout getEntidadItem(final Entidad entidad) {
		/** Obtenemos el layout XML y aplicamos los datos recibidos al mismo **/
		LinearLayout itemAlertNotification = (LinearLayout) inflater.inflate(R.layout.alert_alert_complex_arrow_item, null);
		// The row is tagged with the entity name so changeNotificationStatus can find it through
		// findViewWithTag. Names must be unique among entities, since the first match wins.
		itemAlertNotification.setTag(entidad.getName());
		
		TextView alertInforLabel = (TextView)itemAlertNotification.findViewById(R.id.alertSportLabel);
		FontUtils.setCustomfont(getApplicationContext(), 
				alertInforLabel, 
				"Roboto-Bold");
		
		alertInforLabel.setText(entidad.getName());
		// Every row starts collapsed.
		itemAlertNotification.findViewById(R.id.titleContainer).setTag(TAG_INVISIBLE);
		itemAlertNotification.findViewById(R.id.titleContainer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only one entity stays open at a time, so the open row is collapsed first.
				// getParent() of titleContainer is the row that holds tagContainer and the arrow.
				if((Integer)(v.getTag()) == TAG_INVISIBLE){
					if(alertTypesContent.findViewWithTag(TAG_VISIBLE) != null){
						makeItInVisible((View)(alertTypesContent.findViewWithTag(TAG_VISIBLE).getParent()));
					}
					makeItVisible((View)(v.getParent()));
				}
				else
					makeItInVisible((View)(v.getParent()));
			}
		});
		
		/** TagContainer es la lista de altertipos que son específicos de cada página **/
 		final LinearLayout tagsLayout = (LinearLayout) itemAlertNotification.findViewById(R.id.tagContainer);
		
		for(int i = 0; i < entidad.getTags().size(); i++) {
			final int numtag = i;
			
			final View tagItem = getTagItem(entidad, numtag);
			
			// Only the first key of the TagAlert decides the starting switch state, while
			// activeAlert later saves the whole key list.
			String tag = entidad.getTags().get(numtag).getTags().get(0);
			
			setSwitchPosition(tag, tagItem);

			/** Se agrega el itemAlertType a la lista del grupo **/
			tagsLayout.addView(tagItem);
		}
		
		// The general icon starts from the state stored in the DAO and is refreshed after each
		// change.
		checkGeneralIcon((ImageView)itemAlertNotification.findViewById(R.id.alertSportIcon), entidad);
	
		return itemAlertNotification;
	}

	private View getTagItem(final Entidad entidad, final int numtag) {
		
		final TagAlert tag = entidad.getTags().get(numtag);
		
		final View itemTag = inflater.inflate(R.layout.alert_tag_item, null);
		
		TextView alertTagLabel = (TextView)itemTag.findViewById(R.id.alertTagLabel);
		FontUtils.setCustomfont(getApplicationContext(), 
				alertTagLabel, 
				"Roboto-Bold");
		
		final String name = getNormalizeName(tag.getName());
		alertTagLabel.setText(name);
		
		itemTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTagItemClick(entidad, numtag, v, name);
			}
		});
		
		// The item is tagged with the TagAlert name so changeNotificationStatus can find it inside
		// its entity row. Names must be unique within one entity.
		itemTag.setTag(tag.getName());
		return itemTag;
	}
	
	/**
	 * Método que modifica el estado de la notificación al realizar clic
	 * sobre el item. Localiza el switch del item y, según su Tag,
	 * activa o desactiva la notificación. No hace nada si hay una animación en curso.
	 * @param v el elemento clickado (item del tag)
	 */
	private void onTagItemClick(final Entidad entidad, final int numTag, View v, String nameNormalize) {
		// Clicks are ignored while a switch animation runs. The flag is set only when the posted
		// start actually runs and is cleared in stopAnimation.
		if (!isLoadingAnimation){
			
			View alertTagSwitch = v.findViewById(R.id.alertTagSwitch);
			// A switch tag other than TAG_ACTIVE or TAG_INACTIVE leaves the click with no effect.
			if (((Integer)alertTagSwitch.getTag()) == TAG_INACTIVE)
				changeNotificationStatus(entidad, numTag, nameNormalize, true, true);
			else
				if (((Integer)alertTagSwitch.getTag()) == TAG_ACTIVE)
					changeNotificationStatus(entidad, numTag, nameNormalize, false, true);
		}
	}

	private void changeNotificationStatus(final Entidad entidad, final int numTag, final String nameNormalize, boolean direction, boolean animation) {
		final TagAlert tagAlert = entidad.getTags().get(numTag);
		
		final View itemAlertNotification = alertTypesContent.findViewWithTag(entidad.getName());
		
		View itemTag = itemAlertNotification.findViewWithTag(tagAlert.getName());
		
		final View alertTagSwitchIcon = itemTag.findViewById(R.id.alertTagSwitchIcon);
		
		// The count is read before activeAlert changes anything. Switching on while it is 0
		// activates the agrupación with +1, and switching off while it is 1 deactivates it with
		// -1. Saving the alert first would shift both checks.
		int numNotisActive = NotificationsDAO.getInstance(getApplicationContext()).getNumTagsActive(entidad);
		if (direction == true){
			/** Marco el switch como activo; si es el primer tag activo se activa la agrupación **/
			itemTag.findViewById(R.id.alertTagSwitch).setTag(TAG_ACTIVE);					
			if (numNotisActive == 0)
				NotificationsDAO.getInstance(getApplicationContext()).activeAgrupacion(entidad.getName(), nameAgrupacion, 1);
				
		}else{
			/** Marco el switch como inactivo; si era el último tag activo se desactiva la agrupación **/
			itemTag.findViewById(R.id.alertTagSwitch).setTag(TAG_INACTIVE);
			
			if (numNotisActive == 1)
				NotificationsDAO.getInstance(getApplicationContext()).activeAgrupacion(entidad.getName(), nameAgrupacion, -1);
		}
		
		/** Guardo el estado del altertipo **/
		NotificationsDAO.getInstance(getApplicationContext()).activeAlert(tagAlert.getTags(), direction);
		
		// A statistics action is sent on every switch change, including the first activation that
		// also turns on the agrupación.
		callToOmniture(entidad.getName(), nameNormalize);
		
		/** Arranco la animación **/
		if (animation)
			startAnimation(alertTagSwitchIcon, direction);
		else 
			if (direction)
				DrawableUtils.setBackGround(alertTagSwitchIcon, getResources().getDrawable(drawables[ drawables.length - 1 ]));
			else	
				DrawableUtils.setBackGround(alertTagSwitchIcon, getResources().getDrawable(drawables[ 0 ]));
		
		/** Cambia el estado del icono general según los altertipos configurados **/
		checkGeneralIcon((ImageView)itemAlertNotification.findViewById(R.id.alertSportIcon), entidad);
		
	}
	
	private void callToOmniture(String teamName, String nameNormalize) {
		/** Cogemos el nombre del lanzador para el nombre del botón **/
		String name = getIntent().getStringExtra("name");
		
        HashMap<String, String> info = new HashMap<String, String>();
        // event30 joins the launcher name, the entity name and the display name of the tag, using
        // the raw name before it is normalized below.
        info.put("event30", name + ":" + teamName + ":" + nameNormalize);
        name = StringUtils.getNormalizeText(name, true, false, true);
		StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsAction(
				getApplication(),
				getIntent().getStringExtra("omSectionName"), 
				getIntent().getStringExtra("omSubSection"), 
				getIntent().getStringExtra("omSubSubSection"), 
				null, 
				null, 
				name, 
				info);	
	}

	private String getNormalizeName(String name) {
		// With no block the raw tag name is shown. Otherwise the display text comes from the
		// block's types map, keyed by tag name.
		return (block != null) ? block.getTypes().get(name) : name;
	}

	private void checkGeneralIcon(ImageView alertSportIcon, Entidad entidad) {
		alertSportIcon.setImageDrawable( getResources().
				getDrawable(NotificationsDAO.getInstance(getApplicationContext()).
				getStatusIcon(entidad) ));
	}
	
	/**
	 * Método que configura el estado del switch por defecto
	 */
	private void setSwitchPosition(String tag, View tagItem) {
		if (NotificationsDAO.getInstance(getApplicationContext()).isActiveAlert(tag)) {
			// Switches that start active show the last frame. Inactive ones keep the layout's
			// default image.
			tagItem.findViewById(R.id.alertTagSwitch).setTag(TAG_ACTIVE);
			DrawableUtils.setBackGround(tagItem.findViewById(R.id.alertTagSwitchIcon),
					getResources().getDrawable(drawables[ drawables.length - 1 ]));
		} else {
			tagItem.findViewById(R.id.alertTagSwitch).setTag(TAG_INACTIVE);
		}
	}
	
	/** Array de recursos que almacena las ids de los drawables para la animación off to on **/
	protected final int drawables[] = new int[] {
		R.drawable.elementos_comunes_tickoff_on_00000,
		R.drawable.elementos_comunes_tickoff_on_00002,
		R.drawable.elementos_comunes_tickoff_on_00004,
		R.drawable.elementos_comunes_tickoff_on_00006,
		R.drawable.elementos_comunes_tickoff_on_00008,
		R.drawable.elementos_comunes_tickoff_on_00010,
		R.drawable.elementos_comunes_tickoff_on_00012,
		R.drawable.elementos_comunes_tickoff_on_00014,
		R.drawable.elementos_comunes_tickoff_on_00016,
		R.drawable.elementos_comunes_tickoff_on_00018,
		R.drawable.elementos_comunes_tickoff_on_00020,
		R.drawable.elementos_comunes_tickoff_on_00022,
		R.drawable.elementos_comunes_tickoff_on_00024,
		R.drawable.elementos_comunes_tickoff_on_00026,
		R.drawable.elementos_comunes_tickoff_on_00028,
		R.drawable.elementos_comunes_tickoff_on_00030
	};
	
	/**
	 * Método que empieza la animación sobre el switch clickado
	 * Cambia la imagen del background según sea activado/inactivado
	 * si el API en el que se ejecuta la app es menor o igual a 10 (2.3.3) 
	 * cargará las imágenes inicial y final de la animación, sin
	 * valor añadido, ya que no soporta el AnimationDrawable.
	 * @param alertInforSwitchIcon imagen del switch clickado
	 * @param direction si la disposición debe ser de apagado a encendido
	 */
	public void startAnimation(final View alertInforSwitchIcon, final boolean direction) {
		if (!isLoadingAnimation){
	
			// On API 10 and below only the end frame is set and isLoadingAnimation is never
			// raised, so no click is blocked.
			if (Build.VERSION.SDK_INT <= 10) {
				if (	direction) alertInforSwitchIcon.setBackgroundResource(R.drawable.elementos_comunes_tickoff_on_00030);
				else alertInforSwitchIcon.setBackgroundResource(R.drawable.elementos_comunes_tickoff_on_00000);
				
			} else {
				final CustomAnimationDrawable animationDrawable = configureloadingAnimationDrawable(alertInforSwitchIcon, direction);
				
				DrawableUtils.setBackGround(alertInforSwitchIcon, animationDrawable);
				// The start is posted to the view's queue so it runs after the new background has
				// been attached.
				alertInforSwitchIcon.post(new Runnable() {
					@Override
					public void run() {
						if (animationDrawable != null) {
							isLoadingAnimation = true;
							animationDrawable.start();
						}
					}
				});
			}
		}
	}

	/**
	 * Método que carga el animationDrawable con las imágenes a mostrar
	 * según se quiera ejecutar la animación para activar/inactivar
	 * @param alertInforSwitchIcon imagen del switch clickado
	 * @param direction si la disposición debe ser de apagado a encendido
	 */
	@SuppressLint("NewApi")
	private CustomAnimationDrawable configureloadingAnimationDrawable(final View alertInforSwitchIcon, 
			final boolean direction) {
		CustomAnimationDrawable animationDrawable = new CustomAnimationDrawable();
		
		animationDrawable.setAnimationFinishListener(new CustomAnimationDrawable.IAnimationFinishListener() {
			@Override
			public void onAnimationFinished() {
				stopAnimation(alertInforSwitchIcon, direction);
			}
		});
		
		BitmapDrawable[] bitmapDrawable = new BitmapDrawable[drawables.length]; 
		/** Configuramos el drawable con un time de 5ms y desactivamos el reescalado **/
		BitmapFactory.Options o = new BitmapFactory.Options();
    	// Bitmaps are decoded at their stored pixel size, with no density scaling or dithering.
    	o.inScaled = false;
    	o.inDither = false;
    	o.inPurgeable = true;
		// Each frame lasts 5 ms, so the 16 off-to-on frames take about 80 ms. The reverse loop
		// adds indexes 15 down to 1, which is 15 frames, about 75 ms.
		int duration = 5;
		
		if(direction){
			for (int i = 0; i < drawables.length; i++) {
				bitmapDrawable[i] = new BitmapDrawable(
						AlertEntidadActivity.this.getApplicationContext().getResources(),
						BitmapFactory.decodeResource(getResources(), drawables[i], o));
				animationDrawable.addFrame(bitmapDrawable[i],duration);
			}
		}else{
			for (int i = drawables.length - 1; i > 0; i--) {
				bitmapDrawable[i] = new BitmapDrawable(
						AlertEntidadActivity.this.getApplicationContext().getResources(),
						BitmapFactory.decodeResource(getResources(), drawables[i], o));				
					animationDrawable.addFrame(bitmapDrawable[i],duration);
			}
		}
		// With one-shot the animation stops on its last frame, and the finish listener then calls
		// stopAnimation.
		animationDrawable.setOneShot(true);
		
		return animationDrawable;
	}
	
	/**
	 * Método que para la animación sobre el switch especificado
	 * Cambia la imagen del background según se haya activado/inactivado
	 * Una vez concluida la ejecución elimina la instancia y libera memoria.
	 * Desactiva el flag de control de animación
	 * @param alertInforSwitchIcon imagen del switch clickado
	 * @param direction si la disposición debe ser de apagado a encendido
	 */
	private void stopAnimation(View alertInforSwitchIcon, boolean direction) {
		/** Revisa si el switch tiene background **/
		if (alertInforSwitchIcon.getBackground() != null) {
			// The cast relies on startAnimation having set a CustomAnimationDrawable as the
			// background. Its frames are released before the static end frame replaces it.
			AnimationDrawable frameAnimation = (AnimationDrawable)alertInforSwitchIcon.getBackground();
			frameAnimation.stop();
			MemoryReleaseUtils.releaseAnimationDrawables(frameAnimation, true);
			if (direction)
				DrawableUtils.setBackGround(alertInforSwitchIcon.findViewById(R.id.alertTagSwitchIcon),
					getResources().getDrawable(drawables[ drawables.length - 1 ]));
			else	
				DrawableUtils.setBackGround(alertInforSwitchIcon.findViewById(R.id.alertTagSwitchIcon),
						getResources().getDrawable(drawables[ 0 ]));
		}
		
		// The flag is cleared even when there was no background, so later clicks are accepted
		// again.
		isLoadingAnimation = false;
	}
	
	private void makeItInVisible(View view){
		if (view != null){
			// The tag is reset at once rather than at the end of the animation, so a new tap sees
			// the row as closed right away.
			view.findViewById(R.id.titleContainer).setTag(TAG_INVISIBLE);
			final View tagContainer = view.findViewById(R.id.tagContainer);
			MyScaler animation = new MyScaler(1.0f,
					1.0f,
					1.0f,
					0f,
		            200,
		            tagContainer,
		            0,
		            -tagContainer.getHeight());
			animation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// The container is set to GONE only once the collapse has finished, so the
					// shrinking stays visible for the 200 ms.
					tagContainer.setVisibility(View.GONE);
				}
			});
			tagContainer.startAnimation(animation);
			
			/** Flecha de estado **/
			ImageView arrowIcon = (ImageView) view.findViewById(R.id.alertSportArrow);
			Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.quarte_rotation_out);
			// Fill-after keeps the arrow in its rotated position once the rotation ends.
			rotation.setFillAfter(true);
			arrowIcon.startAnimation(rotation);
		}
	}
	
	private void makeItVisible(View view){
		if (view != null){
			view.findViewById(R.id.titleContainer).setTag(TAG_VISIBLE);
			View tagContainer = view.findViewById(R.id.tagContainer);
			// The container is made VISIBLE before the scaler starts, since a GONE view does not
			// draw its animation.
			tagContainer.setVisibility(View.VISIBLE);
			MyScaler animation = new MyScaler(1.0f,
					1.0f,
					0f,
					1.0f,
		            200,
		            tagContainer,
		            0,
		            0);
			tagContainer.startAnimation(animation);
			
			/** Flecha de estado **/
			ImageView arrowIcon = (ImageView) view.findViewById(R.id.alertSportArrow);
			Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.quarte_rotation_in);
			rotation.setFillAfter(true);
			arrowIcon.startAnimation(rotation);
		}
	}

}
