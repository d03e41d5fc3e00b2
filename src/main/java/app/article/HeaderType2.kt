package app.article

/**
 * What the article header shows. ClickDispatcher relies on the ordinals: 1 plays the video in the
 * app, 3 opens the external one.
 */
enum class HeaderType2 { PHOTO, VIDEO, GALLERY, EXTERNAL_VIDEO }
