package es.braratra.sdosproject.ui

import app.data.BottomNavigation

/**
 * The main screen's navigation: none until the edition's bottom-navigation items are read.
 */
sealed class NavigationVO {
    object Empty : NavigationVO()

    data class Loaded(val items: List<BottomNavigation>) : NavigationVO()

    companion object {
        @JvmField
        val EMPTY_NAVIGATION: NavigationVO = Empty
    }
}
