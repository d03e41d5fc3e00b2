package api

/**
 * The media/content API client (https://api.media.example/): a news item's full data by its URL.
 * NetworkComponent creates it through app.sport.model.ServiceProvider (kind 3) on the Retrofit of
 * sport.SearchClientFactory; the front-page use cases and the live related-news card read it. Its
 * requests come with NewsDTO, which they return.
 */
interface ApiDataSource
