package es.braratra.biwenger.remote.dto

/** A tennis match's summary (TennisSummaryApi, SummaryOnliveWs); no caller reads a field of it yet. */
class SummaryTennisOnliveDTO
