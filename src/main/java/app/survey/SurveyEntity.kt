/*
 * Room entity mapped to the table "Survey"; it declares no columns.
 */
package app.survey

import androidx.room.Entity

@Entity(tableName = "Survey")
class SurveyEntity
