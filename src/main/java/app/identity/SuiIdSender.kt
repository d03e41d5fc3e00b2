/*
 * Sends an identity request and answers a codec check, with each method casting the shared `value`
 * field to a different type (`Tracker` in `sendSuiIdentity`, `RefreshConfig` in `b`).
 * `sendSuiIdentity` builds the URL from the tracker's config, then picks one of two branches on
 * the opt-out flag. The non-opted-out branch reads the account id and tracking JSON from the
 * "Settings" preferences. The chosen branch's result is serialized with Gson and handed to
 * `IdentityTransport.send`.
 */
package app.identity

import android.content.Context
import androidx.compose.runtime.d
import app.network5.NetworkRequest
import app.refresh.RefreshConfig
import app.util3.Defaults
import app.util3.IdentityTransport
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.b_2

/**
 * Sends the Account Identification (Sui ID) data, including instanceId, sessionId, and accountId
 */
class SuiIdSender(val value: Any) : MediaCodecUtil.e_2 {

    fun sendSuiIdentity() {
        // A `value` that is not a `Tracker` throws `ClassCastException` here, so one instance can
        // only serve whichever method matches what it holds.
        val tracker = value as Tracker
        val config = tracker.config
        val url = "${config.suiIdEndPoint}/id"

        // Only an explicit true takes this branch; a null or false optedOut falls through to the
        // branch that reads and stores the account id.
        val data = if (tracker.optedOut != null && tracker.optedOut == true) {
            val payload = b_2(0)
            NetworkRequest().apply {
                instanceId = tracker.instanceId
            }
            payload
        } else {
            val sharedPref =
                tracker.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            // A missing key and a stored null both end up as an empty string.
            var accountId = sharedPref.getString("sui_ac_id", "") ?: ""

            // On the first call an id is generated and stored with `apply()`, so later calls reuse
            // the same account id.
            if (accountId.isEmpty()) {
                accountId = Defaults.generateId()
                sharedPref.edit().putString("sui_ac_id", accountId).apply()
            }

            val sharedPreferences =
                tracker.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val trackingParamsJsonString = sharedPreferences.getString("suiId", null)

            // A malformed stored string gives null tracking params instead of an exception; only
            // `JsonSyntaxException` is caught.
            val trackingParams: TrackingParams? = try {
                Gson().e(TrackingParams::class.java, trackingParamsJsonString)
            } catch (e: JsonSyntaxException) {
                e.message
                null
            }
            trackingParams.toString()
            val payload = b_2(0)
            NetworkRequest().apply {
                instanceId = tracker.instanceId
                sessionId = tracker.lastSessionId
                this.accountId = accountId
                trackingData = trackingParams
                headers = tracker.headers
            }
            payload
        }
        IdentityTransport.send(
            url, Gson().toJson(data), true, d()
        )
    }

    override
    /**
     * Returns 1 when `c1.c(config)` is true, 0 when false, and -1 when it throws
     * `DecoderQueryException`.
     */
    fun b(o: Any): Int {
        val config = value as RefreshConfig
        val c1 = o as com.google.android.exoplayer2.mediacodec.c
        try {
            return if (c1.c(config)){
                1}
            else 0
        }
        catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return -1

    }
}
