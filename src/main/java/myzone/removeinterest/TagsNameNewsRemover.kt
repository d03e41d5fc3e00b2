package myzone.removeinterest

import com.urbanairship.UAirship
import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestViewModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Corrutina de getTagsNameNews: borra en Airship los tags de las noticias con el nombre indicado
class TagsNameNewsRemover(
    private val viewModel: MyZoneRemoveInterestViewModel,
    private val interestId: String,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interest = viewModel.myZoneRepository.getInterest(interestId)
        // If the interest is missing, nothing is removed.
        interest?.alertsNews?.forEach { item ->
            for (news in item.priorities) {
                // Only priorities whose name exactly equals name lose their tags, and every match across
                // all alertsNews items is handled.
                if (news.priority == name) {
                    for (tagToDelete in news.tags) {
                        // Each tag gets its own editor and apply.
                        UAirship.shared().channel.editTags().removeTag(tagToDelete).apply()
                        Timber.d("TAGS BORRADO $tagToDelete")
                    }
                }
            }
        }
    }
}
