/*
 * Declares four accessors, each returning a different data-service type; the return type, not the
 * method name, tells what each one supplies.
 */
package app.di4

import data.service.CalendarFlowSource
import data.service.CompetitionService
import data.service.FootballService
import data.service.SeasonFlowSource

interface ServiceModules {

    fun getRemoteModule(): SeasonFlowSource
    fun getLocalModule(): CompetitionService
    fun getNetworkModule(): FootballService
    fun getMotorModule(): CalendarFlowSource
}
