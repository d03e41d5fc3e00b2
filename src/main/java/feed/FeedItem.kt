/*
 * Models the three kinds of feed entry as a sealed class, so a when over FeedItem can be
 * exhaustive. Each kind carries an id and a position.
 */
package feed

sealed class FeedItem{
    data class New(val id:String, val title:String, val kicker:String?, val imageUrl:String, val uri:String, val position:Int): FeedItem()
    data class Opinion(val id:String, val title:String, val authorName:String, val authorPhoto:String, val uri:String, val position:Int): FeedItem()
    data class RobaAd(val id:String, val contentUrl:String? = "", val itemSection:String? = "mi_zona", val itemPosition:Int) : FeedItem()
}
