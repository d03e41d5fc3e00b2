/*
 * Marks AdsPositionEntity as a Room entity stored in the AdsPositions table.
 */
package app.navigation.room

import androidx.room.Entity

@Entity(tableName = "AdsPositions")
class AdsPositionEntity
