package es.braratra.biwenger.remote.util

import com.squareup.moshi.JsonQualifier

/**
 * Marks a field of the live-match feeds that ForceToSummaryListCardAdapter, added to the feeds' Moshi in
 * app.sport.model.RetrofitProvider, reads.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ForceToSummaryListCardDTO
