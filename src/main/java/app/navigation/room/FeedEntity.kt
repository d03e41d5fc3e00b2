/*
 * Marks FeedEntity as a Room entity stored in the Feed table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "Feed")
public class FeedEntity {
}
