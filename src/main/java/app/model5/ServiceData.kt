package app.model5

/**
 * The alert settings of one interest, as sent in the business unit's notifications service.
 */
typealias ServiceData = ServiceDataBo
