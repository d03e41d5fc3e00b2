package app.cms.render

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The RSS tab's load for a URL with no sub-section (NewsCoverViewModel2.initCover): the feed as served. */
class InitWithUrlCoroutine(
    private val viewModel: NewsCoverViewModel2,
    private val url: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RssMiniCoverUrlCoroutine(viewModel, url).run()
}
