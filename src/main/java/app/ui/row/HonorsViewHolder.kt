package app.ui.row

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.HonorsRowBinding
import es.eltavia.prisacom.`as`.R

/**
 * The dataSheet honors view item holder.
 *
 * @param parent the parent from witch the holder view should be added.
 */
class HonorsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_data_sheet_honors, parent, false)
) {
    /**
     * Binds to the row inflated above without attaching it, because RecyclerView adds the row to
     * the parent itself.
     */
    val binding = HonorsRowBinding.bind(itemView)
}
