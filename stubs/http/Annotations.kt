// Stand-in: Retrofit's request annotations under the renamed package the results APIs import;
// each is the served annotation itself, so Retrofit reads them as its own.
package http

typealias GET = retrofit2.http.GET
typealias Path = retrofit2.http.Path
typealias Query = retrofit2.http.Query
typealias Url = retrofit2.http.Url
