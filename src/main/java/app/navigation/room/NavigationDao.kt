/*
 * Declares NavigationDao as a Room data access object interface, with no queries yet.
 */
package app.navigation.room

import androidx.room.Dao

@Dao
interface NavigationDao
