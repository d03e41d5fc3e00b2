/*
 * Contract for types that hand out their items as an ArrayList of unspecified element type.
 */
package items

import java.util.ArrayList

interface ItemSource {

    fun getItems(): ArrayList<*>

}
