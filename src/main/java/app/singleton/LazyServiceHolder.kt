/*
 * Singleton that reads the tracking module's registry once, on first access, and then keeps that
 * instance.
 */
package app.singleton

import app.ping.ModuleRegistry
import app.tracking3.TrackingModule

object LazyServiceHolder {

    private val servicesMap = HashMap<Class<*>, Any>()

    val repository: ModuleRegistry by lazy { TrackingModule.moduleRegistry }
}
