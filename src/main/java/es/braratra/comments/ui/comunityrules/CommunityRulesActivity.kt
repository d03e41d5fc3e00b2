/*
 * Shows the rules page in a web view and records the page view. onCreate needs EXTRA_ANALYTICS in
 * the intent, as written by getCallingIntent: the component built from it injects analytics, and
 * the !! throws when the extra is missing. The page's address comes from a string resource passed
 * through ServerRedirect.rewrite. The toolbar's navigation arrow finishes the activity through
 * handleClick.
 */
package es.braratra.comments.ui.comunityrules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import es.braratra.analytics.comments.CommentsAnalytics
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.CommentsComponent
import es.braratra.comments.R
import es.braratra.comments.databinding.ActivityComunityRulesBinding

/**
 * The community's rules for comments, as the site publishes them.
 */
class CommunityRulesActivity : AppCompatActivity() {

    lateinit var analytics: CommentsAnalytics
    private lateinit var binding: ActivityComunityRulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CommentsComponent.Provider).commentsComponent.communityRulesActivityBuilder()
            .with(intent.getParcelableExtra<CommentsAnalyticsData>(EXTRA_ANALYTICS)!!)
            .build()
            .inject(this)
        binding = ActivityComunityRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commentComunityRulesToolbar.setNavigationOnClickListener { handleClick(this, it) }
        binding.rulesWebView.loadUrl(network.ServerRedirect.rewrite(getString(R.string.comments_rules_url)))
        // Tracked in onCreate, so a recreated activity, after a rotation for instance, tracks the
        // page again.
        analytics.trackPage(this, PAGE_NAME)
    }

    interface MyComponent {
        fun inject(communityRulesActivity: CommunityRulesActivity)

        interface Builder {
            fun with(analyticsData: CommentsAnalyticsData): Builder
            fun build(): MyComponent
        }
    }

    companion object {
        private const val PAGE_NAME = "comentarios/normas"
        private const val EXTRA_ANALYTICS = "EXTRA_ANALYTICS"

        fun getCallingIntent(context: Context, analyticsData: CommentsAnalyticsData) =
            Intent(context, CommunityRulesActivity::class.java).putExtra(EXTRA_ANALYTICS, analyticsData)

        /** The toolbar's back arrow. */
        fun handleClick(activity: CommunityRulesActivity, view: View) = activity.finish()
    }
}
