// Stand-in: Gson's SerializedName under the renamed name the engagement tracker's page-view event imports; it is the served annotation itself.
package w8

typealias b_2 = com.google.gson.annotations.SerializedName
