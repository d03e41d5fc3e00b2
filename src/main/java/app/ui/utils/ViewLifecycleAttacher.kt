package app.ui.utils

import androidx.lifecycle.LifecycleOwner
import es.braratra.commonresources.extensions.ViewLifecycleObserver

/**
 * Adds [observer] to the lifecycle of every view lifecycle owner it receives
 */
class ViewLifecycleAttacher(private val observer: ViewLifecycleObserver) : (LifecycleOwner?) -> Unit {

    /**
     * A null owner is ignored. The same observer instance is added to each owner's lifecycle.
     */
    override fun invoke(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle.let { lifecycle ->
            lifecycle?.addObserver(observer)
        }
    }
}
