/*
 * Declares nine getters through which a component hands out its repositories, sources, mappers and
 * models. Nothing here says whether a call returns a new instance or a shared one.
 */
package app.di.components

import api.ListProvider
import app.fetch.StringFetcher
import app.menu.MenuRepository
import app.model2.MatchInfo
import app.myzone.MyZoneConfigMapper
import app.myzone.MyZoneRepository
import app.playback.models.ContentModel
import audio.source.AudioSource
import items.ItemSource

interface RepositoryContainer {
    fun getItemSource(): ItemSource
    fun getMatchInfo(): MatchInfo
    fun getMenuRepository(): MenuRepository
    fun getListProvider(): ListProvider
    fun getMyZoneConfigMapper(): MyZoneConfigMapper
    fun getStringFetcher(): StringFetcher
    fun getMyZoneRepository(): MyZoneRepository
    fun getContentModel(): ContentModel
    fun getAudioSource(): AudioSource
}
