package app.results

/**
 * The advanced configuration of one interest: MyZoneAdvancedConfigVO.
 */
typealias MyZoneAdvancedConfig = MyZoneAdvancedConfigVO
