/*
 * Room DAO for survey data; it declares no queries.
 */
package app.survey

import androidx.room.Dao

@Dao
interface SurveyDao
