/*
 * Room entity for the MyZoneFeatured table, declared with no columns.
 */
package app.myzone.data2

import androidx.room.Entity

@Entity(tableName = "MyZoneFeatured")
class MyZoneFeaturedDbo
