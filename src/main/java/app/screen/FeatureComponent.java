/*
 * Holds four collaborators passed in at construction and acts as a ScreenStateProvider. Each
 * getViewState call builds a new ScreenViewState around this component, so view states share its
 * dependencies but not each other.
 */
package app.screen;

import app.di.components.RepositoryContainer;
import app.fenranix.FenraNixRepository;
import app.playback.restore.ContentHost;
import app.di.data.RepositoryProvider;

public final class FeatureComponent implements ScreenStateProvider {
    public final FeatureComponent self = this;

    public final RepositoryContainer repositoryContainer;

    public final ContentHost contentHost;

    public final FenraNixRepository fenraNixRepository;

    public final RepositoryProvider repositoryProvider;

    /**
     * Only stores the four references; none is checked for null here.
     */
    public FeatureComponent(RepositoryContainer repositoryContainer, ContentHost contentHost, FenraNixRepository fenraNixRepository, RepositoryProvider repositoryProvider) {
        this.repositoryContainer = repositoryContainer;
        this.contentHost = contentHost;
        this.fenraNixRepository = fenraNixRepository;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final ScreenViewState getViewState() {
        return new ScreenViewState(this.self);
    }
}
