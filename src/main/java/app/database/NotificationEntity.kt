/*
 * Marks an empty class as the Room entity for the Notifications table.
 */
package app.database

import androidx.room.Entity

@Entity(tableName = "Notifications")
class NotificationEntity {

}
