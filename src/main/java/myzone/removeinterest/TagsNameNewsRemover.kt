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
        val interest = viewModel.repository.getInterest(interestId)
        // If the interest or its tagsNews is null, nothing is removed.
        interest?.tagsNews?.forEach { item ->
            for (news in item.news) {
                // Only news whose name exactly equals name lose their tags, and every match across
                // all tagsNews items is handled.
                if (news.name == name) {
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
