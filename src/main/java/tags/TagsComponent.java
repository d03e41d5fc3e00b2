/*
 * Holds the dependencies of the tags feature, namely a config provider, repository sources, a
 * sports store component, a use-case module and an Android Context, and hands them to fragment
 * builders. Each fragmentBuilder call creates a new TagsFragmentBuilder that points back at this
 * component, so all builders share the same dependency instances.
 */
package tags;

import android.content.Context;

import app.di.components.RepositoryContainer;
import app.binding6.ConfigProvider;
import app.di.data.RepositoryProvider;
import app.network4.SportsStoreComponent;
import usecase.UseCaseModule;

public final class TagsComponent implements TagsInjector {
    /**
     * Self reference fixed at construction and handed to each new builder; it always equals this.
     */
    public final TagsComponent tagsComponent = this;
    public final ConfigProvider configProvider;
    public final RepositoryProvider repositoryProvider;
    public final SportsStoreComponent sportsStoreComponent;
    public final RepositoryContainer repositoryContainer;
    public final UseCaseModule useCaseModule;
    public final Context context;

    /**
     * Parameter names differ from the fields they fill: cPersistenceModule goes to configProvider,
     * cImageModule to repositoryProvider, cCacheModule to repositoryContainer and cNetworkModule
     * to sportsStoreComponent, so match arguments by type and position.
     */
    public TagsComponent(UseCaseModule cUseCaseModule, ConfigProvider cPersistenceModule, RepositoryProvider cImageModule, RepositoryContainer cCacheModule, SportsStoreComponent cNetworkModule, Context context) {
        this.configProvider = cPersistenceModule;
        this.repositoryProvider = cImageModule;
        this.sportsStoreComponent = cNetworkModule;
        this.repositoryContainer = cCacheModule;
        this.useCaseModule = cUseCaseModule;
        this.context = context;
    }

    @Override
    public final TagsFragmentBuilder fragmentBuilder() {
        return new TagsFragmentBuilder(this.tagsComponent);
    }
}
