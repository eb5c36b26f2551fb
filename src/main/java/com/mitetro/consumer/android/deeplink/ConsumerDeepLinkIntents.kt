/*
 * Maps incoming deep-link paths, declared by the path constants in the ConsumerDeepLink,
 * BranchDeepLink and EmailBranchDeepLink annotations, to the Intent or TaskStackBuilder that opens
 * the matching consumer screen. Handlers that need the link cast the given Context to
 * ConsumerDeepLinkActivity and read its intent data Uri, so they must be called with that
 * activity. Every non-empty stack built here starts with MainReactNativeActivity, so Back from the
 * target screen returns to the main app. Query parameters are copied into Intent extras; job links
 * can put a feedback screen above job details, and get-quotes links parse a category and push it
 * to React Native.
 */
package com.mitetro.consumer.android.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.ui.newsfeed.NewsFeedActivity
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.FeedbackQuestion
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity
import com.mitetro.consumer.android.rn.ui.event.OnGetQuotesFlowPressedEvent
import com.mitetro.consumer.android.ui.ConsumerWebviewActivity
import com.mitetro.consumer.android.ui.FeedbackActivity
import com.mitetro.consumer.android.ui.MyVouchersActivity
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity
import com.mitetro.tradie.android.rn.ui.event.RNEventHandler
import com.mitetro.tradie.android.rn.ui.event.sendEventToRN

import java.net.URI
import java.net.URISyntaxException

/**
 * Holds only constants and stateless functions; each handler builds fresh intents from the Context
 * it receives.
 */
object ConsumerDeepLinkIntents {

    /**
     * The id and key placeholders only shape the match; launchLoginActivity reads neither and
     * decides by login state alone.
     */
    private const val MAIN_AUTO_LOGIN = "/auth/{id}/{key}/"
    /**
     * Single-segment pattern for Branch links, routed straight to the main screen.
     */
    private const val MAIN_BRANCH_UNKNOWN = "/{id}"
    /**
     * The pattern includes the deep_link=true query, and handleEmailBranchLink picks the screen
     * from the page_type parameter.
     */
    private const val EMAIL_BRANCH_LINK = "/{dynamiccode}?deep_link=true"

    /**
     * Both voucher patterns lead to the same two-screen stack in launchVoucherActivity.
     */
    private const val VOUCHER_PAGE = "/account/voucher-offer"
    private const val VOUCHER_PAGE_WITH_CODE = "/account/voucher-offer?code"

    /**
     * These indices count parts of the whole link string split on "/", including the scheme part
     * and the empty part after "//", so for an https link index 3 is the first path segment.
     */
    private const val GET_QUOTES_IN_URL = "get_quotes_simple"
    private const val GET_QUOTES_URL_PART_MIN_SIZE = 4
    private const val GET_QUOTES_URL_PART_CATEGORY_INDEX = 4
    private const val GET_QUOTES_URL_PART_INDEX = 5

    private const val GET_QUOTES_NOTIFICATION_URL_PART_INDEX = 2
    private const val GET_QUOTES_NOTIFICATION_URL_PART_CATEGORY_INDEX = 3


    /**
     * Three get-quotes path shapes, all handled by launchBuildQuotesActivity; parseCategory pulls
     * the category out of the first and third.
     */
    private const val MAIN_GET_QUOTES = "/get_quotes_simple"
    private const val BUILD_QUOTES_CATEGORY = "/find/{category}/get_quotes_simple"
    private const val BUILD_QUOTES_CATEGORY_NOTIFICATION = "/get_quotes_simple/{category}"

    private const val HIPAGES_ARTICLES = "/articles/{title}"
    private const val HIPAGES_ARTICLE = "/article/{title}"
    private const val BRANCH_JOB_DETAIL_SMS = "/sms/jobDetail"
    private const val NEWS_FEED_LINK = "/newsfeed"
    private const val ACCOUNT_FEED = "/account/feed"

    // These are page types sent in page_type
    private enum class PageType(val type: String) {
        CONVERSATION("conversation"),
        JOB("job")
    }

    /**
     * Matched against the action query parameter in launchJobDetailsScreen; only JOB_FEEDBACK and
     * CONNECT_WAIT_LISTED change the result there.
     */
    enum class PageAction(val action: String) {
        JOB_FEEDBACK("feedback"),
        CONNECT_WAIT_LISTED("connect"),
        HIRE("hire")
    }

    private const val PARAM_SITE_ID = "site_id"
    private const val PARAM_USER_ID = "user_id"
    private const val PARAM_MESSAGE = "message"
    private const val PARAM_ACTION = "action"
    private const val PARAM_PAGE_TYPE = "page_type"
    private const val PARAM_JOB_ID = "job_id"
    private const val PARAM_JOB_ASSIGNMENT_ID = "ja_id"
    private const val PARAM_FEEDBACK_ASSIGNMENT_ID = "auto_answer_jaid"

    @JvmStatic
    @ConsumerDeepLink(MAIN_AUTO_LOGIN)
    fun launchLoginActivity(context: Context): Intent {
        // A logged-in user goes straight to the main screen; anyone else gets the passwordless
        // login screen.
        return if (UserAccountMgr.getInstance()
                .isUserLoggedIn
        ) {
            Intent(
                context,
                MainReactNativeActivity::class.java
            )
        } else {
            Intent(context, ConsumerPasswordLessLoginActivity::class.java)
        }
    }

    @JvmStatic
    @ConsumerDeepLink(BRANCH_JOB_DETAIL_SMS)
    @BranchDeepLink(BRANCH_JOB_DETAIL_SMS)
    fun launchJobDetailActivityForSms(context: Context): TaskStackBuilder {
        // The cast throws ClassCastException if the context is not a ConsumerDeepLinkActivity.
        val uri = (context as ConsumerDeepLinkActivity).intent.data
        // Stays empty if the activity's intent has no data Uri.
        var stackBuilder = TaskStackBuilder.create(context)
        uri?.let {
            // Passes true so JobDetailsActivity receives INTENT_EXTRA_FROM_SMS_DEEPLINK set to
            // true.
            stackBuilder = launchJobDetailsScreen(context, it, true)
        }
        return stackBuilder
    }

    @JvmStatic
    @BranchDeepLink(MAIN_BRANCH_UNKNOWN)
    fun launchMainActivity(context: Context): Intent {
        return Intent(context, MainReactNativeActivity::class.java)
    }

    @JvmStatic
    @ConsumerDeepLink(
        value = [
            BUILD_QUOTES_CATEGORY,
            MAIN_GET_QUOTES,
            BUILD_QUOTES_CATEGORY_NOTIFICATION
        ]
    )
    fun launchBuildQuotesActivity(context: Context): TaskStackBuilder {
        val buildQuotesFlowIntent = Intent(context, MainReactNativeActivity::class.java)
        val uri = (context as ConsumerDeepLinkActivity).intent.data
        // Empty string when the Uri is null or no get_quotes_simple part sits at a recognised
        // index.
        var category = parseCategory(uri)

        // The event is sent to React Native right away, while the builder is made and before the
        // returned stack is started; the stack holds only the main screen.
        RNEventHandler.getRNInstanceManager().sendEventToRN(OnGetQuotesFlowPressedEvent.create(category, true))

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(buildQuotesFlowIntent)

        return stackBuilder
    }

    @JvmStatic
    @ConsumerDeepLink(VOUCHER_PAGE, VOUCHER_PAGE_WITH_CODE)
    fun launchVoucherActivity(context: Context): TaskStackBuilder {
        // Main screen first, then vouchers on top, so Back from vouchers lands on the main screen.
        val mainActivityIntent = Intent(context, MainReactNativeActivity::class.java)
        val voucherIntent = Intent(context, MyVouchersActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(voucherIntent)
        return stackBuilder
    }

    @JvmStatic
    @ConsumerDeepLink(NEWS_FEED_LINK, ACCOUNT_FEED)
    @BranchDeepLink(NEWS_FEED_LINK, ACCOUNT_FEED)
    fun launchNewsFeed(context: Context): TaskStackBuilder {
        val mainActivityIntent = Intent(context, MainReactNativeActivity::class.java)
        val newsFeedIntent = Intent(context, NewsFeedActivity::class.java)
        // Tells NewsFeedActivity to run in its content-card mode.
        newsFeedIntent.putExtra("isContentCard", true)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(newsFeedIntent)
        return stackBuilder
    }

    /**
     * Handles the Email branch links
     *
     * @param context
     */
    @JvmStatic
    @EmailBranchDeepLink(EMAIL_BRANCH_LINK)
    fun handleEmailBranchLink(context: Context): TaskStackBuilder {
        val uri = (context as ConsumerDeepLinkActivity).intent.data
        var stackBuilder = TaskStackBuilder.create(context)
        // With no data Uri the empty builder from above is returned.
        uri?.let {
            val pageType = uri.getQueryParameter(PARAM_PAGE_TYPE)
            if (pageType == PageType.CONVERSATION.type) {
                stackBuilder = launchConversationScreen(context, it)
            } else if (pageType == PageType.JOB.type) {
                stackBuilder = launchJobDetailsScreen(context, uri)
            } else {
                // An unknown or missing page_type gives an empty stack.
                stackBuilder = TaskStackBuilder.create(context)
            }
        }
        return stackBuilder
    }

    @JvmStatic
    @Throws(URISyntaxException::class)
    @ConsumerDeepLink(
        value = [
            HIPAGES_ARTICLE,
            HIPAGES_ARTICLES
        ]
    )
    fun handleArticleLinks(context: Context): TaskStackBuilder {
        val intent = (context as ConsumerDeepLinkActivity).intent
        // Fallback URL from resources, used as is when the intent carries no data Uri.
        var url = context.getString(R.string.webview_articles)

        intent.data?.let {
            // Appends app_only=1 while keeping any existing query, for example "?a=1" becomes
            // "?a=1&app_only=1", and no query becomes "?app_only=1".
            var query = it.query
            // if query is null it implies no extra arguments in url
            if (query == null) {
                query = "app_only=1"
            } else {
                query += "&app_only=1"
            }
            // The multi-argument URI constructor re-encodes illegal characters in the parts and
            // throws URISyntaxException on an invalid combination, which is why the function
            // declares it.
            url = URI(it.scheme, it.authority, it.path, query, it.fragment).toString()
        }

        val mainActivityIntent = Intent(context, MainReactNativeActivity::class.java)
        val articlesIntent = Intent(context, ConsumerWebviewActivity::class.java)
        // Passes a string resource id, not text, as the title.
        articlesIntent.putExtra("TITLE_RES", R.string.title_activity_articles)
        articlesIntent.putExtra("URL", url)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(articlesIntent)
        return stackBuilder
    }

    /**
     * Builds main screen then messages, both from the conversation link.
     */
    private fun launchConversationScreen(context: Context, uri: Uri): TaskStackBuilder {
        val mainActivityIntent = Intent(context, MainReactNativeActivity::class.java)
        val siteId = uri.getQueryParameter(PARAM_SITE_ID)
        val userId = uri.getQueryParameter(PARAM_USER_ID)
        val message = uri.getQueryParameter(PARAM_MESSAGE)
        val action = uri.getQueryParameter(PARAM_ACTION)

        val messagesIntent = with(context) {
            ConsumerMessagesActivity.getStartActivityIntent(
                context, "", ""
            )
        }
        messagesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(messagesIntent)
        return stackBuilder
    }

    /**
     * Builds main screen then job details for job_id; isFromSms defaults to false for email links.
     */
    private fun launchJobDetailsScreen(
        context: Context,
        uri: Uri,
        isFromSms: Boolean = false
    ): TaskStackBuilder {
        val mainActivityIntent = Intent(context, MainReactNativeActivity::class.java)
        val jobId = uri.getQueryParameter(PARAM_JOB_ID)
        val action = uri.getQueryParameter(PARAM_ACTION)

        val jobDetailsIntent = Intent(context, JobDetailsActivity::class.java)
        // Job id and SMS flag travel as string-keyed extras that JobDetailsActivity reads.
        jobDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        jobDetailsIntent.putExtra("INTENT_EXTRA_JOB_ID", jobId)
        jobDetailsIntent.putExtra("INTENT_EXTRA_FROM_SMS_DEEPLINK", isFromSms)

        val stackBuilder = TaskStackBuilder.create(context)

        stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(jobDetailsIntent)

        // The feedback action puts a third screen, FeedbackActivity, above job details; connect
        // adds extras to the job details intent instead.
        if (action == PageAction.JOB_FEEDBACK.action) {
            handleJobFeedback(uri, context, stackBuilder)
        } else if (action == PageAction.CONNECT_WAIT_LISTED.action) {
            // Connect uses ja_id, while feedback reads its assignment id from auto_answer_jaid.
            val assignmentId = uri.getQueryParameter(PARAM_JOB_ASSIGNMENT_ID)
            jobDetailsIntent.putExtra("INTENT_EXTRA_ACTION", action)
            jobDetailsIntent.putExtra("INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID", assignmentId)
        }
        return stackBuilder
    }

    private fun handleJobFeedback(
        uri: Uri,
        context: Context,
        stackBuilder: TaskStackBuilder
    ) {
        // Both ids may be null if the link lacks them; they go into IntentExtras unchanged.
        val assignmentId = uri.getQueryParameter(PARAM_FEEDBACK_ASSIGNMENT_ID)
        val jobId = uri.getQueryParameter(PARAM_JOB_ID)
        // Parse question flags
        val questions = parseFeedbackQuestions(uri)
        val feedbackIntent = Intent(context, FeedbackActivity::class.java)
        feedbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Uses the id of the currently signed-in user from UserAccountMgr.
        feedbackIntent.putExtra(
            "INTENT_EXTRAS",
            FeedbackActivity.IntentExtras(
                UserAccountMgr.getInstance().user.id,
                jobId,
                assignmentId,
                questions
            )
        )
        // Added last, so FeedbackActivity is shown above job details and main screen.
        stackBuilder.addNextIntent(feedbackIntent)
    }

    /**
     * Returns up to three questions in the fixed order of questionParams; absent parameters add
     * nothing.
     */
    private fun parseFeedbackQuestions(uri: Uri): ArrayList<FeedbackQuestion> {
        val questionParams = listOf(
            "site_question_contact",
            "site_question_hire",
            "site_question_recommend"
        )
        val questions = ArrayList<FeedbackQuestion>()
        for (param in questionParams) {
            val paramValue = uri.getQueryParameter(param)
            if (paramValue != null) {
                // Only "1" or "0" are accepted; other values are skipped.
                if (paramValue == "0" || paramValue == "1") {
                    // The parameter name itself serves as the question text; "1" gives true and
                    // "0" gives false, for example site_question_hire=1 gives (site_question_hire,
                    // true).
                    val questionText = param
                    val fq = FeedbackQuestion(
                        questionText,
                        (paramValue == "1")
                    )
                    questions.add(fq)
                }
            }
        }
        return questions
    }

    /**
     * Finds the category by where get_quotes_simple sits in the "/"-split link string; returns ""
     * for a null Uri or no match.
     */
    private fun parseCategory(uri: Uri?): String {
        var category = ""
        uri?.let {
            // Dropping trailing empty parts makes a trailing slash harmless, and contains rather
            // than equals lets a query stuck to the last part still match.
            val urlParts = uri.toString().split("/".toRegex()).dropLastWhile { it.isEmpty() }
            if (urlParts.size >= GET_QUOTES_URL_PART_MIN_SIZE) {
                if (urlParts.size > GET_QUOTES_URL_PART_INDEX && urlParts[GET_QUOTES_URL_PART_INDEX].contains(
                        GET_QUOTES_IN_URL
                    )
                ) {
                    category = urlParts[GET_QUOTES_URL_PART_CATEGORY_INDEX]
                } else if (urlParts.size > GET_QUOTES_URL_PART_CATEGORY_INDEX && urlParts[GET_QUOTES_URL_PART_CATEGORY_INDEX].contains(
                        GET_QUOTES_IN_URL
                    )
                ) {
                    // Here get_quotes_simple is at index 4, so the part just before it, index 3,
                    // is taken as the category.
                    category =
                        urlParts[GET_QUOTES_NOTIFICATION_URL_PART_CATEGORY_INDEX]
                } else if (urlParts.size > GET_QUOTES_NOTIFICATION_URL_PART_INDEX && urlParts[GET_QUOTES_NOTIFICATION_URL_PART_INDEX].contains(
                        GET_QUOTES_IN_URL
                    )
                ) {
                    category =
                        urlParts[GET_QUOTES_NOTIFICATION_URL_PART_CATEGORY_INDEX]
                }
            }
        }
        return category
    }
}
