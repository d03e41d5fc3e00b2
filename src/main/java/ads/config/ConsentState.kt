/*
 * Three consent states, of which only a first initialization carries an ad configuration.
 */
package ads.config

sealed class ConsentState {
    object Dismissed : ConsentState()
    object Idle : ConsentState()
    data class FirstInit(val adConfigVo: AdConfigVo) : ConsentState()
}
