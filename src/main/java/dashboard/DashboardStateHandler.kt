/*
 * Draws dashboard states onto DashboardMainFragment's views. On success it hides the loader and
 * loads the team icon twice with Glide, once circle-cropped as the emblem and once full-size as
 * the background. It then applies the team colour to the toolbar and, only while the child back
 * stack is empty, puts in a DashboardFragment with the team's details. On error it turns loading
 * off, hides the loader and shows the error view; any other state is ignored.
 */
package dashboard

import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show

import com.bumptech.glide.Glide

import es.eltavia.prisacom.`as`.R

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardState

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import android.os.Bundle

class DashboardStateHandler(private val fragment: DashboardMainFragment) : (DashboardState) -> Unit {
    override fun invoke(state: DashboardState) {
        when (state) {
            is DashboardState.Success -> {
                fragment.binding.loadingView.hide()
                val team = state.team
                // Holds the fragment's monitor while the images, colour and child transaction are
                // set up, so this work cannot overlap other code that locks the same fragment.
                synchronized(fragment) {
                    Glide.with(fragment)
                        .load(team.icon)
                        .transform(CircleCrop())
                        .into(fragment.binding.emblemImage)
                    Glide.with(fragment)
                        .load(team.icon)
                        .into(fragment.binding.backgroundImage)
                    // The colour is stored on the fragment first, so the toolbar and the child's
                    // arguments read the same value.
                    fragment.toolbarColor = team.color
                    fragment.applyToolbarColor(fragment.toolbarColor)
                    // The replace runs only while no child entries are stacked, and this
                    // transaction does not add one to the back stack itself.
                    if (fragment.childFragmentManager.backStackEntryCount == 0) {
                        fragment.childFragmentManager.beginTransaction()
                            .replace(
                                R.id.dashboard__container__buttons,
                                DashboardFragment().apply {
                                    arguments = Bundle().apply {
                                        // The team id comes from the host fragment's arguments and
                                        // falls back to an empty string if it is missing.
                                        putString("EXTRA_TEAMS_ID", fragment.arguments?.getString("EXTRA_TEAMS_ID") ?:"")
                                        putString("EXTRA_NAME", team.name)
                                        putString("EXTRA_COUNTRY", team.country)
                                        putString("EXTRA_TAGS_URL", team.urlTag)
                                        putString("EXTRA_TOOLBAR_COLOR", fragment.toolbarColor)

                                    }

                                }
                            )
                            .commit()
                    }
                }
            }
            is DashboardState.Error -> {
                fragment.setLoading(false)
                fragment.binding.loadingView.hide()
                fragment.binding.errorView.show()
            }
            else -> Unit
        }
    }
}
