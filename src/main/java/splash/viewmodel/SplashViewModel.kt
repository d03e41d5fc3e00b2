/*
 * Runs the splash screen's start-up work in coroutines tied to the view model's scope. getData
 * restores the saved edition and reports it to fenraNixRepository and the navigator. It then
 * updates an interstitial counter, depending on whether a version code was saved before. Two other
 * calls load preferences into ItemCache and store the advertising ID on dispatcherIO. The nested
 * factory passes the same dependencies to a new instance.
 */
package splash.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.splash.state.SplashState
import app.callbacks2.BundleCallback
import app.share.KeyValueStore
import actions.ActionCallback
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import myzone.MyZoneRepository
import java.util.Locale

class SplashViewModel(
        private val versionCode: Int,
        private val sessionData: KeyValueStore,
        private val fenraNixRepository: ActionCallback,
        private val navigator: BundleCallback,
        private val repository: MyZoneRepository,
        private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    val viewState = MutableLiveData<State>()

    val state = MutableLiveData<SplashState>()

    /**
     * Must be assigned before getData runs, because both of its branches pass it to the navigator,
     * and reading it earlier throws.
     */
    lateinit var intentExtras: Bundle

    /**
     * Evaluated once on first access, so later changes to kind are not seen.
     */
    val isEditionMissing by lazy {
        sessionData.kind.isNullOrEmpty()
    }

    fun getData() {
        viewModelScope.launch {
            val editionId = sessionData.getString("selected_edition_id")
            if (editionId != null) {
                val isContainsHyphen = editionId.contains("-")
                val formattedEditionId = when {
                    isContainsHyphen -> {
                        // "xx-yy" becomes "xxYY"
                        editionId.split("-").let {
                            // Only the first two parts are kept, e.g. "a-b-c" gives "aB". A
                            // trailing hyphen, as in "en-", leaves just "en".
                            val prefix = it[0]
                            val suffix: String = it[1].uppercase(Locale.ROOT)
                            prefix+suffix
                        }
                    }
                    else -> editionId
                }
                fenraNixRepository.onAction(formattedEditionId)
                viewState.postValue(State.EditionLoaded)
                navigator.onRestoreState(intentExtras)
            } else {
                navigator.onSaveState(intentExtras)
            }
            val savedVersionCode: Int? = sessionData.getInt("VERSION_CODE")
            // A saved non-zero code means a previous run stored one. In that case the counter goes
            // up by one, starting from 100 when it is absent, so the first increment writes 101.
            // Otherwise the counter is reset to 1.
            if (savedVersionCode != null && savedVersionCode != 0) {
                val counterInterstitial: Int =
                    sessionData.getInt("InterCount") ?: 100
                sessionData.put(counterInterstitial + 1, "InterCount")
            } else {
                sessionData.put(1, "InterCount")
            }
            // Written after the check, so the next run takes the increment branch.
            sessionData.put(versionCode, "VERSION_CODE")
        }

    }


    fun initUrbanAirshipTags() {
        viewModelScope.launch(dispatcherIO) {
            val tags = repository.getAllPreferences()
            ItemCache.items = tags
        }
    }


    fun obtainGAId(context: Context) {
        viewModelScope.launch(dispatcherIO) {
            // Failures (e.g. missing Play services) are ignored
            runCatching {
                // getAdvertisingIdInfo blocks and must not run on the main thread, hence
                // dispatcherIO. A null id is stored as an empty string.
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                sessionData.token = advertisingIdInfo.id ?: ""
            }
        }
    }

    class SplashViewModelFactory(
            private val versionCode: Int,
            private val sessionData: KeyValueStore,
            private val fenraNixRepository: ActionCallback,
            private val navigator: BundleCallback,
            private val repository: MyZoneRepository,
            private val dispatcherIO: CoroutineDispatcher
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SplashViewModel(
                    versionCode,
                    sessionData,
                    fenraNixRepository,
                    navigator,
                    repository,
                    dispatcherIO
            ) as T
        }
    }
}
