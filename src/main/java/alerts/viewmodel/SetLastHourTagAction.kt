/*
 * Adds each locally stored notification item to the push channel as a tag when both session flags
 * ALERTS_ENABLED and LAST_ALERTS_ENABLED are true, and removes it otherwise. Each item is cast to
 * String and gets its own tag edit.
 */
package alerts.viewmodel

import com.urbanairship.UAirship

class SetLastHourTagAction(private val viewModel: AlertsViewModel) {
    suspend operator fun invoke(){
        val notificationItems = viewModel.notificationsLocalDataSource.getItems()

        notificationItems.forEach {
            when{
                viewModel.sessionData.getBoolean("ALERTS_ENABLED") &&
                        viewModel.sessionData.getBoolean("LAST_ALERTS_ENABLED") ->{
                    UAirship.shared().pushManager.editTags().addTag(it as String).apply()
                }
                else -> UAirship.shared().pushManager.editTags().removeTag(it as String).apply()
            }
        }
    }
}
