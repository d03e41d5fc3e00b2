package app.model5

/**
 * A featured interest of the edition's configuration: its key and type.
 */
typealias FeaturedItem = MyZoneFeaturedBo
