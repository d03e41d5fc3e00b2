package app.model5

import model.Edition

/**
 * The user's preferences in one business unit: one entry (edition) per app edition.
 */
data class BusinessUnit(
    val uid: String,
    val businessUnit: String,
    val peeds: MutableList<Edition>
)
