// Stand-in for okio's Buffer under its renamed name: the served type.
package bw

typealias e_2 = okio.Buffer
