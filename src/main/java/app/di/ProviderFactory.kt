/*
 * Builds one of three objects on each get call, chosen by kind: a scheduler config from a clock, a
 * remote API created through Retrofit, or an edition repository from an editions provider. The
 * source is cast to the provider type that kind expects, so a source of another type fails with
 * ClassCastException.
 */
package app.di

import app.coroutines.clock.Clock
import app.dispatch.SchedulerConfig
import app.editions.EditionRepository
import app.factories.ConfigValue
import app.factories.SchedulerConfigImpl
import myzone.remote.api.MyZoneApi as MatchWebService
import app.provider.Factory
import app.provider.Provider
import app.remoteconfig.EditionsProvider
import app.scheduling.Priority
import app.support.Supplier2
import retrofit2.Retrofit
import java.util.Collections

class ProviderFactory(val source: Any, val kind: Int) : Supplier2<Any>, Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> {
            val clock = (source as Provider<Clock>).get()
            // Values are delta and max allowed delay in milliseconds, then the flags
            val configValues = hashMapOf(
                Priority.DEFAULT to ConfigValue(30000L, 86400000L, emptySet()),
                Priority.HIGHEST to ConfigValue(1000L, 86400000L, emptySet()),
                Priority.VERY_LOW to ConfigValue(
                    86400000L,
                    86400000L,
                    Collections.unmodifiableSet(HashSet(listOf(SchedulerConfig.Flag.DEVICE_IDLE))),
                ),
            )

            if (clock == null) {
                throw NullPointerException("missing required property: clock")
            }
            // Only three priorities are put in the map, so this passes only while Priority has at
            // most three values; otherwise get throws IllegalStateException.
            check(configValues.keys.size >= Priority.values().size) { "Not all priorities have been configured" }

            SchedulerConfigImpl(clock, configValues)
        }
        1 -> {
            val retrofit = (source as Provider<Retrofit>).get()
            retrofit.create(MatchWebService::class.java)
        }
        else -> {
            val config = (source as Provider<EditionsProvider>).get()
            EditionRepository(config)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 3 has a custom string, the source wrapped in angle brackets, so "abc"
            // gives "<abc>"; for that kind the source must be a String.
            3 -> "<" + (source as String) + ">"
            else -> super.toString()
        }
    }
}
