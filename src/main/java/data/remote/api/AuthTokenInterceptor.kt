/*
 * Adds the current signed-in Firebase user's token to each outgoing OkHttp request as the raw
 * Authorization header value. Any failure, including no signed-in user, is rethrown as an
 * IOException so OkHttp reports it to the caller.
 */
package data.remote.api

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class AuthTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        try {
            val firebaseUser = FirebaseAuth.getInstance().currentUser ?: throw Exception("User is not logged in.")

            val auth = FirebaseAuth.getInstance(firebaseUser.H0())

            // Tasks.await blocks this OkHttp thread until the task completes, and it throws if
            // called on the main thread.
            val tokenResult = Tasks.await(auth.g(firebaseUser, false))

            val idToken = tokenResult.a ?: throw Exception("idToken is null")
            Timber.d("FIREBASE_TOKEN -> <hidden>")

            return chain.proceed(
                originalRequest.newBuilder()
                    .addHeader("Authorization", idToken)
                    .build()
            )

        } catch (e: Exception) {
            throw IOException(e.message)
        }
    }

}
