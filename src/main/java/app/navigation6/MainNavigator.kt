/*
 * Combines a large set of component, provider and host interfaces into one type, so that a single
 * implementing object can be passed wherever any one of those roles is needed.
 */
package app.navigation6

import es.braratra.comments.ui.navigator.CommentsOutNavigatorComponent
import app.obvotor.PresenterFactoryProvider
import app.binding6.ConfigProvider
import player.PlayerProvider
import injection.ComponentProvider
import app.callbacks2.ResultProvider
import app.playback.restore.ContentHost
import app.menu.model.SessionProvider
import analytics.AnalyticsProvider
import app.activity.FactoryHolder
import app.newsdetail.callbacks.CommentsProvider
import app.news4.ContentProvider2
import app.playback.messages.SourceHolder
import navigation.ModelProvider
import session.callback.EditionProvider
import state.DataProvider
import match.MatchNavigationHost
import app.listener2.ActionSourceProvider
import app.navigation2.NavigatorHost
import classification2.RowSource

/**
 * Adds no members of its own. Everything comes from the twenty-one inherited interfaces, so an
 * implementer must satisfy all of them.
 */
interface MainNavigator :
    NavigatorComponent,
    CommentsOutNavigatorComponent,
    PresenterFactoryProvider,
    ConfigProvider,
    PlayerProvider,
    ComponentProvider,
    ResultProvider,
    ContentHost,
    SessionProvider,
    AnalyticsProvider,
    FactoryHolder,
    CommentsProvider,
    ContentProvider2,
    SourceHolder,
    ModelProvider,
    EditionProvider,
    DataProvider,
    MatchNavigationHost,
    ActionSourceProvider,
    NavigatorHost,
    RowSource
