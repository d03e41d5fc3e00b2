package injection2

/**
 * The data component a DependencyContainer exposes (DependencyContainer.dataSource); no caller reads
 * a member of it.
 */
interface DataSourceComponent
