package es.braratra.newscover.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import es.eltavia.prisacom.`as`.R

/**
 * The views of a CMS- or RSS-rendered tab (layout fragment_capi_render): the rows under pull to
 * refresh, the error text and the loader. The state handlers reach the list as loaderInclude's
 * recyclerView and the push tracker as content's recyclerNewsList: both are the one list.
 */
class FragmentCapiRenderBinding(
    private val rootView: SwipeRefreshLayout,
    val loaderInclude: LoaderInclude,
    val contentInclude: ContentInclude,
) : ViewBinding {
    override fun getRoot(): View = rootView

    val refreshLayout: SwipeRefreshLayout get() = rootView
    val content = Content(loaderInclude.recyclerView)

    class LoaderInclude(val recyclerView: RecyclerView, val errorView: View)
    class ContentInclude(val loadingView: View)
    class Content(val recyclerNewsList: RecyclerView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCapiRenderBinding {
            val root = inflater.inflate(R.layout.fragment_capi_render, parent, false).also { if (attachToParent) parent?.addView(it) } as SwipeRefreshLayout
            return FragmentCapiRenderBinding(
                root,
                LoaderInclude(root.findViewById(R.id.capi_recycler)!!, root.findViewById(R.id.capi_error)!!),
                ContentInclude(root.findViewById(R.id.capi_loading)!!),
            )
        }
    }
}
