/*
 * Completes the waiting coroutine with the delivered download Uri, wrapped in Result.Success.
 */
package storage

import android.net.Uri
import app.util2.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DownloadUriSuccessListener2(private val continuation: Continuation<Result<Unit, Uri>>) : (Uri) -> Unit {
    override fun invoke(downloadUrl: Uri) {
        continuation.resume(Result.Success(downloadUrl))
    }
}
