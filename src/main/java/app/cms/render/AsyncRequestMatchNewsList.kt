/*
 * Refreshes the match items of a news cover. It first inserts a match item for each sponsor entry,
 * then repeatedly builds the unfinished secondary items and publishes the list. Passes repeat at
 * the selected team's scoreboard interval. The stamp in cacheVersion lets a later call stop this
 * loop; when there is no interval it runs once and resets the stamp to 0.
 */
package app.cms.render

import app.match.MatchParser
import kotlinx.coroutines.delay
import timber.log.Timber

private suspend inline fun asyncRequestMatchNewsList(viewModel: NewsCoverViewModel) {
    viewModel.cacheVersion = System.currentTimeMillis()
    val version = viewModel.cacheVersion
    // The team timer is multiplied by 1000 because delay takes milliseconds; a null team or 0
    // gives a single pass.
    val timer = (viewModel.selectedTeam?.updateScoreboardsTimer ?: 0L) * 1000

    // If taking a copy throws, it becomes null and that phase is skipped.
    val sponsorCopy = runCatching { viewModel.sponsorItems.toList() }.getOrNull()
    val itemsCopy = runCatching { viewModel.secondaryItems.toList() }.getOrNull()

    // Inserts a match item for every sponsor entry whose match can be built
    sponsorCopy?.forEach {
        try {
            // This is -1 when no main item has the same itemId, and it is passed on as is.
            val position = viewModel.mainItems.indexOfFirst { mi ->
                mi.itemId == it.element.itemId
            }
            val match = MatchParser.buildMatch(
                match = it.element,
                responseLiveMatches = it.data,
                sponsorship = viewModel.sponsorship
            )
            if (match != null) {
                viewModel.insertMatchItems(
                    contentId = "",
                    element = it.element,
                    position = position,
                    matchDetail = match,
                    hasStaticImage = true,
                    hasGradient = false
                )
            }
        } catch (e: Exception) {
            Timber.e("Exception caught, skipping frame: ${e.message}")
        }
    }

    while (true) {
        // Another call has stamped a newer version, so this loop stops.
        if (version != viewModel.cacheVersion) {
            return
        }

        itemsCopy?.forEach {
            // The copies hold the same item objects, so an item marked finished here is not
            // rebuilt on later passes.
            if (!it.isFinished) {
                try {
                    it.isFinished = viewModel.buildMatchItem(it.element, "${it.data}/results/")
                } catch (e: Exception) {
                    Timber.e("Exception caught, skipping frame: ${e.message}")
                }
            }
        }

        viewModel.publishItems()

        if (timer > 0) {
            delay(timer)
        } else {
            viewModel.cacheVersion = 0L
            return
        }
    }
}
