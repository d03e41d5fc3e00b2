package data.remote.api

import es.braratra.myzone.data.remote.models.BusinessUnitDto
import pw.b0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2

interface BusinessUnitApi {
    /**
     * The {bu} placeholder is filled from the argument tagged "bu".
     */
    @f_2("preferences/v1/users/businessunits/{bu}")
    suspend fun getBusinessUnit(@s_2("bu") bussinessUnit: String) : BusinessUnitDto

    @o_2("preferences/v1/users/businessunits")
    suspend fun postBusinessUnit(
        @a_2 businessUnit: BusinessUnitDto
    )

    /**
     * Only this call returns b0_2<Unit>; the other two return a DTO or nothing.
     */
    @p_2("preferences/v1/users/businessunits/{bu}")
    suspend fun updateBusinessUnit(
        @s_2("bu") buCode: String,
        @a_2 businessUnit: BusinessUnitDto
    ): b0_2<Unit>
}
