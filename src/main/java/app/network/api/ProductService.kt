package app.network.api

import tv.Observable

/**
 * Every call returns a tv.Observable instead of suspending; filters, sort order and state go in as
 * separate lists.
 */
interface ProductService {
    fun fetchProduct(id: String): Observable
    fun fetchCategory(id: String): Observable
    fun fetchBanner(query: String): Observable
    fun fetchFilteredList(query: String, filters: List<StoreItem.GridLink>, sortOrder: List<StoreItem.GridLink>, currentState: List<StoreItem.GridLink>): Observable
}
