/*
 * Adapts two Retrofit APIs into Result values. Each method makes one suspend call and wraps its
 * value in Success. HTTP, I/O, JSON-shape and KotlinNullPointerException failures map to
 * Failure(Unit), and anything else is logged and then rethrown. No state is shared between calls.
 */
package app.myzone2

import app.util2.Result
import com.squareup.moshi.JsonDataException
import data.remote.api.BusinessUnitApi
import data.remote.api.ConfigurationApi
import java.io.IOException
import kotlin.KotlinNullPointerException
import es.braratra.myzone.data.remote.models.BusinessUnitDto
import es.braratra.myzone.data.remote.models.MyZoneConfigurationDto
import retrofit2.Response
import retrofit2.HttpException

class MyZoneDataSourceImpl(
		val userPreferencesApi: ConfigurationApi,
		val myZoneApi: BusinessUnitApi,
) : MyZoneDataSource {

	override suspend fun getUserPreferencesBussinesUnitsByBu(businessUnit: String): Result<Unit, BusinessUnitDto> {
		val logTag = "MyZoneDataSource"
		// Catching Throwable also catches coroutine CancellationException, which reaches the else
		// branch and is rethrown, so cancellation still propagates.
		return try {
			val user = myZoneApi.getBusinessUnit(businessUnit)

			Result.Success(user)
		} catch (e: Throwable) {
			when (e) {
				is HttpException, is IOException -> {
					lw.c.b(logTag)
					Result.Failure(Unit)
				}
				is JsonDataException,
				is KotlinNullPointerException -> {
					lw.c.b(logTag).a("JsonDataException", e)
					Result.Failure(Unit)
				}
				else -> {
					lw.c.b(logTag).a("Exception", e)
					// Rethrowing keeps unexpected errors visible to the caller instead of hiding
					// them as Failure.
					throw e
				}
			}
		}
	}

	override suspend fun postUserPreferencesBussinesUnits(dto: BusinessUnitDto): Result<Unit, Unit> {
		val logTag = "MyZoneDataSource"
		return try {
			// Any response body is discarded, and success only means the call did not throw.
			myZoneApi.postBusinessUnit(dto)

			Result.Success(Unit)
		} catch (e: Throwable) {
			when (e) {
				is HttpException, is IOException -> {
					lw.c.b(logTag)
					Result.Failure(Unit)
				}
				is JsonDataException,
				is KotlinNullPointerException -> {
					lw.c.b(logTag).a("JsonDataException", e)
					Result.Failure(Unit)
				}
				else -> {
					lw.c.b(logTag).a("Exception", e)
					throw e
				}
			}
		}
	}

	override suspend fun getMyObdeDorHome(businessUnitId: String): Result<Unit, MyZoneConfigurationDto> {
		val logTag = "MyZoneDataSource"
		return try {
			// Unlike the other methods, this one goes through userPreferencesApi.
			val user = userPreferencesApi.fetchConfiguration(businessUnitId)

			Result.Success(user)
		} catch (e: Throwable) {
			when (e) {
				is HttpException, is IOException -> {
					lw.c.b(logTag)
					Result.Failure(Unit)
				}
				is JsonDataException,
				is KotlinNullPointerException -> {
					lw.c.b(logTag).a("JsonDataException", e)
					Result.Failure(Unit)
				}
				else -> {
					lw.c.b(logTag).a("Exception", e)
					throw e
				}
			}
		}
	}

	override suspend fun putUserPreferencesBussinesUnitsByBu(dto: BusinessUnitDto): Result<Unit, Response<Unit>> {
		val logTag = "MyZoneDataSource"
		return try {
			// The path id comes from dto.beloUnitId. With a Response return type, Retrofit does
			// not throw HttpException on error statuses, so Success may hold a non-2xx response
			// that callers must check.
			val response = myZoneApi.updateBusinessUnit(dto.beloUnitId, dto)

			Result.Success(response)
		} catch (e: Throwable) {
			when (e) {
				is HttpException, is IOException -> {
					lw.c.b(logTag)
					Result.Failure(Unit)
				}
				is JsonDataException,
				is KotlinNullPointerException -> {
					lw.c.b(logTag).a("JsonDataException", e)
					Result.Failure(Unit)
				}
				else -> {
					lw.c.b(logTag).a("Exception", e)
					throw e
				}
			}
		}
	}


}
