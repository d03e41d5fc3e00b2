package es.braratra.sdosproject.videoplayer.ui

import android.net.Uri

/**
 * The web player of the video platform: the page of ExternalWebViewVideoActivity, asked with the
 * "ADUNIT" extra (the ad unit path of the player) as its ads parameter.
 */
class ExternalDailymotionWebViewVideoActivity : ExternalWebViewVideoActivity() {

    override fun pageUrl(url: String): String {
        val adUnit = intent.getStringExtra("ADUNIT")
        return if (adUnit.isNullOrEmpty()) url else Uri.parse(url).buildUpon().appendQueryParameter("ads_params", adUnit).build().toString()
    }
}
