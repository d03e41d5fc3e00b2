package app.network

/**
 * The account calls' callback under readable names: the renamed Retrofit callback whose answer
 * reaches onResponse with its body, and whose transport failure reaches onFailure.
 */
interface ApiCallback<T> : pw.f_2<T> {
    fun onResponse(call: ApiCall<T>, response: ApiResponse<T>)

    fun onFailure(call: ApiCall<T>, t: Throwable)

    override fun a(call: pw.d<T>, response: pw.b0_2<T>) = onResponse(call, ApiResponse(response.b))

    override fun b(call: pw.d<T>, t: Throwable) = onFailure(call, t)
}
