/*
 * Consumes a one-shot consent state. Only for FirstInit with a non-null ad section, it passes the
 * fragment's stView, that section and the ad context to c1_2.c.
 */
package app.section.callbacks

import ads.config.ConsentState
import com.google.protobuf.c1_2
import es.braratra.newscover.ui.fragment.SectionFragment
import once.OnceValue

class SectionStickyAdObserver(private val fragment: SectionFragment) : (OnceValue<ConsentState>) -> Unit {
    override fun invoke(value: OnceValue<ConsentState>) {
        val state = value.consume()
        if (state is ConsentState.FirstInit) state.adConfigVo.adSection?.let {
            c1_2.c(fragment.binding.stView, it, state.adConfigVo.adContext, null)
        }
    }
}
