/*
 * Shows an ordered list of interest rows that can be reordered, configured or removed, and reports
 * each action as a ModifyEvent through callback. setItems replaces the whole list, moveItem shifts
 * one row during a drag, and keys reads the resulting order back. Each created row gets a
 * DragTouchListener on its handle, so a press there starts a drag. Binding the first row also
 * schedules a ShowcaseStarter one second later, using values read from the session store.
 */
package myzone.modify.config

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.myzone.ModifyConfigItemBinding
import app.share.KeyValueStore
import app.tracking.TrackingSession
import es.braratra.myzone.ui.models.ModifyConfigVO
import showcase.ShowcaseNavigator

class ModifyConfigAdapter(
    val callback: (ModifyEvent) -> Unit,
    private val showcase: ShowcaseNavigator,
    private val sessionData: KeyValueStore,
    private val analytics: TrackingSession,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows; every position given to the other methods indexes into
     * it.
     */
    private val items = ArrayList<ModifyConfigVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModifyConfigItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                ModifyConfigViewHolder(binding, sessionData, analytics).also { holder ->
                    binding.imgDrag.setOnTouchListener(DragTouchListener(this, holder))
                }
            }
    }

    override fun getItemCount(): Int = items.size

    /** Shows the given interests in their order. */
    fun setItems(list: List<ModifyConfigVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** A drag's step: the row at [from] moves to [to]. */
    fun moveItem(from: Int, to: Int) {
        // Example: with [A,B,C], moveItem(0,2) removes A to leave [B,C], then inserts it at index
        // 2 to give [B,C,A]. Both indices must be in range, or removeAt or add throws.
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    /** The interests' keys in the order shown. */
    fun keys(): List<String> = items.map { it.key }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ModifyConfigViewHolder)

        val item = items[position]

        val binding = viewHolder.binding
        binding.run {
            itemTitle.text = item.title
            // Numbers are one-based, so position 0 shows 1.
            itemPosition.text = (position + 1).toString()
            // Both listeners capture this bind's item, so a rebind replaces them with the current
            // row's item.
            advancedOptions.setOnClickListener {
                callback(ModifyEvent.ItemConfigClick(item.key, item.type, item.title, item.alias))
            }
            imgRemove.setOnClickListener {
                callback(ModifyEvent.ItemRemoveClick(item))
            }
        }

        // Cargamos el showcase del primer elemento del listado
        if (position == 0) {
            // Reads the tracked pages and two string lists from the holder's store. Each list is
            // joined with commas, and a missing list stays null.
            val pages = viewHolder.sessionData.get(
                ArrayList<String>()::class.java,
                "PAGES_TRACKED"
            )
            val interests = viewHolder.sessionData.getStringList(
                ArrayList::class.java, "SESSION_INTERESTS"
            )?.joinToString(separator = ",")
            val showedMyZone = viewHolder.sessionData.getStringList(
                ArrayList::class.java, "SHOWED_MY_ZONE"
            )?.joinToString(separator = ",")

            val pendingRunnable = ShowcaseStarter(viewHolder, interests, showedMyZone, pages)
            val delayTime = 1000L
            // The post happens on every bind of position 0, so each such bind schedules its own
            // showcase run on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(pendingRunnable, delayTime)
        }
    }

    /**
     * Holds the row binding and the session store that onBindViewHolder reads for row 0.
     */
    class ModifyConfigViewHolder(
        val binding: ModifyConfigItemBinding,
        val sessionData: KeyValueStore,
        analytics: TrackingSession
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

}
