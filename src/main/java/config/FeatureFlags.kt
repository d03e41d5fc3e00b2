/*
 * Reads boolean feature flags from a remote configuration object, which a property delegate
 * obtains through a provider that looks up the "firebase" entry of an app-wide registry.
 */
package config

import com.cyratra.android.utils.e_2
import f6.AppInfo
import p8.ClassificationUseCase
import p8.RemoteConfig

object FeatureFlags {
    private val configLazy: RemoteConfig by e_2.c(FirebaseConfigProvider)

    val config: RemoteConfig
        get() = configLazy

    val isGalrerelActive: Boolean
        get() = config.getBoolean("sdk_galrerel_active")

    private object FirebaseConfigProvider : Function0<RemoteConfig> {
        override fun invoke(): RemoteConfig {
            // Throws if the entry is missing or is not a RemoteConfig, because the cast is
            // non-nullable.
            return AppInfo.getInstance().get(ClassificationUseCase::class.java).get("firebase") as RemoteConfig
        }
    }
}
