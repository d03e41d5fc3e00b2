/*
 * Runs the comment editor. onCreate reads an intent built by one of the two companion factories
 * and builds the injection component, which sets factory. It then copies the intent's ids and
 * Disqus values into the view model and fills either the news header or the person header. The
 * text field is capped and counted. Publish and close clicks go through the companion handlers,
 * and the view model's state LiveData drives the publish button and the error toast. Sending and
 * finishing both happen in the view model.
 */
package es.braratra.comments.ui.newcomment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.CommentsComponent
import es.braratra.comments.R
import es.braratra.comments.databinding.ActivityNewCommentBinding
import es.braratra.comments.databinding.DialogNewCommentCloseBinding

/**
 * The comment editor: on a news (its title on top) or in answer to a person (their name and
 * message on top), a character count, publish; closing with text written asks first.
 */
class NewCommentActivity : AppCompatActivity() {

    lateinit var factory: NewCommentViewModel.Factory
    /**
     * Comes from the provider in onCreate, so a configuration change returns the same instance.
     * The companion click handlers reach it through the activity.
     */
    lateinit var viewModel: NewCommentViewModel
    private lateinit var binding: ActivityNewCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra keys are private, and only getCallingIntentPersonReply puts the person-name
        // extra, so its presence marks a reply. The flag picks the header and goes to the
        // Builder's with(enabled: Boolean). The analytics extra is unwrapped with !!, so an intent
        // without it throws here. inject must run before the provider call below, which reads
        // factory.
        val isReply = intent.hasExtra(EXTRA_PERSON_NAME)
        (application as CommentsComponent.Provider).commentsComponent.newCommentActivityActivityBuilder()
            .with(this as AppCompatActivity)
            .with(intent.getParcelableExtra<CommentsAnalyticsData>(EXTRA_ANALYTICS)!!)
            .with(isReply)
            .build()
            .inject(this)
        // The fields are rewritten on every onCreate, even when the instance is retained. A
        // missing extra becomes an empty string: a news comment has no comment id, and a reply has
        // no Disqus values. A reply therefore keeps an empty threadId and takes the non-Disqus
        // path.
        viewModel = ViewModelProvider(this, factory)[NewCommentViewModel::class.java].apply {
            newsId = intent.getStringExtra(EXTRA_NEWS_ID).orEmpty()
            title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
            commentId = intent.getStringExtra(EXTRA_COMMENT_ID).orEmpty()
            disqusApiKey = intent.getStringExtra(EXTRA_DISQUS_KEY).orEmpty()
            disqusAuth = intent.getStringExtra(EXTRA_DISQUS_AUTH).orEmpty()
            threadId = intent.getStringExtra(EXTRA_THREAD_ID).orEmpty()
        }
        binding = ActivityNewCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Exactly one header container is visible: the news title for a new comment, or the
        // avatar, name and message for a reply.
        binding.createCommentContainerNewsReply.visibility = if (isReply) View.GONE else View.VISIBLE
        binding.createCommentContainerPersonReply.visibility = if (isReply) View.VISIBLE else View.GONE
        binding.createCommentLabelTitle.text = viewModel.title
        binding.createCommentLabelPersonTitle.text = intent.getStringExtra(EXTRA_PERSON_MESSAGE)
        binding.createCommentLabelPersonName.text = intent.getStringExtra(EXTRA_PERSON_NAME)
        Glide.with(this).load(intent.getStringExtra(EXTRA_PERSON_IMAGE)).placeholder(R.drawable.app_avatar_default)
            .circleCrop().into(binding.createCommentImgAvatar)
        // The filter cuts off text typed or pasted past 1000 characters, so the count never
        // exceeds its limit.
        binding.createCommentInputText.filters = arrayOf(InputFilter.LengthFilter(MAX_CHARACTERS))
        binding.createCommentInputText.doAfterTextChanged { showCount() }
        // Called once here so the counter shows 0 of 1000 before the first edit.
        showCount()
        // Both clicks go to one handler, which tells them apart by view id.
        binding.createCommentBtnPublish.setOnClickListener { onNewCommentViewClick(this, it) }
        binding.createCommentImgClose.setOnClickListener { onNewCommentViewClick(this, it) }
        // Publish is disabled only while SENDING, so a second tap cannot start another post. ERROR
        // also shows a long toast and re-enables publish for a retry.
        viewModel.state.observe(this) { state ->
            binding.createCommentBtnPublish.isEnabled = state != NewCommentViewModel.State.SENDING
            if (state == NewCommentViewModel.State.ERROR) Toast.makeText(this, R.string.comments_send_error, Toast.LENGTH_LONG).show()
        }
        viewModel.analytics.trackPage(this, NewCommentViewModel.PAGE_NAME)
    }

    private fun showCount() {
        binding.createCommentLabelCharacters.text =
            getString(R.string.comments_characters, binding.createCommentInputText.length(), MAX_CHARACTERS)
    }

    /** Closing with text written asks whether to drop it. */
    private fun onClose() {
        // Whitespace-only text counts as empty and closes at once. This matches publish, which
        // trims the text and ignores an empty message.
        if (binding.createCommentInputText.text.isNullOrBlank()) {
            viewModel.close()
            return
        }
        // Both dialog buttons go to onDialogViewClicked, which finishes the screen only for the
        // close button.
        val dialog = Dialog(this)
        val dialogBinding = DialogNewCommentCloseBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.dialogCommentBtnClose.setOnClickListener { onDialogViewClicked(this, dialog, it) }
        dialogBinding.dialogCommentBtnContinue.setOnClickListener { onDialogViewClicked(this, dialog, it) }
        dialog.show()
    }

    /**
     * This is the component that onCreate builds. Its Builder takes the activity, the analytics
     * data and the reply flag, one with overload per parameter type, and inject sets factory.
     */
    interface MyComponent {
        fun inject(newCommentActivity: NewCommentActivity)

        interface Builder {
            fun with(activity: AppCompatActivity): Builder
            fun with(analyticsData: CommentsAnalyticsData): Builder
            fun with(enabled: Boolean): Builder
            fun build(): MyComponent
        }
    }

    companion object {
        private const val MAX_CHARACTERS = 1000
        private const val EXTRA_NEWS_ID = "EXTRA_NEWS_ID"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_ANALYTICS = "EXTRA_ANALYTICS"
        private const val EXTRA_DISQUS_KEY = "EXTRA_DISQUS_KEY"
        private const val EXTRA_DISQUS_AUTH = "EXTRA_DISQUS_AUTH"
        private const val EXTRA_THREAD_ID = "EXTRA_THREAD_ID"
        private const val EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID"
        private const val EXTRA_PERSON_NAME = "EXTRA_PERSON_NAME"
        private const val EXTRA_PERSON_MESSAGE = "EXTRA_PERSON_MESSAGE"
        private const val EXTRA_PERSON_IMAGE = "EXTRA_PERSON_IMAGE"

        /** A comment on the news id; to its Disqus thread when one is given. */
        fun getCallingIntentNewsReply(
            context: Context, id: String, title: String, analyticsData: CommentsAnalyticsData,
            disqusApiKey: String = "", disqusAuth: String = "", threadId: String = ""
        ) = Intent(context, NewCommentActivity::class.java)
            .putExtra(EXTRA_NEWS_ID, id)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_ANALYTICS, analyticsData)
            .putExtra(EXTRA_DISQUS_KEY, disqusApiKey)
            .putExtra(EXTRA_DISQUS_AUTH, disqusAuth)
            .putExtra(EXTRA_THREAD_ID, threadId)

        /** An answer to the comment id (by name, saying message) of the news newsId. */
        fun getCallingIntentPersonReply(
            context: Context, id: String, name: String, message: String, title: String, userImage: String?,
            newsId: String, analyticsData: CommentsAnalyticsData
        ) = Intent(context, NewCommentActivity::class.java)
            .putExtra(EXTRA_COMMENT_ID, id)
            .putExtra(EXTRA_PERSON_NAME, name)
            .putExtra(EXTRA_PERSON_MESSAGE, message)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_PERSON_IMAGE, userImage)
            .putExtra(EXTRA_NEWS_ID, newsId)
            .putExtra(EXTRA_ANALYTICS, analyticsData)

        /** Publish or close. */
        fun onNewCommentViewClick(activity: NewCommentActivity, view: View) {
            // The raw text goes to the view model, which trims it. Any other clicked view, here
            // the close image, is treated as a close.
            if (view.id == R.id.create_comment__btn__publish) activity.viewModel.publish(activity.binding.createCommentInputText.text.toString())
            else activity.onClose()
        }

        /** The close dialog: drop the text and leave, or go on writing. */
        fun onDialogViewClicked(activity: NewCommentActivity, dialog: Dialog, view: View) {
            // The dialog is dismissed for both buttons, so Continue only hides it and keeps the
            // text.
            dialog.dismiss()
            if (view.id == R.id.dialog_comment__btn__close) activity.viewModel.close()
        }
    }
}
