package es.braratra.obvotor.ui.list

import androidx.appcompat.app.AppCompatActivity

/**
 * The printed edition's list of issues, opened by the cover's navigator. pdfOpened keeps repeated
 * clicks on an issue from opening a second viewer.
 */
class PdfListActivity : AppCompatActivity() {
    var pdfOpened = false
}
