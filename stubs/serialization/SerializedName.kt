// Stand-in: Gson's SerializedName under the renamed package some JSON models import; it is the served annotation itself.
package serialization

typealias SerializedName = com.google.gson.annotations.SerializedName
