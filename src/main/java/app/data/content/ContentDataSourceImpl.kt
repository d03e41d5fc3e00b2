/*
 * Implements the content lookups by passing each id to one of two injected services and casting
 * the flow that comes back. Details come from the competition service, and items and alerts come
 * from the calendar flow source.
 */
package app.data.content

import kotlinx.coroutines.flow.Flow
import data.service.CompetitionService
import data.service.CalendarFlowSource
import motor.MotorCalendarBo
import motor.MotorGeneralCalendarBo
import motor.UserInfo

class ContentDataSourceImpl(
  private val webService: CalendarFlowSource,
  private val CompetitionService: CompetitionService,
) : ContentDataSource {

  override suspend fun fetchDetails(id: String): Flow<UserInfo> {
    // The cast checks only that the result is a Flow, because its element type is erased, so a
    // wrong element type fails only when the flow is collected.
    return CompetitionService.observeCompetition(id) as Flow<UserInfo>
  }

  override suspend fun fetchItems(id: String): Flow<MotorGeneralCalendarBo> {
    return webService.observeStages(id) as Flow<MotorGeneralCalendarBo>
  }

  override suspend fun fetchAlerts(id: String): Flow<MotorCalendarBo> {
    return webService.observeMatches(id) as Flow<MotorCalendarBo>
  }
}
