/*
 * Shows PDF resources by date with one PdfItemViewHolder per entry and reports clicks through the
 * given OpenPdfAction.
 */
package app.pdf.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.OpenPdfAction
import pdf.resource.PdfResourceVO

/**
 * Pdf list adapter
 */
class PdfListAdapter(
    onItemClick: OpenPdfAction) : RecyclerView.Adapter<PdfItemViewHolder>() {

    /**
     * The assignment compiles only because OpenPdfAction can be used as a (PdfResourceVO) -> Unit,
     * which every holder receives.
     */
    val onItemClick: (PdfResourceVO) -> Unit = onItemClick

    // * 함수 getItemCount / 아이템 갯수 리턴 한다
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so a position must stay below
     * items.size.
     */
    var items: List<PdfResourceVO> = emptyList()

    // * 함수 onBindViewHolder / PdfItemViewHolder에 아이템을 출력한다.
    override fun onBindViewHolder(holder: PdfItemViewHolder, position: Int) {
        items[position].also { item ->
            holder.labelDate.text = item.date
            // The listener is set again on every bind, so a recycled row always reports the item
            // now at its position.
            holder.itemView.setOnClickListener { holder.listener(item) }
        }
    }

    // * 함수 onCreateViewHolder / PdfItemViewHolder을 생성한다.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfItemViewHolder {
        return PdfItemViewHolder(parent, onItemClick)
    }
}
