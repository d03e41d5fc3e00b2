package app.les.model

/**
 * One picture of a live-text gallery card.
 */
class GalleryItemBusiness
