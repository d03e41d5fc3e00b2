/*
 * On a LoadClassification state, finds or builds the child fragment for the classification and
 * attaches it to the container. The lookup tries the cached childRenderFragment first, then the
 * fragment under calendar_container, then a new one from the render view model. Whichever is found
 * is cached.
 */
package app.section.callbacks

import es.eltavia.prisacom.`as`.R
import es.braratra.newscover.ui.fragment.ClassificationFragment
import androidx.fragment.app.Fragment
import logging.Logger
import app.render3.TabsRenderState

class ClassificationStateHandler(private val fragment: ClassificationFragment) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        if (action is TabsRenderState.LoadClassification) {
            Logger.debug("fragment %s", action.item.javaClass.toString())
            val sectionFound = fragment.childRenderFragment ?: fragment.childFragmentManager.findFragmentById(
                R.id.calendar_container)?.also { sfound: Fragment? ->
                fragment.childRenderFragment = sfound
            } ?: run {
                val slctionF = fragment.subSection?.let { fragment.renderViewModel.buildFragment(it) }
                fragment.childRenderFragment = slctionF
                // Throws if subSection is null or buildFragment returns null.
                slctionF!!
            }
            sectionFound.run {
                if (!fragment.childFragmentManager.fragments.contains(this)) {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(fragment.binding.container.id, this).commit()
                }
            }
        }
    }
}
