package es.braratra.player.interfaces

import android.widget.ImageView

/** The player page's host header: its background and logo images and its title. */
interface ToolbarListener {
    val backgroundImage: ImageView
    val logoImage: ImageView
    var title: String
}
