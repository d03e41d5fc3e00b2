/*
 * Declares a Room DAO interface with no queries or operations.
 */
package app.database.queries

import androidx.room.Dao

@Dao
interface EmptyDao {
}
