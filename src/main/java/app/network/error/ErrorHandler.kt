/*
 * Defines error callbacks for NetworkException. Implementers supply onError, and reportError
 * forwards to it with CmsRenderViewModel.ERROR as the view model.
 */
package app.network.error

import com.soltanor.core.data.network.commons.error.NetworkException

interface ErrorHandler {
    fun onError(error: NetworkException, resourceErrorCodes: Map<String, String?>, cmsRenderViewModel: CmsRenderViewModel)

    fun reportError(error: NetworkException, resourceErrorCodes: Map<String, String?>) {
        onError(error, resourceErrorCodes, CmsRenderViewModel.ERROR)
    }
}
