/*
 * Lists advanced alert configurations as rows: each row shows the item's name under a comma-joined
 * list of its checked option titles. Tapping a row's content area opens the alert configuration
 * screen. onCreateViewHolder inflates the row and binds its views by id, failing on the first one
 * that is missing. onBindViewHolder builds the title text from the item's details and attaches an
 * ItemClickListener of kind 0 that holds this adapter and the item. That listener reaches the host
 * activity through this adapter's context, so the context must be a FragmentActivity.
 */
package ui.alerts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding7.LinearItemBinding
import app.results.InterestDetail
import app.results.MyZoneAdvancedConfig
import es.eltavia.prisacom.`as`.R

/**
 * context is read by ItemClickListener kind 0, both to resolve the type title string and to begin
 * a fragment transaction.
 */
class AlertsResultsAdapter(val context: Context) :
    ListAdapter<MyZoneAdvancedConfig, AlertsResultsAdapter.ResultsViewHolder>(ResultsDiffCallback()) {

    override fun onBindViewHolder(holder: ResultsViewHolder, position: Int) {
        val configItem = getItem(position)

        // Only CheckDetail entries whose checked is true contribute, in detailList order. For
        // example, checked titles A and B become "A,B" with no space, and no checked details leave
        // the title empty.
        val detailsChecked = arrayListOf<String>()
        configItem.detailList.forEach { detail ->
            if ((detail is InterestDetail.CheckDetail && detail.checked)) {
                detailsChecked.add(holder.itemView.context.getString(detail.titleRes))
            }
        }

        with(holder.binding) {
            titleText.text = detailsChecked.joinToString(",")
            subtitleText.text = configItem.name
            // A new listener is attached on each bind, so a click always carries the item the
            // holder shows now.
            contentLayout.setOnClickListener(ItemClickListener(0, this@AlertsResultsAdapter, configItem))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_alerts_results, parent, false)
        // Binds the inflated views by hand and reports the first one that is missing
        var missingId = R.id.arrow_go_to_alerts
        // The arrow image and the guideline are only checked for presence and are not kept in the
        // binding. missingId still moves ahead of each lookup, so the error names whichever view
        // was absent.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_go_to_alerts) != null) {
            missingId = R.id.element_root
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.element_root)
            if (contentLayout != null) {
                // The guideline id comes from es.braratra.comments.R, while the other ids come
                // from the imported R class.
                missingId = es.braratra.comments.R.id.guideline_vertical_start_local
                if (ViewBindings.findChildViewById<Guideline>(
                        view,
                        es.braratra.comments.R.id.guideline_vertical_start_local
                    ) != null
                ) {
                    missingId = R.id.item_alert_results_alerts_label
                    val titleText = ViewBindings.findChildViewById<TextView>(
                        view,
                        R.id.item_alert_results_alerts_label
                    )
                    if (titleText != null) {
                        missingId = R.id.item_alert_results_team_label
                        val subtitleText = ViewBindings.findChildViewById<TextView>(
                            view,
                            R.id.item_alert_results_team_label
                        )
                        if (subtitleText != null) {
                            // The root must be a LinearLayout; the cast throws ClassCastException
                            // otherwise.
                            return ResultsViewHolder(
                                LinearItemBinding(view as LinearLayout, contentLayout, titleText, subtitleText)
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class ResultsViewHolder(val binding: LinearItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    class ResultsDiffCallback : DiffUtil.ItemCallback<MyZoneAdvancedConfig>() {
        /**
         * Items match by key; contents also compare name and the checked detail titles, so an item
         * whose name or details change under the same key is rebound.
         */
        override fun areItemsTheSame(oldItem: MyZoneAdvancedConfig, newItem: MyZoneAdvancedConfig) =
            oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: MyZoneAdvancedConfig,
            newItem: MyZoneAdvancedConfig
        ) =
            oldItem.key == newItem.key &&
                oldItem.name == newItem.name &&
                checkedTitles(oldItem) == checkedTitles(newItem)

        /**
         * Compares string resource ids rather than resolved text, in list order, so reordering
         * checked details counts as a content change.
         */
        private fun checkedTitles(item: MyZoneAdvancedConfig) =
            item.detailList.filterIsInstance<InterestDetail.CheckDetail>().filter { it.checked }.map { it.titleRes }
    }

}
