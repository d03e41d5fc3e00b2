/*
 * A provider whose get() builds either an a0_2 from a context, a string and an int, or an
 * AuthorRepository, depending on which constructor ran. The dependency field changes meaning
 * between the two: it is the int provider for kind 0 and the AuthorModule for kind 1.
 */
package app.di2

import android.content.Context
import injection.AuthorModule
import app.di2.a0_2
import app.di2.f_2
import app.di2.h_2
import localdata.AuthorLocalDataSource
import repository.AuthorRepository
import webservice.AuthorWebServices

class ServiceFactory : e2.b_2<Any>, dagger.internal.Factory<Any> {
  // 0 builds from a context, a string and an int; 1 builds the author repository
  @JvmField val kind: Int
  @JvmField val primaryProvider: javax.inject.Provider<*>
  @JvmField val secondaryProvider: javax.inject.Provider<*>
  @JvmField val dependency: Any

  /**
   * The string and int providers come from fixed fields of f_2 and h_2 rather than from arguments.
   */
  constructor(primaryProvider: javax.inject.Provider<*>) {
    val stringProvider = f_2.a_2.a
    val intProvider = h_2.a_2.a
    kind = 0
    this.primaryProvider = primaryProvider
    secondaryProvider = stringProvider
    dependency = intProvider
  }

  constructor(module: AuthorModule, primaryProvider: dagger.internal.Provider<*>, secondaryProvider: dagger.internal.Provider<*>) {
    kind = 1
    dependency = module
    this.primaryProvider = primaryProvider
    this.secondaryProvider = secondaryProvider
  }

  override fun get(): Any {
    return when (kind) {
      0 -> {
        val context = primaryProvider.get() as Context
        val s = secondaryProvider.get() as String
        // The cast to Int throws if the provider yields any other type.
        val intValue = (dependency as javax.inject.Provider<*>).get() as Int
        a0_2(context, s, intValue)
      }
      else -> {
        // This cast throws if dependency is not an AuthorModule; the module is not otherwise used
        // to build the repository.
        dependency as AuthorModule
        val webServices = primaryProvider.get() as AuthorWebServices
        val authorLocalDataSource = secondaryProvider.get() as AuthorLocalDataSource
        AuthorRepository(webServices, authorLocalDataSource)
      }
    }
  }
}
