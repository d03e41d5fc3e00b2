/*
 * Shows a vertical wheel of endpoint names inside CustomMagneticScroll and reports the chosen
 * index to an onEndPointActionListener. setEndPoints replaces the data and resets the selection to
 * 0, and reloadListView rebuilds every row, padded with two invisible rows at each end. The
 * selection changes when a row is tapped, when scrolling settles (onScrollEnd), or when the accept
 * button is pressed, which derives the index from the scroll offset; tapping the background
 * cancels. currentItem holds the selection and decides which label is drawn black.
 */
package es.eltavia.prisacom.as.activities.astv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.general.EndPointItem;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.scroll.CustomMagneticScroll;

import java.util.ArrayList;

/**
 * 
 * Fragment del toggle screen desplegable
 * 
 */
public class EndPointsListFragment extends Fragment implements CustomMagneticScroll.ScrollEndListener {

	private Context mContext;
	private LayoutInflater inflater;
	private CustomMagneticScroll scrollView;
	/**
	 * Row height in pixels from astv_size_endpoint; it is given to the scroll view and used to
	 * turn the scroll offset into an item index.
	 */
	private int itemHeight;
	
	private LinearLayout listView;
	private ArrayList<EndPointItem> array;
	
	/**
	 * Taps on the background and on the accept button do nothing while this is null.
	 */
	private onEndPointActionListener mOnEndPointActionListener = null;
	
    /**
     * These values are stored as view tags on the labels, so resetLabelColor can find the selected
     * label with findViewWithTag.
     */
    protected static final int TAG_SELECTED = 0x00085696;
    protected static final int TAG_UNSELECTED = 0x00033970;
    
    /**
     * valor del item seleccionado
     */
	private int currentItem = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
		
		itemHeight = (int) getResources().getDimension(R.dimen.astv_size_endpoint);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View genrealView = inflater.inflate(R.layout.astv_endpoints_fragment, container, false);
		
		genrealView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnEndPointActionListener != null) {
					mOnEndPointActionListener.onEndPointCancel();
				}	
			}
		});
		
		return genrealView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// configureView runs here and not in onCreate because it needs getView().
		configureView();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Limpiamos el Array de valores
		if(array != null) {
			// setEndPoints keeps the caller's list by reference, so this clears the caller's list
			// too.
			array.clear();
			array = null;
		}
	}

	/**
	 * Configura todas las vistas con datos comunes aplicables
	 */
	private void configureView() {
		// Falls back to an empty list so reloadListView can run before setEndPoints.
		if(array == null) array = new ArrayList<EndPointItem>();
		
		configureListView();
		
		FontUtils.setCustomfont(mContext, getView().findViewById(R.id.endpointAcceptButton), "Roboto-Bold");
		getView().findViewById(R.id.endpointAcceptContent).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnEndPointActionListener != null) {
					// Sacamos el item elegido
					int numItem = scrollView.getScrollY() / itemHeight;
					if(scrollView.getScrollY() % itemHeight > (itemHeight/2)) {
						numItem++;
					}
					
					mOnEndPointActionListener.onEndPointSelected(numItem);
					
					// The listener is told first; currentItem is updated and the rows recoloured
					// afterwards.
					currentItem = numItem;
					reloadListView();
				}
			}
		});
	}
	
	/**
	 * Configuramos el List donde aparecen los toggle scrrens
	 */
	private void configureListView() {
		scrollView = (CustomMagneticScroll) getView().findViewById(R.id.endpointsScroll);
		scrollView.setItemHeight(itemHeight);
		scrollView.setmOnScrollEndListener(this);
		listView = (LinearLayout) getView().findViewById(R.id.endpointsList);
		reloadListView();
	}
	
	/**
	 * Before the view exists the list is only stored, and configureView draws it later.
	 */
	public void setEndPoints(ArrayList<EndPointItem> array) {
		currentItem = 0;
		this.array = array;
		
		if(listView!= null) {
			reloadListView();
		} 
	}
	
	/** 
	 * Recargamos el listview con una estructura nueva de datos
	 */
	private void reloadListView() {
		// Pegamos los datos en el list
		listView.removeAllViews();
		
		// Two invisible padding rows go at each end, so real item i is child i + 2; onScrollEnd
		// relies on that offset.
		listView.addView(getInvisibleItem(null, 0));
		listView.addView(getInvisibleItem(null, 0));
		
		for(int i=0; i<array.size(); i++) {
			listView.addView(getItem(array.get(i), i));
		}
		
		listView.addView(getInvisibleItem(null, 0));
		listView.addView(getInvisibleItem(null, 0));
	}
	
	/**
	 * Inflates the same layout as real rows so padding rows have the same height.
	 */
	private View getInvisibleItem(Object item, final int position) {
        View convertView;
        convertView = inflater.inflate(R.layout.astv_item_endpoint, null);
        convertView.setVisibility(View.INVISIBLE);
		
		return convertView;
	}
	
	/**
	 * The colour and tag come from currentItem when the row is built, and the tag lets
	 * resetLabelColor swap the highlight later without a rebuild.
	 */
	private View getItem(final EndPointItem videoEndPointItem, final int position) {
        View convertView;
        convertView = inflater.inflate(R.layout.astv_item_endpoint, null);
        
		TextView endpointName = (TextView) convertView.findViewById(R.id.endpointName);
		FontUtils.setCustomfont(getActivity().getApplicationContext(), endpointName, "Roboto-Regular");
		
		if(position == currentItem) {
			endpointName.setTag(TAG_SELECTED);
			endpointName.setTextColor(getResources().getColor(R.color.black));
		} else {
			endpointName.setTag(TAG_UNSELECTED);
			endpointName.setTextColor(getResources().getColor(R.color.astv_endpoints_gray));
		}
        
        endpointName.setText(videoEndPointItem.getName());
        
        convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Recolours at once, scrolls, reports to the listener and then rebuilds every row,
				// which colours them again from currentItem.
				resetLabelColor(v);
				selectItem(position);
				mOnEndPointActionListener.onEndPointSelected(currentItem);
				reloadListView();
			}
		});
		
		return convertView;
	}
	
	protected void selectItem(int itemSelected) {
		Log.d("LIST", "seleccionado: " + itemSelected);
		currentItem = itemSelected;
		scrollView.smoothScrollTo(itemSelected);
	}
	
	/**
	 * Cambiamos los colores del texto de los toggle screens al modo deseleccionado
	 * @param v
	 */
	private void resetLabelColor(View v) {
		// Only one label carries TAG_SELECTED at a time, because each swap retags the old label
		// before tagging the new one.
		TextView endpointName = (TextView) listView.findViewWithTag(TAG_SELECTED);
		if(endpointName != null) {
			endpointName.setTextColor(getResources().getColor(R.color.astv_endpoints_gray));
			endpointName.setTag(TAG_UNSELECTED);
		}
		
		if(v != null) {
			endpointName = (TextView) v.findViewById(R.id.endpointName);
			endpointName.setTag(TAG_SELECTED);
			endpointName.setTextColor(getResources().getColor(R.color.black));;
		}
	}
	
	@Override
	public void onScrollEnd(int pos) {
		currentItem = pos;
		// Adds 2 to skip the padding rows, so pos 0 maps to child 2; the listener is not notified
		// here, only by the accept button or a row tap.
		resetLabelColor(listView.getChildAt(pos + 2));
	}

	/**
	 * Each row's own click listener handles row taps, so nothing is done here.
	 */
	@Override
	public void onItemClicked(int position) {
		
	}
	

	/**
	 * Retorna el listener actual de las acciones del toggle screen
	 * @return onEndPointActionListener
	 */
	public onEndPointActionListener getmOnEndPointActionListener() {
		return mOnEndPointActionListener;
	}

	/**
	 * Asigna un listener a las acciones del toggle screen
	 * @param mOnEndPointActionListener
	 */
	public void setmOnEndPointActionListener(onEndPointActionListener mOnEndPointActionListener) {
		this.mOnEndPointActionListener = mOnEndPointActionListener;
	}

	/**
	 * Receives the chosen item index, or a cancel when the background is tapped.
	 */
	public interface onEndPointActionListener {
		public void onEndPointSelected(int position);
		public void onEndPointCancel();
	}
	
	/**
	 * Getter de los itmes
	 * @return currentItem
	 */
	public int getCurrentItem() {
		return currentItem;
	}
}
