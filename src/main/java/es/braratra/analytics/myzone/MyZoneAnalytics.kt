/*
 * Carries the My Zone section path, interest and alert state, and session objects, parcels them
 * for passing between Android components, and builds a colon-separated analytics path from them.
 * writeToParcel and createFromParcel share one order by position: fourteen strings, then a 0/1
 * flag before the optional TrackingSession, then sessionData as a generic value.
 * buildAnalyticsPath reads only the path fields and action, and picks how many segments follow
 * section:subSection.
 */
package es.braratra.analytics.myzone

import android.os.Parcel
import android.os.Parcelable
import app.share.KeyValueStore
import app.tracking.TrackingSession

/**
 * Class with the info necessary for analytics on myzone.
 */
data class MyZoneAnalytics(
    val section: String,
    val subSection: String?,
    val subSubSection: String?,
    val typeInterest: String?,
    val nordetorInterest: String?,
    val event: String?,
    val action : String?,
    val navigation : String,
    val lastPageVisited : String,
    val searchTerm : String,
    val accionLlegada : String,
    val allInterest : String,
    val showedInterest : String,
    var activeAlerts : String,
    val analytics: TrackingSession?,
    val sessionData : KeyValueStore?
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString, copy and the parcel;
     * unparceling recomputes it, and a reassigned value does not survive. Example: section
     * "mizona", typeInterest "serie", nordetorInterest "7" gives "mizona:serie:7"; a null or empty
     * nordetorInterest gives "".
     */
    var analyticsKey : String = if (nordetorInterest != null && nordetorInterest.isNotEmpty())
        "$section:$typeInterest:$nordetorInterest" else ""

    /**
     * These are copied from the constructor values at creation, and since allInterest and
     * showedInterest are val, each snapshot always equals its source.
     */
    val allInterestSnapshot = allInterest
    val showedInterestSnapshot = showedInterest

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value is written by position, and createFromParcel reads them back in the same order;
     * activeAlerts is mutable and goes out with its current value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(section)
        out.writeString (subSection)
        out.writeString (subSubSection)
        out.writeString (typeInterest)
        out.writeString (nordetorInterest)
        out.writeString (event)
        out.writeString (action)
        out.writeString (navigation)
        out.writeString (lastPageVisited)
        out.writeString (searchTerm)
        out.writeString (accionLlegada)
        out.writeString (allInterest)
        out.writeString (showedInterest)
        out.writeString (activeAlerts)
        // The 0 or 1 flag tells the reader whether to call TrackingSession.CREATOR for a nested
        // session.
        if(analytics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analytics.writeToParcel(out, flags)
        }
        // writeValue also records a null, and the reader restores the value with readValue and a
        // cast to KeyValueStore.
        out.writeValue(sessionData)
    }

    companion object {
        /**
         * These action values mark interest toggles and interest removal, which buildAnalyticsPath
         * handles apart from other actions.
         */
        private const val NORDETOR_INTEREST_ON = "nordetor.interesON"
        private const val NORDETOR_INTEREST_OFF = "nordetor.interesOFF"
        private const val NORDETOR_DELETE_INTEREST = "nordetor.eliminarinteres"

        @JvmField
        val CREATOR: Parcelable.Creator<MyZoneAnalytics> =
            object : Parcelable.Creator<MyZoneAnalytics> {
                @Suppress("unused")
                override fun createFromParcel(parcel: Parcel): MyZoneAnalytics {
                    // Kotlin evaluates these arguments left to right, which keeps the reads in
                    // writeToParcel's order.
                    return MyZoneAnalytics(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) {
                            // A flag of 0 means no TrackingSession was written, so nothing more is
                            // read for it.
                            null
                        } else TrackingSession.CREATOR.createFromParcel(parcel),
                        parcel.readValue(MyZoneAnalytics::class.java.classLoader) as KeyValueStore?
                    )
                }

                override fun newArray(size: Int): Array<MyZoneAnalytics?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Starts from section and subSection, then adds segments by case: interest actions may add
     * typeInterest, and other actions add subSubSection, plus nordetorInterest when both are
     * non-empty. A null subSection is appended as the text null.
     */
    fun buildAnalyticsPath(): String {
        val isNordetorAction = action == NORDETOR_INTEREST_ON || action == NORDETOR_INTEREST_OFF || action == NORDETOR_DELETE_INTEREST
        val pathBuilder = StringBuilder()
        with(pathBuilder) {
            append(section)
            append(":")
            append(subSection)
            val hasTypeanalytics = !(nordetorInterest == null || nordetorInterest.isEmpty())
            val hasTypeInterest = !(typeInterest == null || typeInterest.isEmpty())
            val hasSubInterest = !(subSubSection == null || subSubSection.isEmpty())
            val hasDoubleInterest = hasSubInterest && hasTypeanalytics
            // Interest actions ignore subSubSection and nordetorInterest: "mizona", "series",
            // typeInterest "serie" gives "mizona:series:serie", but subSection "buscar" gives
            // "mizona:buscar".
            return if (isNordetorAction) {
                if (subSection != "buscar" && hasTypeInterest) {
                    append(":")
                    append(typeInterest).toString()
                } else {
                    toString()
                }
            } else if (hasDoubleInterest) {
                append(":")
                append(subSubSection)
                append(":")
                append(nordetorInterest).toString()
            } else if (hasSubInterest) {
                append(":")
                append(subSubSection).toString()
            } else {
                toString()
            }
        }
    }
}
