/*
 * Bridges the bid SDK's callback interface to two lambdas: a failure passes on no error details,
 * and a success passes the bid response through unchanged.
 */
package app.ads2

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class DtbBidCallback(
    val onFailureCallback: () -> Unit,
    val onSuccessCallback: (DTBAdResponse) -> Unit,
) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        onFailureCallback()
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        onSuccessCallback(dtbAdResponse)
    }
}
