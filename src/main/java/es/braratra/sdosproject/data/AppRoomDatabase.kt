package es.braratra.sdosproject.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.author.AuthorDao
import app.author.AuthorDbo
import app.database.queries.MyZoneConfigurationDao
import app.homepage.db.TabDataTimeStampDao
import app.homepage.db.TabDataTimeStampDbo
import app.homepage.db.TabTimeStampDao
import app.myzone.data2.MyZoneConfigurationItemDbo

/**
 * The app's Room database ("RoomDatabase.db"): the my-zone topics and the authors' logos.
 * Room builds AppRoomDatabase_Impl, written out beside it.
 */
@Database(entities = [MyZoneConfigurationItemDbo::class, AuthorDbo::class, TabDataTimeStampDbo::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppRoomDatabase : RoomDatabase() {
    abstract fun myZoneConfigurationDao(): MyZoneConfigurationDao
    abstract fun authorDao(): AuthorDao

    /** The cover tabs' last-update stamps (table TabDataTimeStamp). */
    internal fun tabDataTimeStampDao(): TabDataTimeStampDao = TabTimeStampDao(this)
}
