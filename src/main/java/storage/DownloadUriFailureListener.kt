/*
 * Resumes the waiting coroutine with Result.Failure(Unit) and discards the exception.
 */
package storage

import android.net.Uri
import app.util2.Result
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DownloadUriFailureListener2(private val continuation: Continuation<Result<Unit, Uri>>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        // A continuation may be resumed only once, so this listener and the success one must not
        // both fire for the same wait.
        continuation.resume(Result.Failure(Unit))
    }
}
