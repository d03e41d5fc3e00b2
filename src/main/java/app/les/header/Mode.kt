package app.les.header

/**
 * The display mode of the live-text empty state: it picks the colour scheme of the no-connection
 * message.
 */
enum class Mode {
    Night,
    Day,
    TrueBlack,
    TrueWhite
}
