/*
 * Room query returning the url of the Authors row with the given id.
 */
package app.author

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AuthorDao {
    @Query("SELECT url FROM Authors WHERE :id = id LIMIT 1")
    suspend fun fetch(id:String):String
}
