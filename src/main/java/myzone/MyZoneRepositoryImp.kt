/*
 * Keeps the signed-in user's interests and notification services for the edition chosen in
 * preferences, inside a business unit loaded from the remote data source on first need. getEdition
 * loads the unit once under a mutex, picks or creates the edition whose id matches the saved
 * edition code, and publishes a copy of its interests to interestListFlow. Mutating methods edit
 * that edition's interest list or its first service's data list in place, then upChanges puts the
 * whole unit remotely and, on success, republishes the edition and refreshes the configuration in
 * the background. getNewConfiguration fetches the configuration remotely and saves it, falling
 * back to the local copy when the fetch fails.
 */
package myzone

import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.firebase.auth.FirebaseAuth

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.data.remote.models.MyZoneServicesDataAlertDto
import es.braratra.myzone.data.remote.models.toAlertBo

import app.util2.Result
import app.util2.fold
import common.toMyZoneConfigModel

import app.model5.FeedItem
import app.model5.BusinessUnit
import model.Edition
import app.model5.Interest
import app.model5.MyZoneConfigurationItem
import app.model5.Service
import app.model5.ServiceData
import app.model5.toServiceData
import app.model5.toServiceItem

import app.data.AdsPositions
import app.data.Edition as DbEdition

import app.myzone.MyZoneRepository as LocalEditionSource
import app.myzone.MyZoneConfigMapper

import app.menu.MenuRepository
import app.model2.MatchInfo
import app.myzone2.MyZoneDataSource
import app.share.KeyValueStore
import app.limit.LimitState
import items.ItemSource

import kotlinx.coroutines.async
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import retrofit2.Response

import logging.Logger

/**
 * Reads edition identity from the item source and the saved preference, reads the interest limit
 * from localStorage, and sends every change through remoteDataSource as a whole business unit.
 */
class MyZoneRepositoryImp(
    private val remoteDataSource: MyZoneDataSource,
    private val preferences: KeyValueStore,
    private val dbEditionDataSource: ItemSource,
    private val localStorage: MatchInfo,
    private val localEditionSource: LocalEditionSource,
    private val configurationMapper: MyZoneConfigMapper,
    private val adsRemoteSource: MenuRepository
) : MyZoneRepository {
    companion object {
        /**
         * Type key passed to adsRemoteSource.findItem by getAdsConfigForMyZone.
         */
        private const val PULPO_FIRST_LEVEL_TYPE = "2"
    }

    /**
     * Assigned only after a remote get, put or post succeeds; getEdition treats null as not loaded
     * and runs initBusiness.
     */
    private var businessUnit: BusinessUnit? = null
    /**
     * Resolved on first use by getUserId or createEmptyBusinessUnit.
     */
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Lets only one initBusiness run at a time from getEdition; initBusiness and the helpers it
     * calls never call getEdition, and they must not, since a Mutex is not reentrant and the call
     * would wait on itself.
     */
    private val initMutex = Mutex()

    /**
     * Starts as null; each read of the selected edition publishes a copy of its interests, and the
     * first collector's getStateFlow starts that read. getStateFlow hands out the mutable flow itself.
     */
    private val interestListFlow = MutableStateFlow<List<Interest>?>(null)

    /**
     * Always asks the remote source first; the local configuration is used only when that request
     * fails.
     */
    override suspend fun getInterests(): List<MyZoneConfigurationItem> {
        Logger.d("getConfiguration")
        return getNewConfiguration()
    }

    override suspend fun getInterestsByType(bo: MyZoneConfigurationTypeBo): List<MyZoneConfigurationItem> =
        localEditionSource.fetchConfigurationByType(bo)

    override suspend fun getInterestsForUser(
        userId: String
    ): String? = localEditionSource.fetchSection(userId)

    override suspend fun getInterest(interestId: String): MyZoneConfigurationItem? =
        localEditionSource.fetchTeam(interestId)


    /**
     * Any interest or service with the same key is removed and the new one appended, so the
     * replacement ends up last. Each getInterestListSingle or getServiceDataListSingle call
     * resolves the edition again and returns the same stored list while the edition exists.
     */
    override suspend fun replaceInterest(interest: Interest, service: ServiceData): Result<Unit, Unit> {
        val interestsToRemove = getInterestListSingle().filter { it.key == interest.key }
        getInterestListSingle().removeAll(interestsToRemove.toSet())
        getInterestListSingle().add(interest)

        val servicesToRemove = getServiceDataListSingle().filter { it.key == service.key }
        getServiceDataListSingle().removeAll(servicesToRemove.toSet())
        getServiceDataListSingle().add(service)

        // Only the outcome of the upload is reported; the local lists keep the edits even when it
        // fails.
        return if (upChanges() is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Failure(Unit)
        }
    }

    /**
     * The count is taken before the new interest is looked up; an id unknown to the local source
     * yields Failure(Empty) before any limit check.
     */
    override suspend fun addInterest(updatedServiceId: String): Result<LimitState, Unit> {
        Logger.d("MyZoneRepo - addInterest")
        val interestsCount = getInterestListSingle().size
        val updatedInterest = localEditionSource.fetchTeam(updatedServiceId)
            ?: return Result.Failure(LimitState.Empty())

        // The stored awayScore value serves as the maximum number of interests.
        val maxPreferences = localStorage.awayScore

        // Compared against the stored maximum. With a maximum of 10 and 10 or more
        // interests, the result is MaxReached carrying the type description, or the type when that
        // is null.
        if (interestsCount >= maxPreferences) {
            return Result.Failure(
                LimitState.MaxReached(
                    updatedInterest.type.value
                )
            )
        } else {
            // The new item is built with the count taken before adding; with 3 interests it
            // receives 3. Both adds are awaited, so they are done before upChanges uploads.
            ProcessLifecycleOwner.get().lifecycleScope.async {
                getInterestListSingle().add(updatedInterest.toServiceItem(interestsCount))
                // Its notifications entry, which the advanced config reads and saves.
                getServiceDataListSingle().add(updatedInterest.toServiceData())
            }.await()

            return if (upChanges() is Result.Success) {
                Result.Success(Unit)
            } else {
                Result.Failure(LimitState.Empty())
            }
        }
    }

    /**
     * Interest and service are matched by the same key; an unknown key removes nothing but still
     * uploads the unchanged unit.
     */
    override suspend fun removeInterest(idInterest: String): Result<Unit, Unit> {
        val interestsToRemove = getInterestListSingle().filter { it.key == idInterest }
        getInterestListSingle().removeAll(interestsToRemove.toSet())
        val servicesToRemove = getServiceDataListSingle().filter { it.key == idInterest }
        getServiceDataListSingle().removeAll(servicesToRemove.toSet())

        return if (upChanges() is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Failure(Unit)
        }
    }

    /**
     * Returns the same stored value addInterest uses as its maximum, not the current list size.
     */
    override suspend fun getPreferencesCount(): Int = localStorage.awayScore

    /**
     * Builds a unit holding only the current edition, with no interests and one empty
     * notifications service, or no edition when no code is saved. It replaces the local unit only
     * after the remote put succeeds, so a failure leaves local state as it was.
     */
    override suspend fun clearPreferences(): Result<Unit, Unit> {
        Logger.d("clearPreferences")
        val newBusinessUnit = createEmptyBusinessUnit()
        val newBusinessUnitDto = com.cyratra.android.utils.c.K(newBusinessUnit)

        return when (remoteDataSource.putUserPreferencesBussinesUnitsByBu(newBusinessUnitDto)) {
            is Result.Success -> {
                businessUnit = newBusinessUnit
                // Republishes the now-empty interest list to the flow.
                getEdition()
                GlobalScope.launch { getNewConfiguration() }
                Logger.d("clearPreferences Right")
                Result.Success(Unit)
            }

            is Result.Failure -> {
                Logger.d("clearPreferences Left")
                Result.Failure(Unit)
            }
        }
    }

    /**
     * Returns only the host part of the edition's stored domain, or null when there is no edition
     * or domain.
     */
    override suspend fun getDomainSite(): String? = getEdition()?.domain?.let { Uri.parse(it).host }

    override suspend fun getUserId(): String? = firebaseAuth.currentUser?.uid

    override fun getStateFlow(): MutableStateFlow<List<Interest>?> {
        Logger.d("getInterestList")
        // Each call made while the value is still null launches another background load; the
        // returned flow is filled when that load finishes.
        if (interestListFlow.value == null) GlobalScope.launch { getEdition() }
        return interestListFlow
    }

    override suspend fun getInterestByKey(idInterest: String): Interest? =
        getEdition()?.interest?.firstOrNull { it.key == idInterest }

    /**
     * Only the first service is searched, as the write paths keep a single notifications service
     * there.
     */
    override suspend fun getInterestServiceByKey(idInterest: String): ServiceData? =
        getEdition()?.service?.firstOrNull()?.data?.firstOrNull { it.key == idInterest }

    override suspend fun getFeaturedPreferencesByType(bo: MyZoneConfigurationTypeBo): List<String> =
        configurationMapper.mapConfiguration(bo).map { it.key }

    /**
     * Same replace-by-key pattern as replaceInterest: the matching entry is dropped and the new
     * one appended.
     */
    override suspend fun replaceService(p: ServiceData): Result<Unit, Unit> {
        val servicesToRemove = getServiceDataListSingle().filter { it.key == p.key }
        getServiceDataListSingle().removeAll(servicesToRemove.toSet())
        getServiceDataListSingle().add(p)

        return if (upChanges() is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Failure(Unit)
        }
    }

    // Nothing is cached here.
    override fun clearCache() {}

    /**
     * Null when the item, its tabs or its first tab is missing.
     */
    override suspend fun getAdsConfigForMyZone(): AdsPositions? =
        adsRemoteSource.findItem(PULPO_FIRST_LEVEL_TYPE)?.tabs?.getOrNull(0)?.rectAds

    /**
     * On success, maps the fetched DTO into domain objects, with an empty edition list when the
     * DTO has none, and ensures the selected edition exists. On failure, it creates and posts a
     * new unit instead.
     */
    override suspend fun initBusiness(): Result<Unit, Unit> {
        Logger.d("initBussinnesInit")
        when (val response = remoteDataSource.getUserPreferencesBussinesUnitsByBu("diarioas")) {
            is Result.Success -> {
                Logger.d("initBusiness getUserPreferencesBussinesUnitsByBu right")
                val businessUnitDto = response.value
                val peeds = businessUnitDto.editions?.map { editionDto ->
                    val interests = editionDto.interests.map { interestDto ->
                        val initial = interestDto.key.first()
                        // Builds the tag path from the normalized name and the key's first
                        // character; a key "abc" with normalized name "x" gives "/tag/j/x/a/".
                        val url = "/tag/j/${interestDto.normalizedName}/$initial/"
                        Interest(
                            interestDto.key,
                            interestDto.name,
                            interestDto.alias,
                            interestDto.active ?: true,
                            interestDto.data?.id,
                            interestDto.normalizedName,
                            com.google.gson.internal.InternalHelpers.findConfigurationType(interestDto.type),
                            interestDto.category,
                            url,
                            interestDto.order
                        )
                    }.toMutableList()
                    // Each service entry keeps the first sports alert and the first news alert it
                    // carries; a missing one becomes an empty sports selection or news settings that
                    // notify nothing.
                    val services = editionDto.services.map { serviceDto ->
                        val serviceDataList = serviceDto.data.map { serviceDataDto ->
                            val sportsAlert = serviceDataDto.alerts
                                .filterIsInstance<MyZoneServicesDataAlertDto.MyZoneServicesDataAlertSportsDto>()
                                .map { it.toAlertBo() }
                                .firstOrNull() as FeedItem.SportsItem? ?: FeedItem.SportsItem(null, "", mutableListOf())
                            val newsAlert = serviceDataDto.alerts
                                .filterIsInstance<MyZoneServicesDataAlertDto.MyZoneServicesDataAlertNewsDto>()
                                .map { it.toAlertBo() }
                                .firstOrNull() as FeedItem.AlertSettingsDetail? ?: FeedItem.AlertSettingsDetail()
                            // A null value becomes an empty string.
                            ServiceData(
                                serviceDataDto.key,
                                serviceDataDto.name,
                                serviceDataDto.value ?: "",
                                serviceDataDto.topics,
                                Pair(sportsAlert, newsAlert)
                            )
                        }.toMutableList()
                        Service(serviceDto.name, serviceDto.active, serviceDataList)
                    }.toMutableList()
                    Edition(editionDto.id, editionDto.name, editionDto.domain, interests, services)
                }?.toMutableList() ?: arrayListOf()
                // Assigned before the edition check so createNewEdition can add to this unit's
                // edition list.
                businessUnit = BusinessUnit(businessUnitDto.uid, businessUnitDto.beloUnitId, peeds)
                // The selected edition must exist in the loaded business unit
                if (peeds.firstOrNull { it.id == getEditionCode() } == null) {
                    // The added edition exists only locally until a later upChanges uploads the
                    // unit.
                    createNewEdition()
                }
            }

            is Result.Failure -> {
                Logger.d("initBusiness getUserPreferencesBussinesUnitsByBu left")
                // Its result is returned directly, so the configuration refresh below is skipped
                // here; createNewBusinessUnit launches its own.
                return createNewBusinessUnit()
            }
        }
        // Refreshes and saves the configuration without making the caller wait.
        GlobalScope.launch { getNewConfiguration() }
        Logger.d("initBussinnesCorrectRight")
        return Result.Success(Unit)
    }

    override suspend fun addInterestAndServiceFromMigration(
        interestList: ArrayList<Interest>,
        serviceList: ArrayList<ServiceData>
    ): Result<Unit, Unit> {
        // Appends as given; keys already present are not checked, so duplicates can result.
        getInterestListSingle().addAll(interestList)
        getServiceDataListSingle().addAll(serviceList)

        return if (upChanges() is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Failure(Unit)
        }
    }

    /**
     * Replaces the whole interest list, keeping the new order; services are left untouched.
     */
    override suspend fun updateInterestList(newIntervalList: List<Interest>): Result<Unit, Unit> {
        getInterestListSingle().clear()
        getInterestListSingle().addAll(newIntervalList)
        return if (upChanges() is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Failure(Unit)
        }
    }

    /**
     * Returns the edition's own list, so callers mutate stored state; without an edition it
     * returns a new list attached to nothing.
     */
    override suspend fun getInterestListSingle(): MutableList<Interest> = getEdition()?.interest ?: arrayListOf()

    private suspend fun getServiceDataListSingle(): MutableList<ServiceData> {
        // An edition without services gets an empty notifications service
        if (getEdition()?.service.isNullOrEmpty()) {
            getEdition()?.service = arrayListOf(Service("notifications", true, arrayListOf()))
        }
        // Returns the first service's data list; any other services are left untouched.
        return getEdition()?.service?.firstOrNull()?.data ?: arrayListOf()
    }

    // Loads the business unit when missing, then returns the selected edition or creates it.
    private suspend fun getEdition(): Edition? {
        // Skips the lock once loaded; inside the lock it checks again, so a caller that waited
        // while another loaded does not fetch a second time. A failed load returns null here and
        // is retried on the next call.
        val loaded = businessUnit != null ||
            initMutex.withLock { businessUnit != null || initBusiness() is Result.Success }
        if (!loaded) {
            return null
        }
        // No edition saved yet (an empty code): nothing is created or published.
        val code = getEditionCode().ifEmpty { return null }
        // A missing edition is created and added to the unit; the flow receives a copy, so later
        // in-place edits show only after the next getEdition.
        return (businessUnit?.peeds?.toList()?.firstOrNull { it.id == code } ?: createNewEdition())
            .also { interestListFlow.value = it.interest.toList() }
    }

    /**
     * Uploads the whole business unit, not a diff. With no unit loaded it fails without a request.
     */
    private suspend fun upChanges(): Result<Unit, Response<Unit>> {
        Logger.d("upChanges")
        val newBusinessUnit = businessUnit ?: return Result.Failure(Unit).also {
            Logger.d("upChanges Left")
        }
        val newBusinessUnitDto = com.cyratra.android.utils.c.K(newBusinessUnit)

        // The first branch maps a failed put to Failure; the second republishes the edition,
        // refreshes the configuration in the background and passes the success value through.
        return remoteDataSource.putUserPreferencesBussinesUnitsByBu(newBusinessUnitDto).fold({
            Logger.d("upChanges Left")
            Result.Failure(Unit)
        }, {
            getEdition()
            GlobalScope.launch {
                getNewConfiguration()
            }
            Logger.d("upChanges Right")
            Result.Success(it)
        })
    }

    private suspend fun createEmptyBusinessUnit(): BusinessUnit {
        Logger.d("createEmptyBusinessUnit")
        // An empty uid is used when nobody is signed in.
        val uid = firebaseAuth.currentUser?.uid ?: ""
        val peed = Edition(
            getEditionCode(),
            getEditionName(),
            getEditionDomain(),
            arrayListOf(),
            arrayListOf(Service("notifications", true, arrayListOf()))
        )

        // Uses the same fixed unit id that initBusiness fetches.
        return BusinessUnit(uid, "diarioas", if (peed.id.isEmpty()) arrayListOf() else arrayListOf(peed))
    }

    /**
     * Used when the fetch fails; it creates the unit with a post where the other writes use a put,
     * and sets local state only after success.
     */
    private suspend fun createNewBusinessUnit(): Result<Unit, Unit> {
        Logger.d("createNewBusinessUnit")
        val newBusinessUnit = createEmptyBusinessUnit()
        val newBusinessUnitDto = com.cyratra.android.utils.c.K(newBusinessUnit)

        return when (remoteDataSource.postUserPreferencesBussinesUnits(newBusinessUnitDto)) {
            is Result.Success -> {
                businessUnit = newBusinessUnit
                GlobalScope.launch { getNewConfiguration() }
                Logger.d("createNewBusinessUnit Right")
                Result.Success(Unit)
            }

            is Result.Failure -> {
                Logger.d("createNewBusinessUnit Left")
                Result.Failure(Unit)
            }
        }
    }

    private suspend fun createNewEdition(): Edition {
        val id = getEditionCode()
        val name = getEditionName()
        val domain = getEditionDomain()
        // Starts with no interests and one empty notifications service, matching what
        // createEmptyBusinessUnit builds.
        val newPeed = Edition(id, name, domain, arrayListOf(), arrayListOf(Service("notifications", true, arrayListOf())))
        // If no business unit is loaded, or no edition is saved yet (an empty code), the edition is
        // returned but not stored anywhere.
        if (id.isNotEmpty()) businessUnit?.peeds?.add(newPeed)
        return newPeed
    }

    /**
     * Each of these three helpers reads the item source again and gives an empty string when no
     * edition matches.
     */
    private suspend fun getEditionCode(): String = getDbEdition()?.code ?: ""

    private suspend fun getEditionName(): String = getDbEdition()?.name ?: ""

    private suspend fun getEditionDomain(): String = getDbEdition()?.domain ?: ""

    private suspend fun getDbEdition(): DbEdition? {
        val currentEditions = dbEditionDataSource.getItems()
        // Matches the edition id against the saved "selected_edition_id". The items are read again on every
        // call.
        return currentEditions.filterIsInstance<DbEdition>().firstOrNull { it.id == preferences.getString("selected_edition_id") }
    }

    /**
     * The request uses the title from adsRemoteSource as its edition code. On success the types
     * are saved locally and returned; on failure the last saved local configuration is returned.
     */
    private suspend fun getNewConfiguration(): List<MyZoneConfigurationItem> {
        val editionCode = adsRemoteSource.getTitle()

        return when (val configResponse = remoteDataSource.getMyObdeDorHome(editionCode)) {
            is Result.Success -> {
                val myZoneConfig = configResponse.value.toMyZoneConfigModel()
                localEditionSource.saveConfiguration(myZoneConfig.myZoneTypes)
                configResponse.value.toMyZoneConfigModel().myZoneTypes
            }
            is Result.Failure -> {
                localEditionSource.fetchConfiguration()
            }
        }
    }
}
