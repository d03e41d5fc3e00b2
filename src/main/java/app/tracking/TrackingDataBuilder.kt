/*
 * Builds the ordered parameter map sent with tracking records. It draws on Didomi consent state,
 * lists kept in the session store, the advertising id and the Airship channel. The consent label
 * is written into the session store under DIDOMI_CONSENT by successive steps, each of which can
 * overwrite the previous one. It is read back at the end, so the last step that wrote it decides
 * the value. The Didomi reads in try blocks either store no-gdpr or leave the stored label when
 * the SDK isn't ready.
 */
package app.tracking

import androidx.compose.runtime.e_2
import app.alerts.ui.ListUtils
import app.share.KeyValueStore
import com.urbanairship.UAirship
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import logging.Logger

object TrackingDataBuilder {

    /**
     * These lists are shared by every user of this singleton for the life of the process.
     */
    val pendingReports = mutableListOf<String>()
    val pendingEvents = mutableListOf<String>()

    /**
     * Side effect: writes DIDOMI_CONSENT into sessionData, then reads it back for the
     * "nordetor.consentsdidomi" value.
     */
    fun buildTrackingParams(
        sessionData: KeyValueStore
    ): LinkedHashMap<String, String> {

        var didomi = "no-gdpr"
        try {
            Logger.d("Didomi: is partial ${Didomi.getInstance().isUserStatusPartial}")
            Logger.d("Didomi: is partial ${Didomi.getInstance().isUserConsentStatusPartial}")

            // If the disabled count equals the required count the label is all-denied, else if the
            // enabled count does it is all-accepted, else custom. Example: 5 required with 5
            // disabled gives all-denied; 5 required, 3 enabled and 2 disabled gives custom. With 0
            // required and 0 disabled, the first test already matches.
            val rPur: Int = Didomi.getInstance().requiredPurposes.size
            val dPur: Int = Didomi.getInstance().userStatus.purposes.consent.disabled.size
            val pPur: Int = Didomi.getInstance().userStatus.purposes.consent.enabled.size

            if (rPur == dPur) {
                // Denégalo todo
                sessionData.put(value = "all-denied", key = "DIDOMI_CONSENT")
            } else if (rPur == pPur) {
                // Accedo a todo
                sessionData.put(value = "all-accepted", key = "DIDOMI_CONSENT")
            } else {
                sessionData.put(value = "custom", key = "DIDOMI_CONSENT")
            }


        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
            sessionData.put(value = "no-gdpr", key = "DIDOMI_CONSENT")
        }

        // Store values are cast to nullable string lists. A null list leaves the joined text null,
        // which becomes "" in the result.
        val mmmPagesTracked = e_2.a(sessionData, "PAGES_TRACKED") as List<String>?
        val mmmInterests = e_2.a(sessionData, "SESSION_INTERESTS") as List<String>?
        val interests = mmmInterests?.joinToString(",")
        val my_zone = e_2.a(sessionData, "SHOWED_MY_ZONE") as List<String>?
        val showed_my_zone = my_zone?.joinToString(",")
        // The same classification runs again and overwrites the label; when the SDK isn't ready it
        // also logs a message.
        try {
            val rPur: Int = Didomi.getInstance().requiredPurposes.size
            val dPur: Int = Didomi.getInstance().userStatus.purposes.consent.disabled.size
            val pPur: Int = Didomi.getInstance().userStatus.purposes.consent.enabled.size

            if (rPur == dPur) {
                // Denégalo todo
                sessionData.put(value = "all-denied", key = "DIDOMI_CONSENT")
            } else if (rPur == pPur) {
                // Accedo a todo
                sessionData.put(value = "all-accepted", key = "DIDOMI_CONSENT")
            } else {
                sessionData.put(value = "custom", key = "DIDOMI_CONSENT")
            }


        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
            sessionData.put(value = "no-gdpr", key = "DIDOMI_CONSENT")
            Logger.d("Didomi no inicializado")
        }

        var isBlockEnabled: Boolean? = null
        // isBlockEnabled becomes true when any vendor has consent and false when none does, but
        // only if the callback has run before vendorConsent is computed; otherwise it stays null.
        Didomi.getInstance()
            .onReady {
                isBlockEnabled = Didomi.getInstance().userStatus.vendors.consent.enabled.isNotEmpty()
            }
        try {
            // Partial consent replaces whatever label was stored with no-gdpr; if Didomi isn't
            // ready, the stored label is kept.
            if (Didomi.getInstance().isUserConsentStatusPartial) {
                sessionData.put(value = "no-gdpr", key = "DIDOMI_CONSENT")
            }
        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
            Logger.d("Didomi no inicializado")
        }

        val inputsScript = isBlockEnabled

        // Maps the flag to "1" or "0", or to vacio while it is still null.
        val vendorConsent: String = when (inputsScript) {
            false -> "0"
            true -> "1"
            else -> "vacio"
        }
        try {
            if (Didomi.getInstance().isUserConsentStatusPartial) {
                sessionData.put(value = "no-gdpr", key = "DIDOMI_CONSENT")
            }

        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
            Logger.d("Didomi no inicializado")
        }

        // Reads back the label the steps above stored, defaulting to no-gdpr if the store returns
        // null.
        didomi = sessionData.getString("DIDOMI_CONSENT") ?: "no-gdpr"
        // Uses not-set when the store holds no Google ads id.
        val advertisingId = sessionData.getGoogleAdsId() ?: "not-set"

        // linkedMapOf keeps keys in this insertion order. "nordetor.paginanterior" is item 1 of
        // PAGES_TRACKED, and an empty string when that list is null.
        return linkedMapOf(
            "nordetor.canal" to "aplicacion_android",
            "nordetor.organizacion" to "mediagroup",
            "nordetor.dominio" to "sportsnews.example",
            "nordetor.paisdelmedio" to "españa",
            "nordetor.unidaddenegocio" to "noticias",
            "nordetor.nombreapp" to "sportsnews",
            "nordetor.producto" to "sportsnews",
            "nordetor.tematica" to "deportes",
            "nordetor.version" to "11.9.0",
            "nordetor.comscoregdpr" to vendorConsent,
            "nordetor.tusintereses" to interests.orEmpty(),
            "nordetor.mostradosmizona" to showed_my_zone.orEmpty(),
            "nordetor.paginanterior" to mmmPagesTracked?.let { ListUtils.getItem(it, 1) as String? }.orEmpty(),
            "nordetor.alertasactivas" to UAirship.shared().channel.tags.joinToString(","),
            "nordetor.dcairship" to AirshipIds.airshipChannelId.value,
            "nordetor.gaid" to advertisingId,
            "nordetor.consentsdidomi" to didomi
        )
    }
}
