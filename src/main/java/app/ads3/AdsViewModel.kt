/*
 * Builds an ad configuration once consent is stored in the session store, and publishes it through
 * two LiveData streams of one-shot values. Each initAds call resets the ad position and then reads
 * the consent flag in a coroutine. With consent, it picks a round value from the match info,
 * stores which case applied and posts the config to both streams. Without consent, it posts Unset
 * and Idle.
 */
package app.ads3

import ads.config.AdConfigVo
import ads.config.ConsentState
import ads.config.DidomiEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model2.MatchInfo
import app.share.KeyValueStore
import es.braratra.value.vo.SubSectionVO
import kotlinx.coroutines.launch
import once.OnceValue

class AdsViewModel(
    private val sessionData: KeyValueStore,
    val fenraNixLocalDataSource: MatchInfo
) : ViewModel() {

    /**
     * Hands the same store and match info to each view model it creates, whatever class is
     * requested.
     */
    class ViewModelFactory(
        private val sessionData: KeyValueStore,
        private val fenraNixLocalDataSource: MatchInfo
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AdsViewModel(sessionData, fenraNixLocalDataSource) as T
        }
    }

    val adEvents = MutableLiveData<OnceValue<ConsentState>>()
    val adsContent = MutableLiveData<OnceValue<DidomiEvent>?>()

    var lastAdPosition = 0
    private var subSection: SubSectionVO? = null
    /**
     * Cleared by the first consented initAds, so later calls on this instance use attendance
     * instead of elapsed.
     */
    private var firstInterstitial = true

    fun initAds(subSection: SubSectionVO?) {
        // Set synchronously so observers see Idle before the coroutine posts its result.
        adEvents.value = OnceValue(ConsentState.Idle)
        this.subSection = subSection
        lastAdPosition = 0
        viewModelScope.launch {
            // Comparing with true treats a missing or non-true stored value as no consent.
            if (sessionData.getObject(Boolean::class.javaObjectType as Class<Any>, "DidomiIsAcepted") == true) {
                val round: Int
                if (firstInterstitial) {
                    sessionData.put(true, "IS_FIRST_INTERSTITIAL")
                    round = fenraNixLocalDataSource.elapsed
                    firstInterstitial = false
                } else {
                    sessionData.put(false, "IS_FIRST_INTERSTITIAL")
                    round = fenraNixLocalDataSource.attendance
                }
                val adConfigVo = AdConfigVo(
                    round,
                    subSection?.adSection,
                    subSection?.adContext ?: "",
                    subSection?.adUnit
                )
                adsContent.postValue(OnceValue(DidomiEvent.DidomiAccepted(adConfigVo)))
                adEvents.postValue(OnceValue(ConsentState.FirstInit(adConfigVo)))
            } else {
                adsContent.postValue(OnceValue(DidomiEvent.Unset))
                adEvents.postValue(OnceValue(ConsentState.Idle))
            }
        }
    }

}
