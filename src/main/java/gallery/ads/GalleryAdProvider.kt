/*
 * Supplies the GalleryAdListener instance that gallery ad code calls into.
 */
package gallery.ads

interface GalleryAdProvider {
    fun getListener(): GalleryAdListener
}
