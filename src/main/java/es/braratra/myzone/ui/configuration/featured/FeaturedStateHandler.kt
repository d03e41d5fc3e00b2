/*
 * Applies each FeaturedState to the featured fragment. Loading shows both progress indicators,
 * while Render and both error cases hide them. Render hands the list to the search adapter, and a
 * chosen item or a reached limit navigates to another destination. The handler is a plain function
 * type, so it fits wherever a (FeaturedState) -> Unit is expected.
 */
package es.braratra.myzone.ui.configuration.featured

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.toConfigurationTypeVo
import logging.Logger
import app.myzone.search.MyZoneSearchAdapter
import melvorix.ShowAdvancedOptionsDirections
import melvorix.ShowMaxReachedDirections

class FeaturedStateHandler(
    val fragment: MyZoneFeaturedFragment
) : (FeaturedState) -> Unit {

    override fun invoke(state: FeaturedState) {
        when (state) {
            is FeaturedState.Render -> {
                val featured = state.data
                fragment.binding.firstLoadIndicator.visibility = View.GONE
                fragment.binding.indicator.visibility = View.GONE

                Logger.log("Featureds: $featured")

                (fragment.binding.rvFeatureds.adapter as MyZoneSearchAdapter).updateItems(featured)
            }
            is FeaturedState.OnSelectSuccess -> {
                val selected = state.item

                Logger.log("Selected: $selected")

                // The type title is resolved from the item's string resource, and the last
                // argument falls back to the item's name when it has no alias.
                ShowAdvancedOptionsDirections(
                    selected.name,
                    selected.key,
                    fragment.getString(selected.type.titleRes),
                    selected.alias ?: selected.name
                ).let {
                    fragment.findNavController().navigate(it)
                }

            }

            is FeaturedState.FeaturedError -> {
                when (state) {
                    is FeaturedState.FeaturedError.MaxReached -> {
                        // The type comes from the fragment's navigation arguments, not from the
                        // state; with no attached context it becomes an empty string.
                        val type = fragment.context?.getString(fragment.args.interestType.toConfigurationTypeVo().titleRes) ?: ""
                        val name = state.name

                        ShowMaxReachedDirections(
                            type,
                            name
                        ).let {
                            fragment.findNavController().navigate(it)
                        }
                    }
                    is FeaturedState.FeaturedError.ServiceError -> {
                    }
                }

                // Runs after either error branch, so a ServiceError only stops the loading
                // indicators.
                fragment.binding.firstLoadIndicator.visibility = View.GONE
                fragment.binding.indicator.visibility = View.GONE
            }

            FeaturedState.Loading -> {
                fragment.binding.firstLoadIndicator.visibility = View.VISIBLE
                fragment.binding.indicator.visibility = View.VISIBLE
            }
        }
    }
}
