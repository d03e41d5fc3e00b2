/*
 * Shows each advanced alert configuration as a row with its name and three option buttons, and
 * styles the button that matches the item's selected priority as active. onCreateViewHolder
 * inflates the row and binds its four text views by id. Each new view holder then enables or
 * disables the three buttons depending on whether the flag store contains "ALERTS_ENABLED".
 * onBindViewHolder sets the name, attaches one click listener per button carrying the callback and
 * the item, and scans the item's details to style the buttons. Rows are diffed by key for identity
 * and by equals for contents.
 */
package ui.alerts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.alerts.ui.HandleListenerReference
import app.binding7.DetailItemBinding
import app.results.InterestDetail
import app.results.MyZoneAdvancedConfig
import app.share.KeyValueStore as FeatureFlags
import click.ItemClick
import es.braratra.comments.R

class AlertsNewsAdapter(
    val flags: FeatureFlags,
    callback: HandleListenerReference
) : ListAdapter<MyZoneAdvancedConfig, AlertsNewsAdapter.NewsViewHolder>(NewsDiffCallback()) {

    /**
     * The same value is handed to all three button listeners on every bind. For this assignment to
     * compile, HandleListenerReference must be a subtype of (ItemClick) -> Unit.
     */
    val callback: (ItemClick) -> Unit = callback

    /**
     * When the item has a Priority detail, every branch sets both colour and background on all
     * three buttons, so no style from a previously bound item survives. With no Priority detail,
     * the buttons keep whatever style the holder last had.
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val configItem = getItem(position)
        with(holder.binding){
            // The tertiary option sends Importance.NONE through androidx.navigation.ui.c kind 2.
            tertiaryText.setOnClickListener(
                androidx.navigation.ui.c(
                    2,
                    callback,
                    configItem
                )
            )
            // Each button gets its own kind number (0 primary, 1 secondary, 2 tertiary) plus the
            // callback and the current configItem. The listeners are rebuilt on every bind, so a
            // recycled holder never points at an item it showed earlier.
            secondaryText.setOnClickListener(
                androidx.navigation.ui.c(1, callback,
                    configItem
                )
            )

            primaryText.setOnClickListener(
                androidx.navigation.ui.c(0, callback,
                    configItem
                )
            )

            quaternaryText.text = configItem.name

            // Every detail is scanned. If more than one is a Priority, the last one decides the
            // styling, because each pass overwrites all three buttons.
            configItem.detailList.forEach { detail ->

                if (detail is InterestDetail.Priority) {
                    val importance = detail.selected

                    // Highlights the selected option: 0 all, 1 featured, anything else none
                    when (importance.ordinal) {
                        0 -> {
                            // The selected button only looks active when the flag is present.
                            // Otherwise it gets the same grey inactive look as the others, so with
                            // the flag absent all three buttons look alike.
                            if (flags.contains("ALERTS_ENABLED")) {
                                primaryText.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config)
                                primaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.whitetext))
                            } else {
                                primaryText.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config_inactive)
                                primaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            }
                            secondaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            secondaryText.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config_inactive)
                            tertiaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            tertiaryText.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config_inactive)
                        }
                        // Ordinal 1 lights only the middle button. The outer two keep drawables
                        // matching their position: a rounded start for primaryText and a rounded
                        // end for tertiaryText.
                        1 -> {
                            primaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            primaryText.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config_inactive)
                            if (flags.contains("ALERTS_ENABLED")) {
                                secondaryText.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config)
                                secondaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.whitetext))
                            } else {
                                secondaryText.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config_inactive)
                                secondaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            }
                            tertiaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            tertiaryText.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config_inactive)
                        }
                        else -> {
                            // Every ordinal of 2 or above lands here. For example, ordinal 2 with
                            // the flag present gives tertiaryText white text and the active
                            // rounded-end background.
                            primaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            primaryText.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config_inactive)
                            secondaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                            secondaryText.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config_inactive)
                            if (flags.contains("ALERTS_ENABLED")) {
                                tertiaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.whitetext))
                                tertiaryText.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config)
                            } else {
                                tertiaryText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.brownish_grey))
                                tertiaryText.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config_inactive)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches the row itself, then looks
     * up each required child in a fixed order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(es.eltavia.prisacom.`as`.R.layout.item_alerts_news, parent, false)
        // Binds the inflated views by hand and reports the first one that is missing
        var missingId = es.eltavia.prisacom.`as`.R.id.btn_all
        val primaryText = ViewBindings.findChildViewById<TextView>(view, es.eltavia.prisacom.`as`.R.id.btn_all)
        if (primaryText != null) {
            // missingId is moved to the next id before each lookup. So when a lookup returns null,
            // it still holds that view's id: if btn_importants is absent, the exception names
            // btn_importants.
            missingId = es.eltavia.prisacom.`as`.R.id.btn_importants
            val secondaryText =
                ViewBindings.findChildViewById<TextView>(view, es.eltavia.prisacom.`as`.R.id.btn_importants)
            if (secondaryText != null) {
                missingId = es.eltavia.prisacom.`as`.R.id.btn_none
                val tertiaryText = ViewBindings.findChildViewById<TextView>(view, es.eltavia.prisacom.`as`.R.id.btn_none)
                if (tertiaryText != null) {
                    // The title id is taken from com.comscore.R rather than the layout's own R
                    // class, so the inflated layout must contain a view with that id.
                    missingId = com.comscore.R.id.title
                    val quaternaryText = ViewBindings.findChildViewById<TextView>(view, com.comscore.R.id.title)
                    if (quaternaryText != null) {
                        // The root is cast to ConstraintLayout. A layout with any other root type
                        // fails here with ClassCastException instead of the missing-view error.
                        return NewsViewHolder(
                            DetailItemBinding(
                                view as ConstraintLayout,
                                primaryText,
                                secondaryText,
                                tertiaryText,
                                quaternaryText
                            )
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The enabled state is fixed from the flag store at the moment the holder is created. A later
     * flag change only reaches holders created afterwards, although onBindViewHolder restyles
     * using the current value.
     */
    inner class NewsViewHolder(val binding: DetailItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.primaryText
                .isEnabled = flags.contains("ALERTS_ENABLED")

            binding.secondaryText
                .isEnabled = flags.contains("ALERTS_ENABLED")

            binding.tertiaryText
                .isEnabled = flags.contains("ALERTS_ENABLED")
        }

    }

    /**
     * Two items count as the same row when their keys match. Contents are compared with equals, so
     * whether a changed selection triggers a rebind depends on how MyZoneAdvancedConfig defines
     * equality.
     */
    class NewsDiffCallback : DiffUtil.ItemCallback<MyZoneAdvancedConfig>() {
        override fun areItemsTheSame(oldItem: MyZoneAdvancedConfig, newItem: MyZoneAdvancedConfig) =
            oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: MyZoneAdvancedConfig,
            newItem: MyZoneAdvancedConfig
        ) =
            oldItem == newItem
    }
}
