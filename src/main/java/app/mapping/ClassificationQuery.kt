/*
 * Requests a competition's classification through the data source's api, passing a fixed key
 * argument.
 */
package app.mapping

fun ClassificationQuery(
        classificationDataSource: ClassificationDataSource,
        competitionId: String
) = classificationDataSource.api.getClassification(competitionId, "YOUR_API_KEY")
