/*
 * Marks SectionItemEntity as a Room entity stored in the SectionItem table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "SectionItem")
public class SectionItemEntity {
}
