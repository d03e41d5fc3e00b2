/*
 * Feeds a MainThreadCallback answers before, during and after its presenter's view is attached.
 * Each handled answer is recorded with the name of the thread that ran it. The answer sent from a
 * worker thread is handled only when the main looper idles, and it runs on the main thread. The
 * answers sent before attachView and after onDestroyView leave no entry.
 */
package app.async

import android.app.Activity
import android.os.Looper
import mvp.ActivityProvider
import mvp.BasePresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The presenters' callbacks: a use case's answer reaches the view on the main thread, and only while it is attached. */
@RunWith(RobolectricTestRunner::class)
class MainThreadCallbackTest {

    private class Presenter : BasePresenter<ActivityProvider>()

    private class Recorder(presenter: BasePresenter<*>) : MainThreadCallback<String>(presenter) {
        val handled = mutableListOf<String>()
        override fun handleResult(result: String) { handled += "$result on ${Thread.currentThread().name}" }
        override fun handleError(s: String) { handled += "error $s" }
    }

    @Test
    fun answersReachOnlyAnAttachedViewOnTheMainThread() {
        val presenter = Presenter()
        val callback = Recorder(presenter)
        callback.onSuccess("before")
        presenter.attachView(object : ActivityProvider { override fun getActivity(): Activity? = null })
        // join makes sure the worker has handed over its answer before the main looper is idled.
        Thread { callback.onSuccess("worker") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        // No idle follows this call, yet the error is recorded, so postError reaches handleError
        // on the calling thread.
        callback.postError("timeout")
        presenter.onDestroyView()
        callback.onSuccess("after")
        assertEquals(listOf("worker on ${Looper.getMainLooper().thread.name}", "error timeout"), callback.handled)
    }
}
