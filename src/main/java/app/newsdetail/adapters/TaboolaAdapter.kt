/*
 * Shows Taboola recommendation rows in a RecyclerView list. The item's viewType picks either a
 * holder with a frame for the widget or an empty View. Binding a widget holder does three things
 * in order: it sets the global consent extras, builds a classic-page widget for the item's article
 * url, and adds the widget to frameOne before fetching content. Taps inside the widget reach the
 * listener through TaboolaItemClickListener.
 */
package app.newsdetail.adapters

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ads.VendorConsentChecker
import app.binding.FramePairBinding2
import app.matches.BaseToggleViewHolder
import app.matches.TaboolaItemClickListener
import com.cyratra.android.Taboola
import app.article.TaboolaItem as NewDetailTaboolaVo
import es.braratra.newsdetail.ui.model.TaboolaViewType

class TaboolaAdapter(private val listener : (NewsDetailAction) -> Unit) : ListAdapter<NewDetailTaboolaVo, BaseToggleViewHolder>(TaboolaDiffCallback()) {

    init {
        setHasStableIds(false)
    }

    /**
     * Holds a Configuration.UI_MODE_NIGHT_* value and is read only when a widget is built. It must
     * therefore be set before rows are bound, because a holder that already has a widget is never
     * rebuilt.
     */
    var darkMode : Int = Configuration.UI_MODE_NIGHT_UNDEFINED

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    class TaboolaDiffCallback : DiffUtil.ItemCallback<NewDetailTaboolaVo>() {
        override fun areItemsTheSame(oldItem: NewDetailTaboolaVo, newItem: NewDetailTaboolaVo): Boolean {
            return oldItem.viewType == newItem.viewType &&
                    oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewDetailTaboolaVo, newItem: NewDetailTaboolaVo): Boolean {
            return oldItem.viewType == newItem.viewType &&
                    oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseToggleViewHolder {
        // Unknown view types fall back to the plain row
        return when (TaboolaViewType.values().firstOrNull { it.type == viewType } ?: TaboolaViewType.TYPE_PLAIN) {
            // The when has no else branch, so it must name every TaboolaViewType value. A new
            // value needs its own branch here.
            TaboolaViewType.TYPE_TABOOLA_CLASSIC_CONTENT -> {
                BaseToggleViewHolder.SelectableViewHolder(
                    FramePairBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TaboolaViewType.TYPE_PLAIN -> {
                BaseToggleViewHolder.PlainToggleViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseToggleViewHolder, position: Int) {
        when (holder) {
            is BaseToggleViewHolder.SelectableViewHolder -> {
                val item = getItem(position) as NewDetailTaboolaVo.TaboolaClassicVO
                // selected marks a holder whose frame already holds a widget. Rebinding that
                // holder skips building and fetching a second widget.
                if (!holder.selected) {
                    // The global extras are set before the page is built. The consent result, sent
                    // as the string "true" or "false" under cex, is therefore in place for this
                    // request and stays in place for later ones.
                    val extrasForCCPA: MutableMap<String, String> =
                        mutableMapOf(Pair("cex", VendorConsentChecker.isVendorEnabled("42").toString()))
                    Taboola.setGlobalExtraProperties(extrasForCCPA)

                    Taboola.getClassicPage(item.urlNew, "article")
                        .build(
                            holder.itemView.context,
                            "Below Article Thumbnails",
                            "organic-thumbnails-a-1x1",
                            2,
                            TaboolaItemClickListener(listener)
                        ).apply {
                            // The darkMode extra is added only when this check on darkMode returns
                            // true. Otherwise the unit gets only the horizontal-scroll extra and
                            // the mix target type.
                            if (com.cyratra.android.utils.c.w(darkMode)) {
                                setUnitExtraProperties(
                                    mapOf(Pair("darkMode", "true"))
                                )
                            }
                            setUnitExtraProperties(mapOf(Pair("enableHorizontalScroll", "true")))
                            setTargetType("mix")
                        }.also {
                            holder.binding.frameOne.addView(it)
                            it.fetchContent()
                        }
                    // Set only after the widget is added and fetching has started, so a bind that
                    // throws earlier leaves the holder unselected.
                    holder.selected = true
                }
            }
            is BaseToggleViewHolder.PlainToggleViewHolder -> {

            }
        }


    }

}
