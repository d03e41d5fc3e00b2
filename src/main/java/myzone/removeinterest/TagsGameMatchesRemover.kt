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
        // If the interest is missing, no tag is removed.
        val interest = viewModel.myZoneRepository.getInterest(interestId)
        interest?.alertsSports?.forEach { item ->
            for (tag in item.events) {
                val tagToDelete = tag.tag
                // Each tag gets its own editor and apply, so every tag is a separate channel
                // update.
                UAirship.shared().channel.editTags().removeTag(tagToDelete).apply()
                Timber.d("TAGS BORRADO ${tag.tag}")
            }
        }
    }
}
