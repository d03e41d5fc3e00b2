package app.data

/** Where a section is opened from: the same value as OpenByBo. */
typealias OpenBy2 = OpenByBo
