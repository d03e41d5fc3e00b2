package app.sport.model

/** Why a pilot left a race (Abandonment.case): the detail's NewsMotorAbandonmentCase. */
typealias CmsRenderViewModel = app.detail.NewsMotorAbandonmentCase
