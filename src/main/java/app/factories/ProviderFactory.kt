/*
 * Builds one of two objects on each get() call, chosen by kind. Kind 0 casts the four providers'
 * values to an executor, executor settings, a schedule config and task options and passes them to
 * a new TaskRunner. Any other kind builds an EditionRepository from the last three providers. A
 * provider that yields the wrong type makes the cast throw ClassCastException.
 */
package app.factories

import app.di2.ExecutorSettings
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.GeneralConfigProvider
import app.share.KeyValueStore
import edition.EditionRepository
import es.braratra.sdosproject.data.AppRoomDatabase
import dagger.internal.Factory
import java.util.concurrent.Executor
import javax.inject.Provider
import runtime.Supplier2
import sync.TaskOptions

class ProviderFactory(
    val requestExecutor: Provider<*>,
    val settings: Provider<*>,
    val dao: Provider<*>,
    val validator: Provider<*>,
    val kind: Int
) : Supplier2<Any>, Factory<Any> {

    override fun get(): Any {
        // Every call builds a new instance, and only kind 0 is matched exactly, so values such as
        // 1 or -1 all take the EditionRepository branch.
        return when (kind) {
            0 -> TaskRunner(
                requestExecutor.get() as Executor,
                settings.get() as ExecutorSettings,
                dao.get() as ScheduleConfig,
                validator.get() as TaskOptions
            )
            else -> {
                // The database is required but not passed on
                requestExecutor.get() as AppRoomDatabase
                EditionRepository(
                    settings.get() as KeyValueStore,
                    dao.get() as GeneralConfigProvider,
                    validator.get() as AdsConfigProvider
                )
            }
        }
    }
}
