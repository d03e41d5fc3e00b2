/*
 * Decides whether the installed app version is acceptable, compared with the version numbers in
 * the remote VersionSettings. The first getInstance call reads the app's versionCode from the
 * PackageManager and the settings' version number into static fields. isVersionOK and
 * isNeededToUpdate then compare these against the ask-update and force-update thresholds.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import es.eltavia.prisacom.as.dao.model.general.VersionSettings;

public class VersionDAO {
	
	//Singleton
	private static VersionDAO sInstance;
	private Context appContext;
	private VersionSettings versionSettings;

	private static int appVersion;
	private static int xmlVersion;
	
	/**
	 * Later calls return the existing instance and ignore their arguments; if the first call had
	 * null settings, xmlVersion stays 0 and isVersionOK returns true.
	 */
	public static VersionDAO getInstance(Context ctx, VersionSettings versionSettings) {
		if (sInstance == null) {
			sInstance = new VersionDAO();
			sInstance.appContext = ctx;
			sInstance.versionSettings = versionSettings;
			
			if (versionSettings != null) {
				xmlVersion =  versionSettings.getVersionNumber();
			}
			
			try {
				PackageInfo pInfo;
				pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
				appVersion = pInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
				
				// With no package info, the app version is treated as equal to the settings
				// version, which makes isVersionOK return true.
				appVersion = xmlVersion; 
			}
		}
		
		return sInstance;
	}

	public boolean isVersionOK() {
		boolean isOK = true;
		
		if (versionSettings == null) return true;
		
		// Example: app 10, settings 12, ask 8, force 9 gives max 9 and 10 > 9, so OK; app 9 is not
		// above 9, so not OK; an app at or above 12 is always OK.
		if (appVersion < xmlVersion) {
			if (appVersion > Math.max(versionSettings.getMinVersionAskUpdate(), versionSettings.getMinVersionForceUpdate())) {
				isOK = true;
			} else {
				isOK = false;
			}
		}
		
		return isOK;
	}
	
	public boolean isNeededToUpdate() {
		// True when the app version is at or below the force threshold, so with force 9, apps 9
		// and 8 return true and app 10 returns false.
		return appVersion <= versionSettings.getMinVersionForceUpdate();
	}
}
