/*
 * Marks CarouselVideosEntity as a Room entity stored in the CarouselVideos table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "CarouselVideos")
public class CarouselVideosEntity {
}
