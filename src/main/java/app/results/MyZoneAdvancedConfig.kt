package app.results

/**
 * The alerts and advanced-configuration screens' name for an interest's configuration rows.
 */
typealias MyZoneAdvancedConfig = MyZoneAdvancedConfigVO
