/*
 * Derives two ad-targeting values from the device: an uppercase hex MD5 of a device identifier,
 * and a connection label. The identifier falls back from the secure Android ID to the telephony
 * device ID, then to the Wi-Fi MAC address, and finally to an empty string.
 */
package app.ads

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object AdDeviceInfo {

    fun getHashedDeviceId(context: Context): String {
        var deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceId == null) {
            val phonyTM = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = phonyTM.deviceId
            if (deviceId == null) {
                val wifiMan = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // The elvis keeps deviceId non-null, so the hashing below always has bytes to
                // digest, even when every source returned null.
                deviceId = wifiMan.connectionInfo.macAddress ?: ""
            }
        }
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val m = md5.digest(deviceId.toByteArray(Charsets.UTF_8))
            // Signum 1 reads the 16 digest bytes as a non-negative number, and toString(16) drops
            // leading zeros, so a digest whose first byte is 0x0A yields 31 hex digits rather than
            // 32.
            return BigInteger(1, m).toString(16).uppercase()
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "md5 error")
        }
        // Reached only when MD5 is unavailable, in which case callers get an empty string.
        return ""
    }

    fun getConnectionType(context: Context): String {
        val wifiMan = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is reported only when the radio is enabled and associated with a network. Every
        // other state is reported as "3G,SDK".
        val wifi = wifiMan.isWifiEnabled && wifiMan.connectionInfo?.supplicantState == SupplicantState.COMPLETED
        return if (wifi) {
            "WIFI,SDK"
        } else {
            "3G,SDK"
        }
    }
}
