// Stand-in for the renamed remote-config component of the remote-config SDK (not served): one
// p8.RemoteConfig for each namespace asked for ("firebase" in config.FeatureFlags).
package p8

class ClassificationUseCase {
    private val configs = HashMap<String, RemoteConfig>()

    @Synchronized
    fun get(namespace: String): RemoteConfig = configs.getOrPut(namespace) { RemoteConfig() }
}
