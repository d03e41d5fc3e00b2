/*
 * Pairs a ClassificationApi, which ClassificationQuery reads, with a NetworkResultMapper base
 * built from the tracker.
 */
package app.mapping

import encoding.EncoderRouter
import network.api2.ClassificationApi
import network.result.NetworkResultMapper

class ClassificationDataSource(
        val api: ClassificationApi,
        tracker: EncoderRouter
) : NetworkResultMapper(tracker)
