package app.di.components

import app.alerts.AlertsRepository
import app.apiclient.ApiClient
import app.content.ContentRepository
import app.engine.ContentMotor
import app.localdata.MatchLocalDataSource
import app.matches.MatchesRepository
import app.menus.MenusService
import app.videos.SyncManager
import app.videos.VideosMapper

/**
 * Single access point for the data layer: each getter hands out one repository, service, mapper or
 * data source.
 */
interface RepositoryContainer {
    fun getMatchesRepository(): MatchesRepository
    fun getMatchLocalDataSource(): MatchLocalDataSource
    fun getAlertsRepository(): AlertsRepository
    fun getApiClient(): ApiClient
    fun getVideosMapper(): VideosMapper
    fun getMenusService(): MenusService
    fun getSyncManager(): SyncManager
    fun getContentRepository(): ContentRepository
    fun getContentMotor(): ContentMotor
}
