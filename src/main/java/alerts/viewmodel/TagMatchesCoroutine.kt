/*
 * Subscribes or unsubscribes the push channel to each event tag whose code equals itemName, across
 * all sports alerts of the interest, and records each tag in subscribedTags or unsubscribedTags. A
 * missing interest leaves the match list empty, so no tags change.
 */
package alerts.viewmodel

import androidx.lifecycle.viewModelScope
import com.urbanairship.UAirship
import kotlinx.coroutines.launch

fun AlertsMatchesViewModel.getTagNameMatches(key: String, itemName: String?, isSelected: Boolean) {
    viewModelScope.launch {
        val tag = repository.getInterest(key)
        val matchesList = tag?.alertsSports?.flatMap { it.events }?.filter { it.code == itemName }?.map { it.tag } ?: emptyList()
        for (tagId in matchesList) {
            if (isSelected)  {
                UAirship.shared().channel.editTags().addTag(tagId).apply()
                subscribedTags.add(tagId)
            } else {
                UAirship.shared().channel.editTags().removeTag(tagId).apply()
                unsubscribedTags.add(tagId)
            }
        }
    }
}
