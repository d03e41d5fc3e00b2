package es.braratra.commonresources.extensions

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The observer a fragment adds to the lifecycle of each view it creates (app.ui.utils
 * observeViewLifecycle); its callers react to the view's lifecycle through it.
 */
open class ViewLifecycleObserver : DefaultLifecycleObserver
