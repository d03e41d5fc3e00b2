/*
 * Gives a fragment a property delegate whose value lives until the view lifecycle is destroyed.
 */
package es.braratra.commonresources.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property tied to its view: set with the view, dropped when the view is destroyed. */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> = ViewLifecycleValue()

private class ViewLifecycleValue<T : Any> : ViewLifecycleObserver(), ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    // Reading before the first set, or after the view is destroyed, throws with the property's
    // name.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        // Observes the view lifecycle current at the moment of the set, so the set follows view
        // creation.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
