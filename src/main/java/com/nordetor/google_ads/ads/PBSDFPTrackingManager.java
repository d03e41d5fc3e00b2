/*
 * Requests location updates from the network and GPS providers and relays each fix to subscribed
 * listeners, keeping the latest fix from either provider for getLocation. init subscribes to
 * network updates when that provider is enabled, and to GPS whenever either provider is enabled.
 * It then pushes any last known fixes and reports the GPS state through gpsActivate or
 * gpsDesactivate. Afterwards, the GPS listener's status callback turns network updates off when
 * GPS becomes available and back on when it is out of service or temporarily unavailable.
 * Listeners must subscribe before init to get the initial fixes and GPS state; stop, also run when
 * the last listener unsubscribes, removes both provider listeners.
 */
package com.nordetor.google_ads.ads;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Tracking manager to obtain the location from both the NetWork and the GPS providers.
 * NetWork updates are dropped while the GPS is available and requested again when it is not.
 *
 */
public class PBSDFPTrackingManager
{
	
	/**
	 * Interface for the listeners of the location updates from the providers
	 */
	public interface PBSDFPTrackingManagerListener {
		/**
		 * Called for each network fix, and in init with the last known fix when the network
		 * provider is enabled.
		 */
		void setNetworkPosition(Location location);
		void setGPSPosition(Location location);
		/**
		 * Called once per init when GPS is enabled; gpsDesactivate is called instead when it is
		 * not.
		 */
		void gpsActivate();
		void gpsDesactivate();
	}

	/**
	 * Set by init even when no provider is enabled and nothing is requested; cleared by stop.
	 */
	protected boolean isActive = false;
	/**
	 * Replaced or set to null by the GPS status callback, so stop removes whichever network
	 * listener is current.
	 */
	protected TrackingNetWorkManagerLocationListener locationListenerNetwork;
	protected TrackingGPSManagerLocationListener locationListenerGPS;
	
	
	/**
	 * Zero milliseconds means updates are limited only by the 10 meter distance threshold below.
	 */
	private static final long MIN_TIME_BW_UPDATES = 0;
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
	
	private static final String TAG = "TrackingManager";


	private static final int MAX_TIME_ACTIVE = 15;
	
	
	private Timer timer;
	
	/**
	 * Holds the last fix from either provider, so a network fix can overwrite a more recent GPS
	 * fix and vice versa.
	 */
	private Location location;
	
	protected final ArrayList<PBSDFPTrackingManagerListener> listeners;

	protected final Context appContext;
	protected final LocationManager lm;
	protected final boolean error = false;

	/**
	 * Constructor
	 */
	public PBSDFPTrackingManager(Context ctx)
	{
		appContext = ctx;
		listeners = new ArrayList<PBSDFPTrackingManagerListener>();
		lm = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Init the tracking manager
	 */
	public void init() {
		
		isActive = true;
		
		Boolean gps_enabled =lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		Boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
				
                
		// With neither provider enabled, nothing is requested and listeners get no GPS state
		// callback.
		if (gps_enabled || network_enabled) {
		
			
			String strLocationProvider;
			Criteria criteria = new Criteria();
			criteria.setPowerRequirement(Criteria.POWER_HIGH); // Chose your desired power consumption level.
			criteria.setSpeedRequired(true);
			criteria.setBearingRequired(true);
			
			// Choose provider.
			if (network_enabled){
				criteria.setAccuracy(Criteria.ACCURACY_FINE);

				locationListenerNetwork = new TrackingNetWorkManagerLocationListener();
				lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 
						MIN_TIME_BW_UPDATES, 
						MIN_DISTANCE_CHANGE_FOR_UPDATES, 
						locationListenerNetwork);
				
				// getBestProvider with enabledOnly true picks among enabled providers, so this
				// last known fix may come from a provider other than the network.
				strLocationProvider = lm.getBestProvider(criteria, true);

				Location networkLocation = lm
						.getLastKnownLocation(strLocationProvider);
				
				if (networkLocation!=null){
					setNetWorkLocationToListeners(networkLocation);
				}
			} 
			
			// GPS updates are always requested
			locationListenerGPS = new TrackingGPSManagerLocationListener();
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 
									  MIN_TIME_BW_UPDATES, 
									  MIN_DISTANCE_CHANGE_FOR_UPDATES, 
									  locationListenerGPS);
			
			if(gps_enabled){
				// The same Criteria object is reused, so this replaces the fine accuracy set in
				// the network branch.
				criteria.setAccuracy(Criteria.ACCURACY_COARSE);

				strLocationProvider = lm.getBestProvider(criteria, true);

				Location gpsLocation = lm.getLastKnownLocation(strLocationProvider);
				
				if (gpsLocation!=null){
					setGPSLocationToListeners(gpsLocation);
				}
				
				// Only listeners subscribed before init are notified.
				for(PBSDFPTrackingManagerListener listener : listeners){
					listener.gpsActivate();
				}
			}else{
				for(PBSDFPTrackingManagerListener listener : listeners){
					listener.gpsDesactivate();
				}
			}
				

		}

	}

	public void initGPS() {
	
	}
	
	
	/**
	 * Send the position to the listeners from a NetWork update
	 * @param location Location with the new data
	 */
	private void setNetWorkLocationToListeners(Location location){
		this.location = location;
		for(PBSDFPTrackingManagerListener listener : listeners){
			listener.setNetworkPosition(location);
		}
	}
	
	/**
	 * Send the position to the listeners from a GPS update
	 * @param location Location with the new data
	 */
	private void setGPSLocationToListeners(Location location){
		this.location = location;
		for(PBSDFPTrackingManagerListener listener : listeners){
			listener.setGPSPosition(location);
		}
	}
	
	public Location getLocation() {
		return location;
	}
	
	
	/**
	 * Stop locating with the different providers
	 */
	public void stop() {
		if (lm!=null && locationListenerNetwork!=null){
			lm.removeUpdates(locationListenerNetwork);
		}
		// Safe to call before init or twice, since each removal checks for a registered listener.
		if (lm!=null && locationListenerGPS!=null){
			lm.removeUpdates(locationListenerGPS);
		}
		isActive = false;
	}
	
	/**
	 * Subscribe to the updates that will be fired with new data
	 * @param listener The listener to get the updates
	 */
	public void subscribe(PBSDFPTrackingManagerListener listener) {
		// Duplicates are ignored, so each listener gets every update once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}			
	}
	
	/**
	 * Unsubscribe to the updates
	 * @param listener The listener that was getting the updates
	 */
	public void unsubscribe(PBSDFPTrackingManagerListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
			
			// Removing the last listener stops all location updates; a later subscriber needs init
			// to be called again.
			if (listeners.size() == 0) {
				stop();
			}
		}

	}
	

	public boolean isActive() {
		return isActive;
	}

	class TrackingNetWorkManagerLocationListener implements LocationListener {

			
			public void onLocationChanged(Location location) {
				Log.d(TAG, "LocationChanged " + "NetworkProvider" +"-- " + "Lat: " + location.getLatitude()
	                    + " Long: " + location.getLongitude()
	                    + " Alt: " + location.getAltitude());
				
				// Called on the thread the location manager delivers updates on, which iterates
				// the shared listener list.
				setNetWorkLocationToListeners(location);
			}

			public void onProviderDisabled(String provider) {
				Log.d(TAG, "onProviderDisabled " + "NetworkProvider" + ": " + provider);
			}


			public void onProviderEnabled(String provider) {
				Log.d(TAG, "onProviderDisabled " + "NetworkProvider" + ": " + provider);
			}


			public void onStatusChanged(String provider, int status, Bundle extras) {
				Log.d(TAG, "onStatusChanged " + "NetworkProvider" + ": " + provider +
							" Status: "+status);
			}

	}
	
	class TrackingGPSManagerLocationListener implements LocationListener {
		
		public void onLocationChanged(Location location) {
			Log.d(TAG, "LocationChanged " + "GPSProvider" +"-- " + "Lat: " + location.getLatitude()
                    + " Long: " + location.getLongitude()
                    + " Alt: " + location.getAltitude());
			// Updates the shared location field even when a network fix arrived more recently.
			setGPSLocationToListeners(location);
		}

		public void onProviderDisabled(String provider) {
			Log.d(TAG, "onProviderDisabled " + "GPSProvider" + ": " + provider);
			
		}


		public void onProviderEnabled(String provider) {
			Log.d(TAG, "onProviderDisabled " + "GPSProvider" + ": " + provider);
			
		}


		public void onStatusChanged(String provider, int status, Bundle extras) {
			Log.d(TAG, "onStatusChanged " + "GPSProvider" + ": " + provider +
						" Status: "+status);

			// Only status changes for the provider named "gps" switch network updates.
			if(provider.equalsIgnoreCase("gps")){
				// Network updates are dropped while GPS reports available; clearing the field lets
				// a later outage register them again, and stop then skips them.
				if(status==LocationProvider.AVAILABLE  && locationListenerNetwork!=null){
					lm.removeUpdates(locationListenerNetwork);
					locationListenerNetwork = null;
				}
				if( status==LocationProvider.OUT_OF_SERVICE  || status==LocationProvider.TEMPORARILY_UNAVAILABLE){
					// Any existing network listener is removed first, so repeated outage reports
					// leave only one registered.
					if (locationListenerNetwork != null) {
						lm.removeUpdates(locationListenerNetwork);
					}
					locationListenerNetwork = new TrackingNetWorkManagerLocationListener();
					lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 
							MIN_TIME_BW_UPDATES, 
							MIN_DISTANCE_CHANGE_FOR_UPDATES, 
							locationListenerNetwork);
				}
		
			}
			
		}

	}
	
}
