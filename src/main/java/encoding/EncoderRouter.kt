package encoding

import app.network.error.CmsRenderViewModel
import com.soltanor.core.data.network.commons.error.NetworkException
import timber.log.Timber

/**
 * The error tracker each results-backend data source reports its failed requests to: logs the
 * error with what the request and its answer held.
 */
class EncoderRouter : ErrorTracker {

    override fun onError(
        error: NetworkException,
        resourceErrorCodes: Map<String, String?>,
        cmsRenderViewModel: CmsRenderViewModel
    ) {
        Timber.e(error, "%s %s", cmsRenderViewModel, resourceErrorCodes)
    }
}
