package app.alerts

import app.article.NewsPagerItem
import app.newsdetail.model.NewsVO
import app.sports.model.NewsDetailBO
import app.util2.Result
import com.cyratra.android.utils.a_2
import es.braratra.sdosproject.ui.MainViewModel
import app.logging.Logger

/**
 * Looks up the news detail for newsVo's URL and, on success, sends analytics and opens the
 * article. If the response carries a redirectUrl, the article data is first re-fetched through
 * getStoreInfo. Any other result from the first lookup opens actionModel as a plain URL.
 */
suspend fun getDataNewsVOForOutterOrNotificationsLinks(
    controller: MainViewModel,
    actionModel: String,
    newsVo: NewsVO,
    idArticlePushNotification: String?
) {
    // The ".html" suffix is appended only when actionModel contains ".html", matched
    // case-sensitively because ignoreCase is false. The key itself is built from newsVo.urlNews,
    // not from actionModel.
    when (
        val result = controller.newDetailRepository.getStore(
            if (actionModel.contains(".html", false)) {
                a_2.V(newsVo.urlNews) + ".html"
            } else {
                a_2.V(newsVo.urlNews)
            }
        )
    ) {
        is Result.Success -> {
            val data = result.value as NewsDetailBO
            Logger.log(" Muestra botón Webview ${data.showWebViewButton}")
            if (data.redirectUrl == null) {
                val newsPagerItem = NewsPagerItem(
                    data.url, data.section, data.title, data.section,
                    data.isPremium, data.subtitle ?: "", data.tags
                )
                // A non-null idArticlePushNotification selects alert analytics, and null selects
                // page analytics.
                if (idArticlePushNotification != null) {
                    controller.sendAlertAnalytics(data)
                } else {
                    controller.sendPageAnalytics(data)
                }
                controller.openArticle(newsPagerItem, idArticlePushNotification, data.showWebViewButton)
            } else {
                // With a redirect, the opened article comes from the redirect lookup, but the
                // webview-button flag still comes from the first response.
                val newsDetailInfo = controller.newDetailRepository.getStoreInfo(data.redirectUrl)
                if (newsDetailInfo is Result.Success) {
                    val detailInfo = newsDetailInfo.value as NewsDetailBO
                    val newsPagerItem = NewsPagerItem(
                        detailInfo.url, detailInfo.section, detailInfo.title, detailInfo.section,
                        detailInfo.isPremium, detailInfo.subtitle ?: "", detailInfo.tags
                    )
                    if (idArticlePushNotification != null) {
                        controller.sendAlertAnalytics(detailInfo)
                    } else {
                        controller.sendPageAnalytics(detailInfo)
                    }
                    controller.openArticle(newsPagerItem, idArticlePushNotification, data.showWebViewButton)
                } else {
                    // If the redirect lookup fails, redirectUrl is opened with the first
                    // response's metadata. No analytics are sent, and the webview button is forced
                    // off.
                    val newsPagerItem = NewsPagerItem(
                        data.redirectUrl, data.section, data.title, data.section,
                        data.isPremium, data.subtitle ?: "", data.tags
                    )
                    controller.openArticle(newsPagerItem, idArticlePushNotification, false)
                }
            }
        }
        else -> {
            // Any non-Success result opens the raw actionModel instead.
            controller.mainNavigation.openUrl(actionModel, controller.sessionData)
        }
    }
}
