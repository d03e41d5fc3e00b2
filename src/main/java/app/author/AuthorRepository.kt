/*
 * Serves string lookups by id by passing each fetch straight to the author DAO's url query.
 */
package app.author

import app.fetch.StringFetcher
import app.remoteconfig.GeneralConfigProvider

 class AuthorRepository(private val authorDao: AuthorDao,private val dataSource: GeneralConfigProvider?):StringFetcher {

     override suspend fun fetch(id: String): String {
         return authorDao.fetch(id)
     }
 }
