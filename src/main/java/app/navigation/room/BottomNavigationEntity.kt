/*
 * Marks BottomNavigationEntity as a Room entity stored in the BottomNavigation table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "BottomNavigation")
public class BottomNavigationEntity {
}
