package app.data

/** A bottom-navigation item: the same value as BottomNavigationBo. */
typealias BottomNavigation = BottomNavigationBo
