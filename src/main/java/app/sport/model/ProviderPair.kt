/*
 * Pairs a RetrofitProvider with a ClientProvider, both fixed at construction.
 */
package app.sport.model

import app.network.provider.ClientProvider

class ProviderPair(val retrofitProvider: RetrofitProvider, val dataSource: ClientProvider)
