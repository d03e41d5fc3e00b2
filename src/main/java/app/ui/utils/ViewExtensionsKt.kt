/*
 * Holds Fragment and View helpers. They attach a ViewLifecycleObserver to each view lifecycle a
 * fragment creates, search at most two fragment ancestors, turn confirmed single taps into an
 * action, and set visibility. The member-style wrappers at the end call the top-level functions
 * and carry their own JVM names so the two forms do not clash.
 */
@file:JvmName("ViewExtensionsKt")

package app.ui.utils

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.braratra.commonresources.extensions.ViewLifecycleObserver

/**
 * Adds an observer to the lifecycle of every view this fragment creates
 */
fun Fragment.observeViewLifecycle(): ViewLifecycleObserver {
    val attachObserver = ViewLifecycleObserver()
    // The fragment is the LiveData owner, so every new view lifecycle owner it emits reaches
    // ViewLifecycleAttacher through ChangeObserver kind 0.
    viewLifecycleOwnerLiveData.observe(this, ChangeObserver(ViewLifecycleAttacher(attachObserver), 0))

    return attachObserver
}

/**
 * Finds the parent or the grandparent fragment that matches the predicate
 */
fun Fragment.findParentFragment(predicate: (Fragment) -> Boolean): Fragment? {
    var fragment: Fragment = this
    repeat(2) {
        // Returns null as soon as an ancestor is missing. Only the parent and the grandparent are
        // tested, so a match higher up is never found.
        fragment = fragment.parentFragment ?: return null
        if (predicate(fragment)) return fragment
    }
    return null
}

@SuppressLint("ClickableViewAccessibility")
internal fun View.setOnTapListener(action: () -> Unit) {
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector receive the rest of the gesture, which it
        // needs before it can confirm a single tap.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            action.invoke()
            return true
        }
    })

    setOnTouchListener(DetectorTouchListener(gestureDetector))
}
/**
 * Null gives 0, and 5 seconds gives 5000.
 */
fun toMillis(seconds: Long?): Long = if (seconds != null) seconds.times(1000) else 0

fun makeInvisible(textView: TextView?) {
    textView?.visibility = View.INVISIBLE
}

fun hide(view: View?) {
    view?.visibility = View.GONE
}

fun show(view: View?) {
    view?.visibility = View.VISIBLE
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("hideView")
fun View.hide() = hide(this)

@JvmName("showView")
fun View.show() = show(this)

@JvmName("setViewVisible")
fun View.setVisible(visible: Boolean) = setVisible(this, visible)

@JvmName("makeTextInvisible")
fun TextView.makeInvisible() = makeInvisible(this)
