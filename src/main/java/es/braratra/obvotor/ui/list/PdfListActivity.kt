/*
 * Shows the printed edition's issues in a list. onCreate injects the presenter factory, ties the
 * adapter to the presenter's items and the error view to its error flag, then asks for the issues.
 * Each new list replaces the adapter's items and redraws every row.
 */
package es.braratra.obvotor.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.OpenPdfAction
import app.obvotor.di.ObvoTorComponentHolder
import app.pdf.list.PdfListAdapter
import es.eltavia.prisacom.`as`.R
import model.holder.SourceWrapper

/**
 * The printed edition's list of issues, opened by the cover's navigator. pdfOpened keeps repeated
 * clicks on an issue from opening a second viewer.
 */
class PdfListActivity : AppCompatActivity() {
    var pdfOpened = false

    lateinit var presenterFactory: PdfListPresenter.PdfListPresenterFactory
    lateinit var sourceWrapper: SourceWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ObvoTorComponentHolder).subcomponent.injectPdfList(this)
        setContentView(R.layout.activity_pdf_list)
        val adapter = PdfListAdapter(OpenPdfAction(this))
        findViewById<RecyclerView>(R.id.pdf_list__list).apply {
            layoutManager = LinearLayoutManager(this@PdfListActivity)
            this.adapter = adapter
        }
        val presenter = ViewModelProvider(this, presenterFactory)[PdfListPresenter::class.java]
        presenter.items.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        presenter.error.observe(this) {
            findViewById<View>(R.id.pdf_list__error).visibility = if (it) View.VISIBLE else View.GONE
        }
        // This runs on every onCreate, so a rotation loads the issues again into the same
        // surviving presenter.
        presenter.loadIssues()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground resets the flag, so an issue can be opened again after
        // leaving the viewer.
        pdfOpened = false
    }
}
