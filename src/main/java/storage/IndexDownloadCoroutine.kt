/*
 * Suspends until a text index is fetched into a temporary file and read back as a list of lines. A
 * success listener and a failure listener each delete the file and resume the coroutine. The
 * success listener resumes with the lines, and the failure listener or any exception thrown during
 * setup resumes with Result.Failure(Unit). The calling coroutine stays suspended until one of them
 * resumes it.
 */
package storage

import android.net.Uri
import app.util2.Result
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IndexDownloadCoroutine2(val storageRoot: StorageBucketResolver) {

    suspend operator fun invoke(): Result<Unit, List<String>> =
        suspendCoroutine { continuation ->
            try {
                // A null config kind selects "portada/indice.txt", and any non-null kind selects
                // "pdf/indice.txt".
                val path = if(storageRoot.config.kind == null) "portada" else "pdf"
                val pdfIndexRef: r8.h_2 =
                    storageRoot.rootReference.a(
                        "$path/indice.txt"
                    )
                val localFile: File = File.createTempFile("pdf_info", ".txt")

                val fileDownloadTask = r8.b_2(pdfIndexRef, Uri.fromFile(localFile))
                // Schedule the download on the storage executor
                if (fileDownloadTask.g(2)) {
                    r8.y_2.b.execute(r8.l_2(fileDownloadTask))
                }
                val successListener = OnSuccessListener<r8.b_2.a_2> {
                    val items = mutableListOf<String>()
                    // Lines are read as UTF-8 in file order, so a three-line index gives three
                    // strings and an empty file gives an empty list. The file is deleted before
                    // the coroutine resumes.
                    localFile.forEachLine(Charsets.UTF_8) { items.add(it) }
                    localFile.delete()
                    continuation.resume(Result.Success(items))
                }
                Preconditions.checkNotNull(successListener)
                fileDownloadTask.b.a(null, null, successListener)
                val failureListener = OnFailureListener {
                    localFile.delete()
                    continuation.resume(Result.Failure(Unit))
                }
                Preconditions.checkNotNull(failureListener)
                fileDownloadTask.c.a(null, null, failureListener)
            } catch (exception: Exception) {
                // Covers setup failures such as createTempFile throwing, which happen before
                // either listener is registered.
                continuation.resume(Result.Failure(Unit))
            }
        }
}
