package app.article

/** The alignment of a body block (paragraph, quote, cut...). */
enum class Alignment { LEFT, CENTER, RIGHT, TOP, HIGHLIGHT, UNKNOWN }
