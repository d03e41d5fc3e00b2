package modules

/**
 * One piece of the app's set-up that a [Registrable] hands to the host when it registers.
 */
interface Module
