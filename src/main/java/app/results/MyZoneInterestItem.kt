package app.results

/**
 * An interest as the my-zone lists show it: MyZoneInterestItemVo.
 */
typealias MyZoneInterestItem = MyZoneInterestItemVo
