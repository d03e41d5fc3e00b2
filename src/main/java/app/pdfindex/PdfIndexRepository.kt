package app.pdfindex

import app.util2.Result
import pdf.resource.PdfResourceVO
import storage.IndexDownloadCoroutine2
import storage.StorageBucketResolver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The printed edition's issues, read from the index file in the storage bucket: one issue id a
 * line, named by its date (yyyyMMdd), shown as dd/MM/yyyy. Blank lines are skipped.
 */
class PdfIndexRepository(private val bucketResolver: StorageBucketResolver) {

    suspend fun getPdfList(): Result<Unit, List<PdfResourceVO>> =
        when (val index = IndexDownloadCoroutine2(bucketResolver)()) {
            is Result.Failure -> index
            is Result.Success -> Result.Success(index.value.map { it.trim() }.filter { it.isNotEmpty() }
                .map { PdfResourceVO(it, showDate(it)) })
        }

    private fun showDate(id: String): String = try {
        SimpleDateFormat("dd/MM/yyyy", Locale.US).format(SimpleDateFormat("yyyyMMdd", Locale.US).parse(id)!!)
    } catch (e: ParseException) {
        id
    }
}
