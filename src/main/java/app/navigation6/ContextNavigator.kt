/*
 * Adapts the PlayerManager contract to plain navigation: the nested Factory builds one navigator
 * per Context, and that Context is used both to open links in a custom tab and to start the main
 * activity.
 */
package app.navigation6

import android.content.Context
import es.braratra.sdosproject.ui.MainActivity
import app.interop.LinkUtils
import player.PlayerManager
import app.share.KeyValueStore

/**
 * Abre enlaces con los datos de sesión y lanza la actividad principal.
 */
class ContextNavigator(private val context: Context) : PlayerManager {

    class Factory : PlayerManager.PlayerFactory {
        override fun create(context: Context) = ContextNavigator(context)
    }

    override fun attachPlayer(link: String, sessionData: KeyValueStore) {
        LinkUtils.openCustomTab(context, link, sessionData)
    }

    override fun release() {
        context.startActivity(MainActivity.getCallingIntent(context))
    }
}
