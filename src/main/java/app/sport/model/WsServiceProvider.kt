/*
 * Dagger factory that creates a Retrofit API interface from the injected pw.Retrofit: MotorApi for
 * kind 1, StoriesApi otherwise.
 */
package app.sport.model

import ads.NativeAdsProvider
import app.live.remote.MotorApi
import api.remote.StoriesApi

class WsServiceProvider(val dependency: Any, val provider: javax.inject.Provider<*>, val kind: Int)
    : dagger.internal.Factory<Any> {
    /**
     * Sets kind 0, so get() returns a StoriesApi.
     */
    constructor(d1: com.cyratra.android.tblnative.m_2, d2: NativeAdsProvider): this(d1, d2, 0)
    override fun get() = when(kind) { 1 -> (provider.get() as pw.Retrofit).create(MotorApi::class.java) else -> (provider.get() as pw.Retrofit).create(StoriesApi::class.java) }
}
