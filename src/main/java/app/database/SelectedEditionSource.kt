/*
 * Supplies the notification tags for the edition whose id is stored under selected_edition_id.
 */
package app.database

import api.ListProvider

import app.remoteconfig.NotificationProvider
import app.share.KeyValueStore

class SelectedEditionSource(val preferences: KeyValueStore, val mapper: NotificationProvider) : ListProvider {
  override fun getItems(): List<String> {
    // A missing stored id becomes an empty string, so the provider always gets a non-null id.
    val selectedEditionId = preferences.getString("selected_edition_id").orEmpty()
    return mapper.getNotificationTags(selectedEditionId)
  }
}
