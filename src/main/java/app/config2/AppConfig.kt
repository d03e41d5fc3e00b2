/*
 * Holds fixed measurement settings plus a mutable agent reference and readiness flag, and lets the
 * class travel through a Parcel. Reading a parcel builds a fresh instance, so configStore and
 * isReady always arrive as null and false, whatever the sender held.
 */
package app.config2

import android.os.Parcel
import android.os.Parcelable
import tracking.MeasurementAgent

/** Audience measurement settings; only a marker value is written to a parcel. */
class AppConfig : Parcelable {

    val appId = "YOUR_MEDIA_ID"
    val configUrl = "https://ES-config.sensic.net/s2s-android.json"
    val sourceName = "NewsAndroid"
    val defaultSection = "default"
    val homeSection = "homepage"
    val homeTag = "actualidad:portada"
    val slotOne = "c1"
    val slotTwo = "c2"
    var configStore: MeasurementAgent? = null
    var isReady = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            // The marker is read and discarded, which keeps the read position in step with
            // writeToParcel.
            parcel.readInt()
            return AppConfig()
        }

        override fun newArray(size: Int) = arrayOfNulls<AppConfig>(size)
    }
}
