/*
 * Opens the PDF viewer for a tapped list item by passing the item's id as the PDF_ID extra. The
 * list activity's pdfOpened flag is set after each launch, and no new viewer starts while it is
 * true.
 */
package app.listeners

import android.content.Intent

import es.braratra.obvotor.ui.list.PdfListActivity
import es.braratra.obvotor.ui.viewer.PdfViewerActivity

import pdf.resource.PdfResourceVO

class OpenPdfAction(val activity: PdfListActivity): (Any?) -> Unit {
  override fun invoke(it: Any?) {
    // Any argument that is not a PdfResourceVO makes this cast throw before the flag is checked.
    val pdfResourceVO = it as PdfResourceVO

    if (!activity.pdfOpened) {
      val pdfId = pdfResourceVO.id

      val intent = Intent(activity, PdfViewerActivity::class.java)
      intent.putExtra("PDF_ID", pdfId)


      activity.startActivity(intent)
      activity.pdfOpened = true

    }
  }
}
