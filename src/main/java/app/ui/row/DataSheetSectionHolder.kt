/*
 * Holds a data-sheet section-title row whose layout root is itself the text view, so the binding
 * wraps only that root.
 */
package app.ui.row

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DataSheetSectionBinding
import es.eltavia.prisacom.`as`.R

class DataSheetSectionHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
	LayoutInflater.from(parent.context).inflate(R.layout.row_data_sheet_section, parent, false)
		?: throw NullPointerException("rootView")
) {
	/**
	 * The cast throws if that root is not a TextView.
	 */
	val binding: DataSheetSectionBinding = DataSheetSectionBinding(itemView as TextView)
}
