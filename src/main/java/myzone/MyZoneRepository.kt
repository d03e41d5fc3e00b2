package myzone

import app.model5.Interest

/**
 * The user's my-zone preferences; MyZoneRepositoryImp keeps them in the business unit.
 */
interface MyZoneRepository {

    suspend fun getInterestListSingle(): MutableList<Interest>

    suspend fun getAllPreferences(): List<Interest> = getInterestListSingle()
}
