/*
 * An event that is either unset or an acceptance carrying the ad configuration.
 */
package ads.config

sealed class DidomiEvent {
    object Unset : DidomiEvent()
    data class DidomiAccepted(val adConfig: AdConfigVo) : DidomiEvent()
}
