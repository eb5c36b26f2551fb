/*
 * Shows one job as two swipeable tabs, a list of businesses and the job details, and routes taps
 * on business cards to messaging, hiring, feedback, payment and profile screens, logging a
 * tracking event for each. onCreate builds two ViewModels for the job id and then observes the
 * job's LiveData. Each job update retitles the toolbar and pushes the matching assignment into any
 * open hire or notify-others dialog. The hire workflow held by the business ViewModel reaches back
 * through the HireWorkflowCallback methods to open those dialogs and to toggle the loader.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.AuthenticatedWebViewActivity;
import com.mitetro.common.android.ui.DialogDismissInteractor;
import com.mitetro.common.android.ui.DialogInteraction;
import com.mitetro.common.android.ui.DialogInteractionResumePause;
import com.mitetro.common.android.ui.dialogs.DialogInteractionInterceptor;
import com.mitetro.common.android.utils.DateUtils;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerJobDetailsComponent;
import com.mitetro.consumer.android.injection.components.JobDetailsComponent;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.TradieRatingsData;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.track.EventLabel;
import com.mitetro.consumer.android.ui.ConsumerActivity;
import com.mitetro.consumer.android.ui.FeedbackActivity;
import com.mitetro.consumer.android.ui.LoginActivity;
import com.mitetro.consumer.android.ui.PaymentActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity;
import com.mitetro.consumer.android.utils.ConsumerUrlUtils;

public class JobDetailsActivity extends ConsumerActivity implements AssignmentClickListener,
    DialogInteractionInterceptor, HireWorkflow.HireWorkflowCallback, ViewPager.OnPageChangeListener {

  /**
   * Request codes for the two PaymentActivity launches; the INTENT_EXTRA_REQUEST_PAYMENT extra
   * separately tells that activity whether to take a payment (0) or request a receipt (1).
   */
  private static final int REQUEST_CODE_GET_RECEIPT = 0;
  private static final int REQUEST_CODE_MAKE_PAYMENT = 1;
  /**
   * The action and wait-list assignment id are one-shot: the adapter hands them to the businesses
   * tab once and then blanks them in both the fields and the intent.
   */
  public static final String INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID = "INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID";
  public static final String INTENT_EXTRA_JOB_ID = "INTENT_EXTRA_JOB_ID";
  public static final String INTENT_EXTRA_NEW_USER = "INTENT_EXTRA_NEW_USER";
  public static final String INTENT_EXTRA_FROM_SMS_DEEPLINK = "INTENT_EXTRA_FROM_SMS_DEEPLINK";
  public static final String INTENT_EXTRA_ACTION = "INTENT_EXTRA_ACTION";

  SectionPagerAdapter myPagerAdapter;

  @BindView(R.id.jobDetails_vpagerMain)
  ViewPager myViewPager;
  @BindView(R.id.loader_loading)
  View myProgressBar;

  /**
   * While this is non-null, the payment and receipt actions stop at a toast, before the login
   * check.
   */
  Transaction myPendingTransactionMsg;

  private JobDetailsViewModel myJobDetailsViewModel;
  private BusinessDetailsViewModel myBusinessDetailsViewModel;
  private boolean myIsNewUser;
  private String myJobId;
  /**
   * Both dialog references are kept so that the job observer can push fresh assignment data into
   * whichever dialog was last shown.
   */
  private HireDialog myHireDialog;
  private NotifyOthersDialog myNotifyOthersDialog;
  private String myConnectToWaitListAssignmentId;
  private String myAction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle intentExtras = getIntent().getExtras();

    // Only the boolean needs this null guard; getStringExtra returns null for a missing extra, so
    // the three string fields simply stay null.
    if (intentExtras != null) {
      myIsNewUser = intentExtras.getBoolean(INTENT_EXTRA_NEW_USER, false);
    }
    myJobId = getIntent().getStringExtra(INTENT_EXTRA_JOB_ID);
    myAction = getIntent().getStringExtra(INTENT_EXTRA_ACTION);
    myConnectToWaitListAssignmentId = getIntent().getStringExtra(INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID);
    // A single component feeds both factories, so the two ViewModels come from the same injection
    // graph.
    final JobDetailsComponent component = DaggerJobDetailsComponent.create();
    // The factory runs only when this activity's ViewModelStore has no JobDetailsViewModel yet, so
    // init(myJobId) runs once and a recreated activity gets the existing, already initialised
    // instance. The factory ignores modelClass and casts.
    myJobDetailsViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        final JobDetailsViewModel jobDetailsViewModel = component
            .jobDetailsViewModel();
        jobDetailsViewModel.init(myJobId);
        return (T) jobDetailsViewModel;
      }
    }).get(JobDetailsViewModel.class);

    myBusinessDetailsViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        final BusinessDetailsViewModel businessDetailsViewModel = component
            .businessDetailsViewModel();
        businessDetailsViewModel.init(myJobId);
        return (T) businessDetailsViewModel;
      }
    }).get(BusinessDetailsViewModel.class);

    // The observer is registered after both ViewModels exist because its callback reads the
    // business ViewModel's hire workflow.
    myJobDetailsViewModel.getJobLiveData()
        .observe(this, new Observer<HiPagesJob>() {
          @Override
          public void onChanged(HiPagesJob hipagesJob) {
            JobAssignment jobAssignment = myBusinessDetailsViewModel.getHireWorkflow().getJobAssignment();
            if (jobAssignment != null && hipagesJob != null) {
              // Every assignment equal to the one the hire workflow is handling is passed to any
              // dialog still referenced, so an open dialog shows the latest state of that
              // business.
              for (ConsumerJobAssignment assignment : hipagesJob.getAssignments()) {
                if (jobAssignment.equals(assignment)) {
                  if (myHireDialog != null) {
                    myHireDialog.updateJobAssignment(assignment);
                  }
                  if (myNotifyOthersDialog != null) {
                    myNotifyOthersDialog.updateJobAssignment(assignment);
                  }
                }
              }
            }

            // The title prefers the category name and falls back to the keyword; if both are empty
            // the title is left as it was, and the subtitle is set either way.
            if (hipagesJob != null) {
              if (!TextUtils.isEmpty(hipagesJob.getCategoryName())) {
                setTitle(hipagesJob.getCategoryName());
              } else if (!TextUtils.isEmpty(hipagesJob.getKeyword())) {
                setTitle(hipagesJob.getKeyword());
              }
              displayJobPostedDate(hipagesJob);
            }
          }
        });

    // The content view must be in place before ButterKnife.bind, and myViewPager must be bound
    // before the adapter and the tab layout are attached to it.
    setContentBase(R.layout.activity_base_toolbar_tabs);
    setContentView(ViewUtils.inflateWithProgressBar(JobDetailsActivity.this, R.layout.activity_job_details, null));
    ButterKnife.bind(this);

    myPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
    myViewPager.setAdapter(myPagerAdapter);

    setViewpagerOnTabLayout(myViewPager);
    myViewPager.addOnPageChangeListener(this);
  }

  private void displayJobPostedDate(HiPagesJob job) {
    // The posted date is rendered as a two-digit day, an abbreviated month name and a four-digit
    // year, and then placed into the localised subtitle template.
    final java.util.Calendar dateString = job.getPostedDate();
    final String formattedDateString = DateUtils.formatDate(dateString, "dd MMM yyyy");
    setSubtitle(String.format(getString(R.string.jobDetails_job_posted_date), formattedDateString));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The current tab is tracked on every resume, so returning to this screen counts as a fresh
    // tab view and not only a swipe does.
    trackTabViewByPosition(myViewPager.getCurrentItem());
    // The deep-link handshake event fires on every resume while the launching intent still carries
    // the flag, not just on the first one.
    if (getIntent().getBooleanExtra(INTENT_EXTRA_FROM_SMS_DEEPLINK, false)){
      trackItem(ConsumerEventCategory.DEEPLINK_JOB_DETAIL_HANDSHAKE, ConsumerEventAction.DEEPLINK_JOB_DETAIL_HANDSHAKE,
                EventLabel.DEEPLINK_JOB_DETAIL_HANDSHAKE.toString());
    }
  }

  @Override
  public void onMessageClick(ConsumerJobAssignment jobAssignment) {
    // openMessageCentre may do nothing when the assignment has no channel, but the press is
    // tracked regardless.
    openMessageCentre(jobAssignment);

    trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                     "Message",
                     new JobContext(jobAssignment),
                     new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
  }

  @Override
  public void onConnectedCardClick(ConsumerJobAssignment jobAssignment) {
    openMessageCentre(jobAssignment);

    trackPressItem(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, EventActionImpl.VIEW_BUSINESS,
                   "Business Card",
                   new JobContext(jobAssignment),
                   new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
  }

  @Override
  public void onHireClick(ConsumerJobAssignment jobAssignment) {
    // This starts the hire-flow screen as an activity, passing the assignment and the ratings data
    // built from it. It differs from showHireDialog, which shows this package's HireDialog
    // fragment.
    startActivity(com.mitetro.consumer.android.ui.hireflow.HireDialog.Companion.getStartActivityIntent(getContext(), jobAssignment, TradieRatingsData.Companion.getInstance(jobAssignment)));

    trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                     "Hire",
                     new JobContext(jobAssignment),
                     new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
  }

  @Override
  public void onMoreClick(JobAssignment jobAssignment) {
    trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                     "More",
                     new JobContext(jobAssignment),
                     new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
  }

  @Override
  public void onLeaveFeedbackClick(ConsumerJobAssignment jobAssignment) {
    // FeedbackActivity receives one IntentExtras object under "INTENT_EXTRAS" holding the consumer
    // id, job id, assignment id and site contact name.
    Intent intent = new Intent(this, FeedbackActivity.class);
    intent.putExtra("INTENT_EXTRAS",
                    new FeedbackActivity.IntentExtras(jobAssignment.getConsumerId(),
                                                      jobAssignment.getJobId(),
                                                      jobAssignment.getAssignmentId(), jobAssignment.getSiteContactName()));
    startActivity(intent);

    trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                     "Leave Feedback",
                     new JobContext(jobAssignment),
                     new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
  }

  @Override
  public void onMakePaymentClick(ConsumerJobAssignment jobAssignment) {
    // The order of checks matters: a pending transaction blocks everything, a logged-out user is
    // sent to login with nothing tracked, and only a logged-in user reaches PaymentActivity and
    // the tracking events.
    if (myPendingTransactionMsg != null) {
      Toast.makeText(this, R.string.msgcentre_pending_transaction_exists, Toast.LENGTH_LONG)
          .show();
      return;
    }
    if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      Intent intent = new Intent(this, PaymentActivity.class);
      intent.putExtra("INTENT_EXTRA_JOB_ASSIGNMENT", jobAssignment);
      // Mode flag 0 selects a payment; onRequestReceiptClick sends 1 for the same activity.
      intent.putExtra("INTENT_EXTRA_REQUEST_PAYMENT", 0);
      startActivityForResult(intent, REQUEST_CODE_MAKE_PAYMENT);

      trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                       "Make a Payment",
                       new JobContext(jobAssignment),
                       new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));

      // The second event's label records whether the business was already hired, separating
      // presses from the hired-business view from those made through the business menu.
      if (jobAssignment.isHired()) {
        trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.MAKE_A_PAYMENT, "Make a Payment Button from Hire Business",
                       new JobContext(jobAssignment),
                       new PlatformFeatureContext().addValue(1, EventPlatformContext.PAYMENTS.toString()));
      } else {
        trackPressItem(EventCategoryImpl.PAYMENTS, ConsumerEventAction.MAKE_A_PAYMENT, "Make a Payment Button from Business Menu",
                       new JobContext(jobAssignment),
                       new PlatformFeatureContext().addValue(1, EventPlatformContext.PAYMENTS.toString()));
      }
    }
  }

  @Override
  public void onRequestReceiptClick(ConsumerJobAssignment jobAssignment) {
    if (myPendingTransactionMsg != null) {
      Toast.makeText(this, R.string.msgcentre_pending_transaction_exists, Toast.LENGTH_LONG)
          .show();
      return;
    }
    if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      Intent intent = new Intent(this, PaymentActivity.class);
      intent.putExtra("INTENT_EXTRA_JOB_ASSIGNMENT", jobAssignment);
      intent.putExtra("INTENT_EXTRA_REQUEST_PAYMENT", 1);
      startActivityForResult(intent, REQUEST_CODE_GET_RECEIPT);

      trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                       "Request Receipt",
                       new JobContext(jobAssignment),
                       new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
    }
  }

  @Override
  public void onViewProfileClick(ConsumerJobAssignment jobAssignment) {
    // Tracking comes first, so the press is recorded even when building the profile URL fails
    // below.
    trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, ConsumerEventAction.ACTION_BUSINESS,
                     "View Profile",
                     new JobContext(jobAssignment),
                     new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
    try {
      // An IllegalArgumentException from building the URL or the intent drops into the catch,
      // which logs a non-fatal error and shows a retry toast instead of opening the web view.
      final String profileUrl = ConsumerUrlUtils.getTradieProfileUrl(jobAssignment);
      final Intent intent = new Intent(this, AuthenticatedWebViewActivity.class);
      intent.putExtra("URL", profileUrl);
      intent.putExtra("UPDATE_ACTIVITY_TITLE", true);
      intent.putExtra("USER_ID", UserAccountMgr.getInstance()
          .getUser().getId());
      startActivity(intent);
    } catch (IllegalArgumentException e) {
      ErrorReportingMgr.logNonFatalError(
          "Error retrieving Profile Url for View Profile in " + getClass().getSimpleName(),
          e);
      Toast.makeText(this, R.string.error_occurred_retry, Toast.LENGTH_LONG)
          .show();
    }

  }

  private boolean hasDetailsOfAllAssignments(HiPagesJob job) {
    // Returns false at the first assignment without full details, otherwise true; a job with no
    // assignments yields true.
    for (ConsumerJobAssignment jobAssignment : job.getAssignments()) {
      if (!jobAssignment.hasFullDetailsLoaded()) {
        return false;
      }
    }
    return true;
  }

  private void openMessageCentre(ConsumerJobAssignment jobAssignment) {
    // Without a channel URL there is no conversation to open, so the tap is silently ignored.
    if (jobAssignment.getChannelUrl() != null) {
      Intent intent = ConsumerMessagesActivity.getStartActivityIntent(getContext(), jobAssignment.getChannelUrl(), jobAssignment.getAssignmentId());

      startActivity(intent);
    }
  }

  /*
   * OnPageChangeListener impl
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * Each selected tab counts as a tab view, using the same tracking as onResume.
   */
  @Override
  public void onPageSelected(int position) {
    trackTabViewByPosition(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  public class SectionPagerAdapter extends FragmentPagerAdapter {

    static final int TAB_INDEX_BUSINESS = 0;
    static final int TAB_INDEX_DETAILS = 1;

    private BusinessesFragment myBusinessFragment;
    private JobDetailsFragment myJobDetailsFragment;
    private String[] myTabNames;

    public SectionPagerAdapter(FragmentManager fm) {
      super(fm);

      // The length of the tab-name array sets the page count and supplies the page titles, so it
      // must line up with the two indices getItem handles.
      myTabNames = getResources().getStringArray(R.array.jobDetails_tab_names);
    }

    @Override
    public Fragment getItem(int position) {
      // Any position other than the two tab indices returns null.
      Fragment fragment = null;

      switch (position) {
        case TAB_INDEX_BUSINESS:
          // The businesses fragment takes the one-shot action and wait-list id. Clearing them here
          // and blanking the intent extras means a later getItem call, or a later read of the
          // intent, cannot repeat that action.
          fragment = myBusinessFragment = BusinessesFragment.Companion.newInstance(myIsNewUser, myJobId, myAction, myConnectToWaitListAssignmentId);
          myAction = null;
          myConnectToWaitListAssignmentId = null;
          getIntent().putExtra(INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID, "");
          getIntent().putExtra(INTENT_EXTRA_ACTION, "");
          break;

        case TAB_INDEX_DETAILS:
          fragment = myJobDetailsFragment = JobDetailsFragment.newInstance(myJobId);
          break;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return myTabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return myTabNames[position];
    }

  }

  private void trackTabViewByPosition(final int position) {
    final JobContext jobContext = new JobContext(myJobId);
    // Positions other than the two tab indices send no event.
    switch (position) {
      case SectionPagerAdapter.TAB_INDEX_BUSINESS:
        trackPressLabel(EventCategoryImpl.NAVIGATION, ConsumerEventAction.SINGLE_JOB_NAVIGATION, "Businesses",
                        jobContext,
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString()));
        trackTabView("Businesses");
        break;
      case SectionPagerAdapter.TAB_INDEX_DETAILS:
        trackPressLabel(EventCategoryImpl.NAVIGATION, ConsumerEventAction.SINGLE_JOB_NAVIGATION, "Details",
                        jobContext,
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString()));
        trackTabView("Details");
        break;
    }
  }

  @Override
  public DialogInteraction getDialogInteractionListener(String dialogTag) {
    // Every dialog tag gets the same listener, the business ViewModel's hire workflow, so button
    // presses in the hire and notify dialogs go back into that workflow. The dismiss and
    // resume/pause hooks below return null.
    return myBusinessDetailsViewModel.getHireWorkflow();
  }

  @Override
  public DialogDismissInteractor getDialogDismissInteractor(String s) {
    return null;
  }

  @Override
  public DialogInteractionResumePause getDialogInteractionResumePauseListener(String s) {
    return null;
  }

  @Override
  public void showHireDialog(String dialogTag, ConsumerJobAssignment jobAssignment) {
    HireDialog dialog = HireDialog.newInstance(jobAssignment);
    myHireDialog = dialog;
    dialog.show(getSupportFragmentManager(), dialogTag);
    trackPressButton(ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, EventActionImpl.VIEW_BUSINESS,
                     "Hire",
                     new JobContext(myBusinessDetailsViewModel.getJob().getId()),
                     new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
  }

  @Override
  public void showNotifyOthersDialog(final String dialogTag, ConsumerJobAssignment jobAssignment) {

    // The dialog is shown only while the activity is neither finishing nor destroyed, so no
    // fragment transaction is committed on a dying activity.
    if (!isFinishing() && !isDestroyed()) {
      NotifyOthersDialog dialog = NotifyOthersDialog.newInstance(jobAssignment);
      myNotifyOthersDialog = dialog;
      dialog.show(getSupportFragmentManager(), dialogTag);
    }
  }

  @Override
  public void tradieHasBeenHired(ConsumerJobAssignment jobAssignment) {
    // The toast is named with the hired business's site name.
    ViewUtils.showToastIfAdded(this, R.string.you_hired_tradie, jobAssignment.getSiteName());
  }

  @Override
  public void onNotifyOthersClick() {
    if (!isFinishing() && !isDestroyed()) {
      Intent intent = new Intent(this, NotifyingOthersActivity.class);
      // NotifyingOthersActivity receives the whole job object from the business ViewModel, not
      // just its id.
      intent.putExtra("INTENT_EXTRA_JOB", myBusinessDetailsViewModel.getJob());
      startActivity(intent);
    }
  }

  @Override
  public void onLoaderStart() {
    myProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onLoaderComplete() {
    // Hiding the loader is skipped once the activity is finishing or destroyed.
    if (!isFinishing() && !isDestroyed()) {
      myProgressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public String getScreenViewName() {
    return null;
  }
}
