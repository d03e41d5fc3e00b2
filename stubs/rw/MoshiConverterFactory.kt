// Stand-in: Retrofit's Moshi converter under the renamed package some providers import; it is the served type itself.
package rw

typealias MoshiConverterFactory = retrofit2.converter.moshi.MoshiConverterFactory
