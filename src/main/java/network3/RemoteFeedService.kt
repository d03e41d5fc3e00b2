package network3

import pw.d
import so.c
import sw.f_2
import sw.y_2

/**
 * Each call takes the address to load as a plain string.
 */
internal interface RemoteFeedService{
    @f_2
    fun loadItems(@y_2 url:String): d<c>
}
