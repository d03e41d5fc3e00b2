/*
 * Declares three suspending, id-keyed lookups that return flows of user info, general-calendar
 * objects and calendar objects.
 */
package app.data.content

import kotlinx.coroutines.flow.Flow
import motor.MotorCalendarBo
import motor.MotorGeneralCalendarBo
import motor.UserInfo

interface ContentDataSource {
    suspend fun fetchDetails(id: String) : Flow<UserInfo>
    suspend fun fetchItems(id: String) : Flow<MotorGeneralCalendarBo>
    suspend fun fetchAlerts(id: String) : Flow<MotorCalendarBo>
}
