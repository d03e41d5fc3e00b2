package app.les.model

/**
 * One video of a live-text video list card.
 */
class VideoItemBusiness
