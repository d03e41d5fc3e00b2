// Stand-in: retrofit2.Call under the renamed name the results APIs return; it is the served type itself.
package call

typealias ApiCall<T> = retrofit2.Call<T>
