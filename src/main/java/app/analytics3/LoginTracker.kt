/*
 * LoginTracker plays one of three roles, depending on which constructor fills its three untyped
 * fields. As a login tracker, it builds ordered parameter maps and sends them through the tracking
 * session. As a provider, get() resolves three injected providers into a NavigationRepositoryImpl.
 * As a task continuation, then() saves a fetched result unless it matches the activated one. Each
 * method casts the fields to the types its own role expects, so calling a method that belongs to
 * another constructor throws ClassCastException; the no-argument constructor leaves all three
 * fields null.
 */
package app.analytics3

import android.content.Context
import app.navigation.room.NavigationRepositoryImpl
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.NavigationProvider
import app.share.KeyValueStore
import app.tracking.TrackingSession
import cache.RepositoryCallable
import cache.ResultData
import cache.SuccessContinuation
import callbacks.ContinueCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.usecase.Provider
import app.usecase.Provider2
import sync.TaskHolder

class LoginTracker : Provider<Any>, Continuation<Any?, Task<*>> {

    // The three fields are shared by every role of this class: the login events use the tracking session,
    // the key-value store and the tracked pages; get() uses the providers of the repository's dependencies;
    // then() uses the task holder and the fetched and activated result tasks.
    var trackingSession: Any? = null

    var keyValueStore: Any? = null

    var pagesTracked: Any? = null

    constructor(trackingSession: TrackingSession, keyValueStore: KeyValueStore) {
        this.trackingSession = trackingSession
        this.keyValueStore = keyValueStore
        // The page list is read from the store only once, here, so trackLoginCompleted sees the
        // list as it was when the tracker was built.
        this.pagesTracked = keyValueStore.getObject(List::class.java, "PAGES_TRACKED") as List<String>?
    }

    /**
     * get() casts the fields back in this order: trackingSession yields the navigation provider,
     * keyValueStore the key-value store, and pagesTracked the ads config.
     */
    constructor(configProvider: Provider2<*>, sessionProvider: Provider2<*>, adsConfigProvider: Provider2<*>) {
        this.trackingSession = configProvider
        this.keyValueStore = sessionProvider
        this.pagesTracked = adsConfigProvider
    }

    constructor()

    /**
     * Example: subscriptionType "completado" and page "completado" give nombredelapagina
     * "login:completado", pagetitle "login completado" and subseccion "login>completado". The
     * LinkedHashMap keeps the keys in insertion order.
     */
    fun buildLoginParams(subscriptionType: String, page: String, detailPage: String?): LinkedHashMap<String, String> {
        val sb = "login:${subscriptionType}"
        val keyValueStore = this.keyValueStore as KeyValueStore
        // Both edicion and idusuario are taken from the store's name, and a null name becomes an
        // empty string.
        var ed = keyValueStore.name
        ed = ed ?: ""
        var id = keyValueStore.name
        id = id ?: ""
        var regista = keyValueStore.getString("ORIGIN")
        var registp = keyValueStore.getString("PROD")
        // Missing ORIGIN or PROD values become empty strings, so every key in the map always has a
        // non-null value.
        if (regista == null) {
            regista = ""
        }
        if (registp == null) {
            registp = ""
        }
        // paginanterior starts empty, and each tracking method overwrites it with its own
        // previous-page value.
        var params = linkedMapOf(
            Pair("nordetor.nombredelapagina", sb),
            Pair("nordetor.pagetitle", sb.replace(":", " ")),
            Pair("nordetor.seccion", "login"),
            Pair("nordetor.subseccion", "login>${page}"),
            Pair("nordetor.registerprod", registp),
            Pair("nordetor.registerorigin", regista),
            Pair("nordetor.edicion", ed),
            Pair("nordetor.idusuario", id),
            Pair("nordetor.userstatus", "anonimo"),
            Pair("nordetor.paginanterior", ""),
            Pair("nordetor.tiponavegacion", "portadilla horizontal")
        )

        // tiporegistro is appended last, and only when detailPage is non-null.
        if (detailPage != null) {
            params["nordetor.tiporegistro"] = detailPage
        }

        return params
    }

    fun trackLoginCompleted(type: String) {
        val trackingSession = this.trackingSession as TrackingSession
        val params = buildLoginParams("completado", "completado", type)
        // Takes the second tracked page, at index 1, and sends an empty string when the list is
        // null or has fewer than two entries.
        params["nordetor.paginanterior"] = (this.pagesTracked as List<String>?)?.getOrNull(1) ?: ""
        trackingSession.trackAction("nordetor.oklogin", params)
    }

    @JvmName("trackPasswordlessLogin")
    fun trackPasswordlessLogin(context: Context) {
        val trackingSession = this.trackingSession as TrackingSession
        // The page name becomes "login:sin contraseña:completado", and the title replaces every
        // colon, giving "login sin contraseña completado".
        val params = buildLoginParams("sin contraseña:completado", "sin contraseña", "clasico")
        params["nordetor.paginanterior"] = "mizona:login"
        // This event is sent as a page view rather than an action, with false passed through to
        // trackPage.
        trackingSession.trackPage(params, false, context)
    }

    /**
     * Each field must hold a javax.inject.Provider or the cast throws. Providers are resolved on every
     * call, so each call builds a new repository.
     */
    override fun get(): Any {
        val configDatasource = (trackingSession as javax.inject.Provider<*>).get() as NavigationProvider
        val sessionData = (keyValueStore as javax.inject.Provider<*>).get() as KeyValueStore
        val adsConfigDatasource = (pagesTracked as javax.inject.Provider<*>).get() as AdsConfigProvider
        return NavigationRepositoryImpl(adsConfigDatasource, configDatasource, sessionData)
    }

    // Stores the fetched result unless it carries the same timestamp as the activated one
    override fun then(task: Task<Any?>): Task<*> {
        // The task argument is never read; both the fetched and the activated results come from
        // the fields filled by the second constructor.
        val taskHolder = trackingSession as TaskHolder
        val fetchedTask = keyValueStore as Task<*>
        val activatedTask = pagesTracked as Task<*>
        val resultTask: Task<*>
        if (fetchedTask.isSuccessful && fetchedTask.result != null) {
            val fetched = fetchedTask.result as ResultData
            if (activatedTask.isSuccessful) {
                val activated = activatedTask.result as ResultData?
                if (activated != null && fetched.timestamp.equals(activated.timestamp)) {
                    return Tasks.forResult(false)
                }
            }
            val resultCache = taskHolder.cache
            val executor = resultCache.executor
            // The save chain runs RepositoryCallable on the cache's executor, then
            // SuccessContinuation on that same executor, then a ContinueCallback owned by the
            // holder on the holder's executor.
            val saveTask = Tasks.call(executor, RepositoryCallable(resultCache, fetched))
                .onSuccessTask(executor, SuccessContinuation(resultCache, fetched))
            val callback = ContinueCallback()
            callback.owner = taskHolder
            resultTask = saveTask.continueWith(taskHolder.executor, callback)
        } else {
            // A failed fetch, or one with a null result, completes immediately with false.
            resultTask = Tasks.forResult(false)
        }
        return resultTask
    }

}
