package app.model5

/**
 * The match events a sports alert can be set for; a configuration's event code is one of these
 * names.
 */
enum class AlertEventCode { START, END, GOAL }
