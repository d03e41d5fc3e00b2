/*
 * Builds and shows a two-step guided showcase over the first interest row when run after the
 * adapter's delayed post. It fills the builder with fixed tracking labels and the session values,
 * then adds one step pointing at the options button and one at the drag handle, in that order.
 */
package myzone.modify.config

import app.alerts.ui.ListUtils
import es.eltavia.prisacom.`as`.R
import showcase.ShowcaseLauncher

class ShowcaseStarter(
    private val holder: ModifyConfigAdapter.ModifyConfigViewHolder,
    private val interests: String?,
    private val showedMyZone: String?,
    private val pages: MutableList<String>?
) : Runnable {
    override fun run() {
        val builder = ShowcaseLauncher.ShowcaseBuilder()

        val binding = holder.binding
        builder.context = binding.root.context
        builder.navigation = "portadilla horizontal"
        builder.section = "mizona"
        builder.subsection = "listadotusintereses"
        builder.preferenceKey = "showcase_my_zone_modify"
        builder.descriptiveName = "listadotusintereses"
        // A null value for either joined list becomes an empty string.
        builder.interestAll = interests ?: ""
        builder.interestShowed = showedMyZone ?: ""
        // Takes index 1 of pages through ListUtils.getOrNull; a null list or a null result leaves
        // an empty string.
        builder.lastPage = pages?.let { ListUtils.getOrNull(it, 1) } ?: ""

        // Steps are added in order, so the options step comes before the drag step.
        builder.configure(
            R.layout.layout_intro_my_zone_modify_one,
            binding.advancedOptions,
            binding.root.context.getString(R.string.showcase_step_my_zone_modify_options)
        )
        builder.configure(
            R.layout.layout_intro_my_zone_modify_two,
            binding.imgDrag,
            binding.root.context.getString(R.string.showcase_step_my_zone_modify_drag)
        )

        ShowcaseLauncher(builder).show()
    }
}
