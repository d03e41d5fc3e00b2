package app.network

/**
 * The account calls' callback under readable names: the Retrofit callback whose answer
 * reaches onResponse with its body, and whose transport failure reaches onFailure.
 */
interface ApiCallback<T> : retrofit2.Callback<T> {
    fun onResponse(call: ApiCall<T>, response: ApiResponse<T>)

    override fun onFailure(call: ApiCall<T>, t: Throwable)

    override fun onResponse(call: ApiCall<T>, response: retrofit2.Response<T>) = onResponse(call, ApiResponse(response.body()))
}
