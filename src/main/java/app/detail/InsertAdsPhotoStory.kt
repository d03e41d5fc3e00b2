/*
 * Inserts ad blocks into tempItems after photo narrative items, using limits from the session
 * cache. The first ad goes after item number firstAd. Later ads go in whenever the count of
 * narratives since the last ad is a multiple of intervalAd, as long as linealPosition is at most
 * maxAd. The two Ref counters carry their values across calls.
 */
package app.detail

import app.article.ContentBlock
import kotlin.jvm.internal.Ref

suspend fun DetailViewModel.insertAdsPhotoStory(
        items: List<ContentBlock>,
        contador: Ref.IntRef,
        linealPosition: Ref.IntRef,
        tempItems: MutableList<ContentBlock>,
) {
    var counterPartner = 0
    val cache = footballApi().getSessionCache()
    items.forEachIndexed { counter, item ->
        counterPartner = counter + 1
        when (item) {
            is ContentBlock.PhotoNarrative -> {
                contador.element = contador.element + 1
                /*Inserción Ads, compruebo que quepa en el array por posiciones*/
                if (linealPosition.element <= cache.maxAd
                        /*Si es uno de los parrafos válidos o es el que le toca*/
                        && (counterPartner == cache.firstAd || contador.element % cache.intervalAd == 0)
                ) {
                    // When tempItems holds items plus the ads already inserted, this index lands
                    // just after the current item. For example, item index 2 (counterPartner 3)
                    // with one earlier ad inserts at 4.
                    tempItems.add(counterPartner + linealPosition.element,
                            ContentBlock.RobaAdd(
                                    idBlock = "ad-${counterPartner + linealPosition.element}",
                                    linkUrl = linkUrl,
                                    section = currentSection(),
                                    position = linealPosition.element
                            ))
                    /*Incrmento la medida exclusiva de posicion de anuncios*/
                    linealPosition.element = linealPosition.element + 1
                    // Only after the first ad, when the position goes from 0 to 1, is a button
                    // block added right behind it in the next slot.
                    if (linealPosition.element == 1) {
                        tempItems.add(counterPartner + linealPosition.element,
                                ContentBlock.BtnAdd(
                                        idBlock = "ad-${counterPartner + linealPosition.element}",
                                        linkUrl = linkUrl,
                                        section = currentSection(),
                                        position = linealPosition.element
                                ))
                        linealPosition.element = linealPosition.element + 1
                    }
                    // Resetting contador makes the interval count restart from this ad.
                    contador.element = 0
                }
            }
        }
    }
}
