// Stand-in: retrofit2.Call under the renamed package some requests import; it is the served type itself.
package pw

typealias Call<T> = retrofit2.Call<T>
