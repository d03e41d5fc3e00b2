/*
 * Marks SectionSubItemEntity as a Room entity stored in the SectionSubItem table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "SectionSubItem")
public class SectionSubItemEntity {
}
