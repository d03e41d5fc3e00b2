package app.survey2

// The survey settings of the selected edition, as the survey dialog and its providers name them.
typealias SurveyData = SurveyBo
