/*
 * Holds one row of the PDF list, inflated from pdf_list_item without attaching it to the parent,
 * together with the click callback that PdfListAdapter supplies.
 */
package app.pdf.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.eltavia.prisacom.`as`.R
import pdf.resource.PdfResourceVO

/**
 * Pdf item view holder
 */

@SuppressLint("InflateParams")
class PdfItemViewHolder(
    parent: ViewGroup,
    val listener: (PdfResourceVO) -> Unit,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pdf_list_item, parent, false)) {

    /**
     * The date view is looked up on first access and reused when the holder is bound again.
     */
    val labelDate by lazy { itemView.findViewById<TextView>(R.id.pdf_list_item__date) }

    companion object {
        const val TYPE_ITEM = 0
    }
}
