/*
 * Declares a Room data access interface for editions that has no query methods.
 */
package app.editions

import androidx.room.Dao

@Dao
interface EditionDao
