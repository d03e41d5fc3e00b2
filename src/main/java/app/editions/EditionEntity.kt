/*
 * Marks a class with no members as the Room entity for the Editions table.
 */
package app.editions

import androidx.room.Entity

@Entity(tableName = "Editions")
class EditionEntity
