package model

import app.model5.Interest
import app.model5.Service

/**
 * The interests and services the user keeps for one edition.
 */
data class Edition(
    val id: String,
    val name: String,
    val domain: String,
    val interest: MutableList<Interest>,
    var service: MutableList<Service>
)
