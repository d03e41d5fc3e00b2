package api

/**
 * The sports-news back end's feeds (front pages, sections, results, live match information), as
 * SportsApiProvider creates it through Retrofit. The legacy front-page use cases that call its
 * requests are still out of the build, so it declares none of them yet.
 */
interface WebServices
