/*
 * Declares Retrofit suspend calls that read, create and replace the user's business unit
 * preference. The get and update calls put the business unit code in the path.
 */
package data.remote.api

import es.braratra.myzone.data.remote.models.BusinessUnitDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BusinessUnitApi {
    @GET("preferences/v1/users/businessunits/{bu}")
    suspend fun getBusinessUnit(@Path("bu") bussinessUnit: String) : BusinessUnitDto

    /**
     * No declared return type, so a non-2xx reply throws HttpException instead of returning.
     */
    @POST("preferences/v1/users/businessunits")
    suspend fun postBusinessUnit(
        @Body businessUnit: BusinessUnitDto
    )

    /**
     * Only this call returns Response<Unit>; the other two return a DTO or nothing.
     */
    @PUT("preferences/v1/users/businessunits/{bu}")
    suspend fun updateBusinessUnit(
        @Path("bu") buCode: String,
        @Body businessUnit: BusinessUnitDto
    ): Response<Unit>
}
