package app.model5

/**
 * One entry of the my-zone configuration: the same fields as MyZoneConfigurationItemBo.
 */
typealias MyZoneConfigurationItem = MyZoneConfigurationItemBo
