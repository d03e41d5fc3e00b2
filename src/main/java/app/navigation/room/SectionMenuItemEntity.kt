/*
 * Marks SectionMenuItemEntity as a Room entity stored in the SectionMenuItem table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "SectionMenuItem")
public class SectionMenuItemEntity {
}
