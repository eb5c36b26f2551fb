/*
 * Runs a two-step scheduling screen: the consumer first picks a schedule type, then fills in
 * details, and the resulting Message is returned to the calling activity. onCreate reads the
 * conversation, job assignment and job from intent extras, builds a ScheduleViewModel through a
 * custom factory, wraps it in a SchedulePresenter and shows the type-selection fragment.
 * onNextClick stores the chosen type and swaps in the details fragment, whose submit callback
 * forwards the composed text to the presenter. The result stays RESULT_CANCELED unless
 * finishActivity runs, and back or up presses are tracked as an abort.
 */
package com.mitetro.consumer.android.ui.messagecentre.scheduling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.pojo.Message
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.ui.messagecentre.MessageConstants
import com.mitetro.common.android.ui.messagecentre.Scheduling.ConversationInfo
import com.mitetro.common.android.ui.messagecentre.Scheduling.ScheduleDetailsFragment
import com.mitetro.common.android.ui.messagecentre.Scheduling.SchedulePresenter
import com.mitetro.common.android.ui.messagecentre.Scheduling.ScheduleRequestMgr
import com.mitetro.common.android.ui.messagecentre.Scheduling.ScheduleType
import com.mitetro.common.android.ui.messagecentre.Scheduling.ScheduleTypeSelectionFragment
import com.mitetro.common.android.ui.messagecentre.Scheduling.ScheduleViewModel
import com.mitetro.common.android.ui.messagecentre.Scheduling.SendTextMessageCall
import com.mitetro.common.android.ui.messagecentre.Scheduling.SendTextMessageResponse
import com.mitetro.common.android.utils.FragmentUtils
import com.mitetro.common.android.utils.ViewUtils
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.services.networking.scheduling.ConsumerSendTextMessageCall
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.ui.ConsumerActivity

import javax.inject.Provider

class ConsumerSchedulingActivity : ConsumerActivity(),
    SchedulePresenter.Contract, ScheduleTypeSelectionFragment.CallBack,
    ScheduleDetailsFragment.OnCallBack {

    companion object {

        /**
         * Callers must supply all three extras under these keys, because the view model factory
         * dereferences the conversation and job assignment with !!, and the provider dereferences
         * the job the same way.
         */
        var INTENT_EXTRA_CONVERSATION_INFO = "INTENT EXTRA CONVERSATION INFO"

        var INTENT_EXTRA_JOB_ASSIGNMENT = "INTENT EXTRA JOB ASSIGNMENT"

        var INTENT_EXTRA_JOB = "INTENT EXTRA JOB"

    }

    /**
     * Filled from the intent extras in onCreate and passed into the view model.
     */
    protected var myJobAssigment: JobAssignment? = null

    protected var myConversation: ConversationInfo? = null

    protected var myJob: HiPagesJob? = null

    /**
     * Found inside the inflated layout, and toggled null-safely by showLoader and hideLoader.
     */
    protected var myLoaderView: View? = null

    private var mySelectionFragement: ScheduleTypeSelectionFragment? = null

    private var myPresenter: SchedulePresenter? = null

    /**
     * Set only by onNextClick, and onSubmitClick dereferences it with !!, so submitting before a
     * type is chosen throws.
     */
    private var mySelectedSchedule: ScheduleType? = null

    /**
     * Hands out a new ApiService on every get(), and is captured by ScheduleRequestMgr in the view
     * model factory.
     */
    private var myApiProvider: Provider<ApiService<SendTextMessageCall, SendTextMessageResponse>>? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Set first so that any exit other than finishActivity reports cancellation to the caller.
        setResult(Activity.RESULT_CANCELED)

        setContentBase(R.layout.activity_base_toolbar)

        val layout = ViewUtils.inflateWithProgressBar(this, R.layout.activity_schedule, null)

        myLoaderView = layout.findViewById(R.id.loader_loading)

        setContentView(layout)

        myConversation = intent.getParcelableExtra(INTENT_EXTRA_CONVERSATION_INFO)

        myJobAssigment = intent.getParcelableExtra(INTENT_EXTRA_JOB_ASSIGNMENT)

        myJob = intent.getParcelableExtra(INTENT_EXTRA_JOB)

        // myJob is dereferenced only when get() is called, so a missing job extra fails at request
        // time, not here.
        myApiProvider = Provider {
            ApiService<SendTextMessageCall, SendTextMessageResponse>(
                ConsumerSendTextMessageCall(myJob!!.id, myJob!!.banana),
                SendTextMessageResponse()
            )
        }

        // The factory ignores modelClass and always builds a ScheduleViewModel offering four
        // schedule types. ViewModelProviders reuses an existing model for this activity, so the
        // factory runs only when none exists yet.
        val viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ScheduleViewModel(
                        ScheduleRequestMgr(myApiProvider!!),
                        myConversation!!,
                        myJobAssigment!!,
                        mutableListOf(
                            ScheduleType.APHONECALL,
                            ScheduleType.QUOTE_SITEINSPECTION,
                            ScheduleType.APPOINTMENT,
                            ScheduleType.AFOLLOWUP
                        )
                    ) as T
                }
            }).get(ScheduleViewModel::class.java)

        // The presenter must exist before registering observables and before any fragment calls
        // onGetPresenter.
        myPresenter = SchedulePresenter(this, viewModel)

       myPresenter!!.registerObservables()

        // show schedulingfragment

        mySelectionFragement = ScheduleTypeSelectionFragment.newInstance()

        FragmentUtils.replace(
            supportFragmentManager,
            R.id.schedule_form_placeholder,
            mySelectionFragement!!,
            false
        )
    }

    protected fun showScheduleSubmissionFragment() {

        val fragment = ScheduleDetailsFragment.newInstance()

        val args = Bundle()

        // The details fragment is configured so that no address is required.
        args.putBoolean(ScheduleDetailsFragment.FRAGMENT_ADDRESS_NEEDED, false)

        fragment.arguments = args

        FragmentUtils.replace(
                supportFragmentManager,
                R.id.schedule_form_placeholder,
            fragment,true
        )
    }

    override fun onSubmitClick(msg: String, dateString: String, includeAddress: Boolean) {

        // An empty note passes through unchanged; otherwise it is prefixed, so "after 5pm" becomes
        // "\r\n Notes from Customer: after 5pm".
        val upComment = if (msg.isEmpty()) {
            msg
        } else {
            "\r\n Notes from Customer: $msg"
        }

        // The chosen type is turned into message text, and the presenter receives it together with
        // the note, date string and address flag.
        myPresenter?.onSendClick(ScheduleType.toMessage(mySelectedSchedule!!, this), upComment, dateString, includeAddress)
    }

    override fun onNextClick(selectedItem: ScheduleType) {

        // show the fragment here.

        mySelectedSchedule = selectedItem

        showScheduleSubmissionFragment()

    }

    /**
     * The only place that sets RESULT_OK, with the message attached under
     * MessageConstants.INTENT_EXTRA_MESSAGE.
     */
    override fun finishActivity(message: Message) {

        // send the message back to the calling activity and close this one.

        val intent = Intent()

        intent.putExtra(MessageConstants.INTENT_EXTRA_MESSAGE, message)

        setResult(Activity.RESULT_OK, intent)

        finish()

    }

    override fun showErrorData(errorMsg: String) {

        //  in case error show the data

        ViewUtils.showToastIfAdded(this, errorMsg)
    }

    override fun hideLoader() {

        myLoaderView?.visibility = View.GONE

    }

    override fun showLoader() {

        myLoaderView?.visibility = View.VISIBLE

    }

    override fun getUserVisibleHint(): Boolean {
        TODO("not implemented")
    }

    override fun getAppServicesComponent(): AppServicesComponent {
        return HipApplication.getAppContext().appServicesComponent
    }

    override fun onBackPressed() {
        val manager = supportFragmentManager
        // With an empty back stack the back press leaves the activity instead of popping a
        // fragment, so only that case is tracked as an abort.
        if (manager.backStackEntryCount == 0) {
            trackPressButton(
                EventCategoryImpl.SCHEDULE_REQUEST,
                ConsumerEventAction.SCHEDULE_ABORT,
                "Back",
                myPresenter!!.jobContext, myPresenter!!.optimizelyTestContext, myPresenter!!.platformFeatureContext
            )
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button is tracked as an abort on every press, whatever the back stack
        // holds.
        if (item.itemId == android.R.id.home) {
            trackPressButton(EventCategoryImpl.SCHEDULE_REQUEST,
                    ConsumerEventAction.SCHEDULE_ABORT, "Back", myPresenter!!.jobContext, myPresenter!!.optimizelyTestContext, myPresenter!!.platformFeatureContext)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Throws if called before onCreate has created the presenter.
     */
    override fun onGetPresenter(): SchedulePresenter = myPresenter!!

}
