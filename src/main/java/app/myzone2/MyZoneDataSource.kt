package app.myzone2

import app.util2.Result
import es.braratra.myzone.data.remote.models.BusinessUnitDto
import es.braratra.myzone.data.remote.models.MyZoneConfigurationDto
import retrofit2.Response

interface MyZoneDataSource {

	suspend fun getUserPreferencesBussinesUnitsByBu(businessUnit: String): Result<Unit, BusinessUnitDto>
	suspend fun postUserPreferencesBussinesUnits(dto: BusinessUnitDto): Result<Unit, Unit>

	suspend fun getMyObdeDorHome(businessUnitId: String): Result<Unit, MyZoneConfigurationDto>

	/**
	 * Unlike the other calls, success wraps the raw Response rather than its body.
	 */
	suspend fun putUserPreferencesBussinesUnitsByBu(dto: BusinessUnitDto): Result<Unit, Response<Unit>>

}
