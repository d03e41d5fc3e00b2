package app.util2

import network.api2.TeamApi
import retrofit2.Retrofit

/** The app's helpers that the shipped build kept under this file-facade name and that Kotlin code calls by it. */
object AppUtilsKt {

    /** The results backend's team API over [retrofit]; [config] is the caller's module (it holds no settings). */
    @JvmStatic
    fun createTeamApi(config: Any?, retrofit: Retrofit): TeamApi = retrofit.create(TeamApi::class.java)
}
