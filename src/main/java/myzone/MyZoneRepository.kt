/*
 * Declares the suspend calls that read and change the stored interests and their services. Every
 * call that returns a Result gives Result<Unit, Unit> except addInterest, whose success carries a
 * LimitState. getStateFlow exposes the interest list as a mutable flow whose value may be null.
 */
package myzone

import app.data.AdsPositions
import app.limit.LimitState
import app.model5.Interest
import app.model5.MyZoneConfigurationItem
import app.model5.ServiceData
import app.util2.Result
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's my-zone preferences; MyZoneRepositoryImp keeps them in the business unit.
 */
interface MyZoneRepository {

    suspend fun getInterests(): List<MyZoneConfigurationItem>

    suspend fun getInterestsByType(bo: MyZoneConfigurationTypeBo): List<MyZoneConfigurationItem>

    suspend fun getInterestsForUser(userId: String): String?

    suspend fun getInterest(interestId: String): MyZoneConfigurationItem?

    suspend fun replaceInterest(interest: Interest, service: ServiceData): Result<Unit, Unit>

    /**
     * Unlike the other writes, its success value is a LimitState rather than Unit.
     */
    suspend fun addInterest(updatedServiceId: String): Result<LimitState, Unit>

    suspend fun removeInterest(idInterest: String): Result<Unit, Unit>

    suspend fun getPreferencesCount(): Int

    suspend fun clearPreferences(): Result<Unit, Unit>

    suspend fun getDomainSite(): String?

    /** The signed-in user's id, null when no user is signed in. */
    suspend fun getUserId(): String?

    fun getStateFlow(): MutableStateFlow<List<Interest>?>

    suspend fun getInterestByKey(idInterest: String): Interest?

    suspend fun getInterestServiceByKey(idInterest: String): ServiceData?

    suspend fun getFeaturedPreferencesByType(bo: MyZoneConfigurationTypeBo): List<String>

    suspend fun replaceService(p: ServiceData): Result<Unit, Unit>

    /**
     * Not a suspend call, so it runs to completion on the caller's thread.
     */
    fun clearCache()

    suspend fun getAdsConfigForMyZone(): AdsPositions?

    suspend fun initBusiness(): Result<Unit, Unit>

    suspend fun addInterestAndServiceFromMigration(
        interestList: ArrayList<Interest>,
        serviceList: ArrayList<ServiceData>
    ): Result<Unit, Unit>

    suspend fun updateInterestList(newIntervalList: List<Interest>): Result<Unit, Unit>

    suspend fun getInterestListSingle(): MutableList<Interest>

    /**
     * By default returns the list getInterestListSingle gives, typed as a read-only List;
     * implementations may override it.
     */
    suspend fun getAllPreferences(): List<Interest> = getInterestListSingle()
}
