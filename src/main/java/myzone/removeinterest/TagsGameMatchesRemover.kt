package myzone.removeinterest

import com.urbanairship.UAirship
import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestViewModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Corrutina de getTagsGameMatches: borra en Airship los tags de los partidos del interés
class TagsGameMatchesRemover(
    private val viewModel: MyZoneRemoveInterestViewModel,
    private val interestId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the interest is missing or its sportEvents is null, no tag is removed.
        val interest = viewModel.repository.getInterest(interestId)
        interest?.sportEvents?.forEach { item ->
            for (tag in item.tags) {
                val tagToDelete = tag.tag
                // Each tag gets its own editor and apply, so every tag is a separate channel
                // update.
                UAirship.shared().channel.editTags().removeTag(tagToDelete).apply()
                Timber.d("TAGS BORRADO ${tag.tag}")
            }
        }
    }
}
