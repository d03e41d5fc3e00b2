/*
 * Groups dataSource, footballApi and serviceComponent behind the single object that
 * ComponentProvider returns.
 */
package injection2

import app.newsdetail.FootballApi

interface DependencyContainer {
    val dataSource: DataSourceComponent
    val footballApi: FootballApi
    val serviceComponent: ServiceComponent
}
