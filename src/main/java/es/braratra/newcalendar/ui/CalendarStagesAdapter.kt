package es.braratra.newcalendar.ui

import calendar.match.CalendarPagerAdapter
import calendar.model.CalendarStageViewEntity

/**
 * The calendar's matchday pager under the name the calendar builds it by: one page per matchday of
 * [stage], each with the stage's groups; the pages read the championship and stage from [fragment].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CalendarStagesAdapter(
    fragment: CalendarFragment,
    position: Int,
    championshipId: String,
    stageId: String,
    stage: CalendarStageViewEntity
) = CalendarPagerAdapter(fragment, stage.matchdays, stage.groups)
