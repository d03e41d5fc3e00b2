/*
 * Sends a search-tracking event for the results page: it looks up navigation item "1", maps its
 * first tab to a view object, splits that object's section into a section and a subsection, and
 * hands both to the view model's analytics with a fixed section name.
 */
package app.result.viewmodel

import android.content.Context
import app.data.SectionItem
import app.data.SubSectionItem

class TrackPageAction(
    private val viewModel: ResultViewModel,
    private val trackingFlag: Boolean,
    private val context: Context
) {

    suspend fun execute() {
        val section: SectionItem? = viewModel.navigationLocalDataSource.findItem("1")
        val subSection: SubSectionItem? = section?.tabs?.firstOrNull()

        // A plain let also runs on null, so the event still fires with a null section and
        // subsection.
        subSection?.toSubSectionVO("1").let {
            // For a section "a-b", section is "a" and subsection is "a>b".
            val section = it?.section?.split("-")?.get(0)
            val subSection = it?.section?.replace("-", ">")
            val sectionName = "resultados"

            viewModel.globalAnalytics.trackSearch(
                section = section,
                subsection = subSection,
                sectionName = sectionName,
                trackingFlag = trackingFlag,
                context = context
            )
        }
    }
}
