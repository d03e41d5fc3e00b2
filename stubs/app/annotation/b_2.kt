// Stand-in: Gson's SerializedName under the renamed name the live-text JSON models import; it is the served annotation itself.
package app.annotation

typealias b_2 = com.google.gson.annotations.SerializedName
