/*
 * Exposes the key-value store used as the preferences repository.
 */
package app.di.data

import app.share.KeyValueStore

interface RepositoryProvider {
  fun getPreferencesRepository(): KeyValueStore
}
