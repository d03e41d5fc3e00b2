package config

/**
 * Build constants: the environment the app's hosts belong to (0, production).
 */
object ProjectConstants {
    @JvmField
    val environment: Int = 0
}
