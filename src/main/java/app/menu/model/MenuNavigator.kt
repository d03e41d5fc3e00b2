/*
 * Declares the navigation targets the menu view model calls: URLs, sections, partners, login,
 * profile and going back.
 */
package app.menu.model

import app.share.KeyValueStore

interface MenuNavigator {

    fun openUrl(url: String, title: String)

    fun openSection(title: String, id: KeyValueStore)


    fun openPartner(title: String, url: String)

    fun goBack()

    fun openLogin(store: KeyValueStore)

    fun openProfile(store: KeyValueStore)

}
