package injection2

/**
 * The service component a DependencyContainer exposes (DependencyContainer.serviceComponent); no
 * caller reads a member of it.
 */
interface ServiceComponent
