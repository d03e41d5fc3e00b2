// Stand-in for the renamed app-services registry of the remote-config SDK (not served): it hands out
// the one component the app asks it for, the remote-config component (p8.ClassificationUseCase).
package f6

import p8.ClassificationUseCase

class AppInfo private constructor() {
    private val components = mapOf<Class<*>, Any>(ClassificationUseCase::class.java to ClassificationUseCase())

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = components[type] as T

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = instance
    }
}
