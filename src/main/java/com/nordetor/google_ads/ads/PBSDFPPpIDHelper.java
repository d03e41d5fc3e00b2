/*
 * Produces a stable device identifier. getIdentifier returns a value cached in a static field,
 * then one stored in private shared preferences, and only when both are empty derives a new one by
 * hashing a raw device id with md5. The raw id comes from the Android ID, then the IMEI, then the
 * Wi-Fi MAC address. The stored value is the hex digest, so later calls and later process starts
 * return the same string without reading the device again.
 */
package com.nordetor.google_ads.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PBSDFPPpIDHelper {

	/**
	 * Process-wide cache; once set, getIdentifier neither reads preferences nor recomputes the
	 * value.
	 */
	private static String identifier;
	
			
	public static String getIdentifier(Context mContext) {

		if (identifier == null) {
            SharedPreferences sharedPrefs = mContext.getSharedPreferences(
                    PBSDFPDEFINES.SP_PREF_SPACE, Context.MODE_PRIVATE);
            identifier = sharedPrefs.getString(PBSDFPDEFINES.SP_PREF_UNIQUE_ID, null);
            if (identifier == null) {
                String uniqueID = getAndroidDeviceId(mContext);
                identifier = md5(uniqueID);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PBSDFPDEFINES.SP_PREF_UNIQUE_ID, identifier);
                // commit writes synchronously, so the value is persisted before the method
                // returns; its boolean result is not checked.
                editor.commit();
            }
        }
        Log.d("PBSDFPPpIDHelper", "Identifier: " + identifier);
        return identifier;
	}
	
    
    
    private static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
            	// Bytes below 0x10 give a single hex digit (0x0A appends "a", not "0a"), so the
            	// string is 16 to 32 characters long for the 16 MD5 bytes.
            	hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            String finalString = hexString.toString();

            // Hex digits are not zero-padded; when the result is not 32 characters long,
            // the identifier is taken from the doubled string after its first 32 characters.
            if (finalString.length() != 32) {
              // Example: a 30-character string doubles to 60 characters and keeps the last 28, so
              // the result is shorter than 32.
              finalString = (finalString + finalString).substring(32);
            }
            return finalString;
        } catch (NoSuchAlgorithmException e) {
            // Without an MD5 provider, the raw device id itself becomes the stored identifier.
            return s;
        }
	}

	// Prioritizing ANDROID_ID over the IMEI, falling back to the MAC address.
    private static String getAndroidDeviceId(Context mContext) {
    	
    	String uniqueID = getAndroidId(mContext);
        // A null Android ID, or one equal to this fixed value compared ignoring case, counts as
        // unusable and triggers the IMEI lookup.
        if (uniqueID == null || uniqueID.equalsIgnoreCase("9774d56d682e549c")) {
        	Log.v("PBSDFPPpIDHelper", "Error  Android ID: "+uniqueID);
            uniqueID = getIMEI(mContext);
            if (uniqueID == null){
            	// Reached only when both the Android ID and the IMEI are unusable.
            	uniqueID = getMacAddress(mContext);
            }
        }
        Log.v("PBSDFPPpIDHelper", "Calculating UniqueID: "+uniqueID);
        return uniqueID;
	}
	
    private static String getIMEI(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

	
    private static String getAndroidId(Context mContext) {
        return Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    private static String getMacAddress(Context mContext){
    	WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiManager.getConnectionInfo();
		return wInfo.getMacAddress();
    }

}
