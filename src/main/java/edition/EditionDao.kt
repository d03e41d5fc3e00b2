/*
 * Declares a Room DAO that has no query methods.
 */
package edition

import androidx.room.Dao

@Dao
interface EditionDao
