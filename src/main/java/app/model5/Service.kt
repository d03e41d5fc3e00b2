package app.model5

/**
 * A service of an edition (the app keeps one, "notifications") with its data per interest.
 */
typealias Service = ServiceBo
