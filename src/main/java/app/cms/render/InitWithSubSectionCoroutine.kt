package app.cms.render

import es.braratra.value.vo.SubSectionVO
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The RSS tab's load for its sub-section (NewsCoverViewModel2.initCover): the feed with its ads. */
class InitWithSubSectionCoroutine(
    private val viewModel: NewsCoverViewModel2,
    private val subSection: SubSectionVO,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RssMiniCoverCoroutine(viewModel, subSection).run()
}
