package app.usecase

import myzone.MyZoneRepository

/**
 * The application's component as the my-zone receiver's component reads it: the user's my-zone preferences.
 */
interface MainComponent {
    val myZoneRepository: MyZoneRepository
}
