package app.results

/**
 * The interests of one configuration type under its title: MyZoneConfigurationInterestVo.
 */
typealias MyZoneConfigurationInterest = MyZoneConfigurationInterestVo
