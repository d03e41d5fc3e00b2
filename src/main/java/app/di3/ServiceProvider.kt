/*
 * Dagger factory that picks a binding by providerId: 0 creates LiveInfoApi from Retrofit, 1 builds
 * the Room database from a Context, and any other value creates VideoExternalApi. It also serves
 * as a task continuation that ignores its input.
 */
package app.di3

import android.content.Context
import androidx.room.Room
import app.live.remote.LiveInfoApi
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.a_2.a_3
import dagger.internal.Preconditions
import es.braratra.sdosproject.data.AppRoomDatabase
import pw.Retrofit
import video.remote.VideoExternalApi

class ServiceProvider(
		val dependency: Any,
		val providerId: Int
) : dagger.internal.Factory<Any>,
		SuccessContinuation<q8.f_2, a_3> {

	override fun get(): Any = when (this.providerId) {
		0 -> {
			val sessionRetrofit = (dependency as javax.inject.Provider<*>).get() as Retrofit
			sessionRetrofit.create(LiveInfoApi::class.java)
		}
		1 -> {

			val context = (dependency as javax.inject.Provider<*>).get() as Context

			// The application context keeps the database from holding a shorter-lived one.
			// Destructive migration drops and recreates the tables when no migration path exists,
			// and stored data is lost.
			val database = Room.databaseBuilder(
					context.applicationContext,
					AppRoomDatabase::class.java,
					"RoomDatabase.db"
			)
					.fallbackToDestructiveMigration()
					.build()
			Preconditions.checkNotNullFromProvides(database)
			database

		}
		else -> {
			val sessionRetrofit = (dependency as javax.inject.Provider<*>).get() as Retrofit
			sessionRetrofit.create(VideoExternalApi::class.java)
		}

	}

	/**
	 * Here dependency must be the continuation's result type, not a Provider as in get().
	 */
	override fun then(result: q8.f_2?): Task<a_3> = Tasks.forResult(dependency as a_3)
}
