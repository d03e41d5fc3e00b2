/*
 * Supplies a KeyValueStore by delegating to an injected Provider on each call.
 */
package app.di.data;

import javax.inject.Provider;
import app.share.KeyValueStore;

public final class DataProvider implements PreferencesRepositoryProvider {
    /**
     * Must be set before the first getPreferencesRepository call.
     */
    public Provider<KeyValueStore> provider;

    @Override
    public final KeyValueStore getPreferencesRepository() {
        return this.provider.get();
    }
}
