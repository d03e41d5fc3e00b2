/*
 * Declares a Room data-access interface for notifications that has no query methods.
 */
package app.database

import androidx.room.Dao

@Dao
interface NotificationDao {
}
