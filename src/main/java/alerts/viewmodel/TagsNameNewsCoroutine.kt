/*
 * Rebuilds visibleItems from the low-priority news subscriptions of one interest, then changes the
 * push channel's tags according to the chosen importance. When the importance is not alerting, or
 * its label is neither Low nor High, every collected tag is removed, and Low adds every one. High
 * adds the first tag starting with N10 and removes the first starting with N01. Each edit is
 * applied on its own.
 */
package alerts.viewmodel

import androidx.lifecycle.viewModelScope
import app.model5.Importance
import app.util.toRequestModel
import com.urbanairship.UAirship
import kotlinx.coroutines.launch

fun AlertsViewModel.getTagsNameNews(key: String, priority: Importance) {
    viewModelScope.launch {
        val tags = repository.getInterest(key)
        visibleItems.clear()

        tags?.alertsNews?.forEach { request ->
            request.priorities.forEach { subscription ->
                if (subscription.priority == "low") {
                    // visibleItems is cleared above, so only this interest's tags are added or
                    // removed below.
                    visibleItems.addAll(subscription.toRequestModel().tags)
                }
            }
        }
        if (!priority.alerting) {
            // Iterating over a copy keeps the loop independent of any change to visibleItems while
            // tags are edited.
            val iterator = visibleItems.toList().iterator()
            while (iterator.hasNext()) {
                val itemAlert = iterator.next()
                UAirship.shared().channel.editTags().removeTag(itemAlert).apply()
            }
        } else {

            // The label comparison is case-sensitive, so "low" or "HIGH" falls through to the
            // removal branch.
            when(priority.label) {
                "Low" -> {
                    val iterator = visibleItems.toList().iterator()
                    while (iterator.hasNext()) {
                        val itemAlert = iterator.next()
                        UAirship.shared().channel.editTags().addTag(itemAlert).apply()
                    }
                }
                "High" -> {
                    UAirship.shared().channel.editTags().apply {
                        // High adds the first tag starting with N10 and removes the first starting
                        // with N01; nothing is changed if none matches.
                        visibleItems.firstOrNull { it.startsWith("N10")}?.let { addTag(it) }
                        apply()
                    }
                    UAirship.shared().channel.editTags().apply {
                        visibleItems.firstOrNull { it.startsWith("N01")}?.let { removeTag(it) }
                        apply()
                    }
                }
                else -> {
                    val iterator = visibleItems.toList().iterator()
                    while (iterator.hasNext()) {
                        val itemAlert = iterator.next()
                        UAirship.shared().channel.editTags().removeTag(itemAlert).apply()
                    }
                }
            }
        }
    }
}
