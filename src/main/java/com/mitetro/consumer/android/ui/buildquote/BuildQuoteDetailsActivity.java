/*
 * Runs the multi-step flow that builds a quote request and posts it as a job: category or assisted
 * search, suburb, work start, optional sub category, category questions with branching follow-ups,
 * attachments and description, user details, optional phone verification, then job creation and a
 * hand-off to the job-posted screen. Each step is a fragment that replaces the one in a shared
 * container and is pushed on the back stack under its tag. The fragments report back through the
 * callback interfaces this activity implements, which fill a QuoteBuilder and choose the next step
 * from its reported progress. Questions come from a local datastore through a loader and are
 * walked with a QuestionQueue whose break points let related questions be appended and later
 * rewound. onBackPressed unwinds the builder, queue and progress fields in step with the popped
 * fragment, and calculateProgress turns the current step plus question progress into the value
 * shown by a progress fragment.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.mitetro.client.tracking.EventTracking.CustomMapContext;
import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.client.tracking.EventTracking.enums.EventDestination;
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.FileAttachment;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.pojo.SubCategory;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.services.networking.ApiProgressObserver;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.TrackableFragment;
import com.mitetro.common.android.track.context.FirebaseEventTypeContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipagesDialog;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.common.android.utils.FragmentUtils;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerCategoryComponent;
import com.mitetro.consumer.android.injection.components.DaggerGetQuotesComponent;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;
import com.mitetro.consumer.android.pojo.AssistedJobCategory;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.HiPagesJobUser;
import com.mitetro.consumer.android.pojo.QuoteBuilder;
import com.mitetro.consumer.android.pojo.QuoteProgress;
import com.mitetro.consumer.android.pojo.QuoteProgressTracker;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.services.networking.phoneverification.VerifiedContactDetails;
import com.mitetro.consumer.android.track.ConsumerBranchStandardEventTracker;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.FirebaseEventType;
import com.mitetro.consumer.android.ui.CategoryViewModel;
import com.mitetro.consumer.android.ui.ConsumerActivity;
import com.mitetro.consumer.android.ui.LoginFragment;
import com.mitetro.consumer.android.ui.assistedjob.result.AssistedJobCategoryResultFragment;
import com.mitetro.consumer.android.ui.assistedjob.search.AssistedJobCategorySearchFragment;
import com.mitetro.consumer.android.ui.buildquote.jobattachment.JobAttachmentFragment;
import com.mitetro.consumer.android.ui.buildquote.phoneverification.VerifyPhoneNumberFragment;
import com.mitetro.consumer.android.ui.buildquote.phoneverification.VerifyPhoneNumberViewModel;
import com.mitetro.consumer.android.ui.buildquote.search.CategorySearchFragment;
import com.mitetro.consumer.android.ui.jobposted.JobPostedActivity;
import com.mitetro.consumer.android.utils.GaEcommerceUtils;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DbDataLoader;
import com.stonecraft.datastore.OnQueryComplete;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Join;
import com.stonecraft.datastore.interaction.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import static com.mitetro.consumer.android.track.ConsumerEventAction.ANSWER_QUESTION;
import static com.mitetro.consumer.android.track.ConsumerEventCategory.GET_QUOTES;

/**
 * Acts as the callback target for the step fragments and for the questions loader; the fields
 * below hold the state those callbacks share, so each step handler and onBackPressed must change
 * them together.
 */
public class BuildQuoteDetailsActivity extends ConsumerActivity implements LoaderManager.LoaderCallbacks<Question[]>,
                                                                           CategorySearchFragment.OnCallback,
                                                                           QuestionFragment.Callback,
                                                                           SearchSuburbFragment.Callback,
                                                                           JobAttachmentFragment.OnCallback,
                                                                           CaptureUserDetailsFragment.Callback,
                                                                           AssistedJobCategoryResultFragment.OnCallback,
                                                                           AssistedJobCategorySearchFragment.OnCallback,
                                                                           VerifyPhoneNumberFragment.Callback {
    /**
     * Bundle key for the category or sub category id passed to restartLoader and read back in
     * onCreateLoader.
     */
    private static final String ARGS_CATEGORY_ID = "CATEGORY_ID";

    /**
     * Saved-state key under which onSaveInstanceState stores the loaded question array and
     * onCreate restores it.
     */
    private static final String ARGS_QUESTIONS = "QUESTIONS";

    private static final String ARGS_QUESTION_QUEUE = "CURRENT_QUESTION";

    private static final String ARGS_CURRENT_QUESTION = "CURRENT_QUESTION";

    /**
     * A parcelable Category under this extra preselects the category, so the flow starts after
     * category choice.
     */
    public static final String INTENT_EXTRA_CATEGORY = "INTENT_EXTRA_CATEGORY";

    /**
     * Read only on the deep-link path, where it names the category to look up through the category
     * view model.
     */
    public static final String INTENT_EXTRA_CATEGORY_NAME = "INTENT_EXTRA_CATEGORY_NAME";

    /**
     * When present in the launching intent's extras, the parcelable Suburb is put on the builder
     * before the first step is chosen.
     */
    public static final String INTENT_EXTRA_SUBURB = "INTENT_EXTRA_SUBURB";

    /**
     * Ids of jobs already posted in this session; read from the launching intent, extended with
     * each created job and passed on to the job-posted screen.
     */
    public static final String INTENT_EXTRA_LINKED_JOB_IDS = "INTENT_EXTRA_LINKED_JOB_IDS";

    /**
     * Prefix of every question fragment tag and back-stack name; tags are tested with startsWith
     * against it, so no other tag may begin with this text.
     */
    private static final String TAG_QUESTION_FRAG = "TAG_QUESTION_FRAG";

    /**
     * Tag for the question at queue position 0, the same string getQuestionTag builds for that
     * position.
     */
    private static final String TAG_FIRST_QUESTION_FRAG = TAG_QUESTION_FRAG + 0;

    /**
     * Each TAG_ constant serves both as the fragment tag for findFragmentByTag and as the
     * back-stack entry name that onBackPressed and onSkipButtonPressed switch on.
     */
    private static final String TAG_WORK_START_FRAG = "TAG_WORK_START_FRAG";

    private static final String TAG_SUB_CATEGORY_SELECT_FRAGMENT = "TAG_SUB_CATEGORY_SELECT_FRAGMENT";

    private static final String TAG_CATEGORY_SELECT_FRAGMENT = "TAG_CATEGORY_SELECT_FRAGMENT";

    private static final String TAG_ASSISTED_CATEGORY_SEARCH_FRAGMENT = "TAG_ASSISTED_CATEGORY_SEARCH_FRAGMENT";

    private static final String TAG_SEARCH_SUBURB_FRAG = "TAG_SEARCH_SUBURB_FRAG";

    private static final String TAG_JOB_ATTACHMENTS = "TAG_JOB_ATTACHMENTS";

    /**
     * Tag for the error dialog shown when job creation fails.
     */
    private static final String TAG_ERROR_DIALOG = "TAG_ERROR_DIALOG";

    /**
     * Screen name tracked as the conversion screen view once a job is created.
     */
    private static final String TRACKING_CONVERSIONS_SCREEN_NAME = "Thank You Page";

    /**
     * Key for the suburb name in the attribution event sent when a suburb is selected.
     */
    private static final String TRACKING_SUBURB = "Suburb";

    /**
     * Search box whose text is pushed into the category search fragment as a filter on every
     * change.
     */
    @BindView(R.id.ga_edit_search_category)
    TextInputEditText myEditTextSearch;

    /**
     * The search box layout and its title are shown while the category list is the active step and
     * hidden for the other steps.
     */
    @BindView(R.id.ga_layout_search)
    View myLayoutSearch;

    @BindView(R.id.ga_layout_search_title)
    View myLayoutSearchTitle;

    /**
     * Busy overlay added to the decor view; shown while the contact lookup, job creation or
     * verification email request runs.
     */
    View myLoaderView;

    /**
     * Starting value of myBaseQuestionCount before a question walk begins; resetToFirstQuestion
     * sets it to 0.
     */
    private static final int QUESTION_NOT_STARTED = -1;

    private static final String TAG_CAPTURE_USER_DETAILS = "TAG_CAPTURE_USER_DETAILS";

    private static final String TAG_VERIFY_PHONE_NUMBER = "TAG_VERIFY_PHONE_NUMBER";

    private MenuItem myBtnSkip;

    /**
     * Number of questions the progress increments are spread over: the loaded array length, plus
     * related questions added by branching, minus those removed when a branch is rewound.
     */
    private int myTotalQuestionCount;

    /**
     * One entry per question answered or skipped, in order, with a null entry for a skip. The
     * whole list becomes the builder's answered answers when questions finish, and onBackPressed
     * pops its last entry to decide whether a branch must be rewound.
     */
    private List<List<AnsweredAnswer>> myHistoryQuestionAnswers;

    ProgressBar myProgressBar;

    /**
     * Progress within the questions section, from 0 up to PROGRESS_QUESTION_ALLOCATION; raised by
     * one increment per question and set straight to the allocation when the questions run out or
     * there are none.
     */
    private int myQuestionsProgress;

    /**
     * Units added per question; first the allocation divided by the question count, then
     * recomputed from the units still unallocated whenever related questions are added or removed.
     */
    private int myQuestionsProgressIncrement;

    private SelectSubCategoryFragment mySelectSubCategoryFragment;

    private JobAttachmentFragment myJobAttachmentFragment;

    private CaptureUserDetailsFragment myCaptureUserDetailsFragment;

    private SearchSuburbFragment mySearchSuburbFragment;

    private WorkStartFragment myWorkStartFragment;

    private CategorySearchFragment myCategorySearchFragment;

    private AssistedJobCategorySearchFragment myAssistedCategorySearchFragment;

    /**
     * Set once a category picker or the suburb picker has been committed; decides whether the
     * suburb picker goes on the back stack.
     */
    private boolean myHasFirstFragmentBeenShown;

    /**
     * True while the create-job request is in flight; onBackPressed ignores back presses until a
     * response or failure clears it.
     */
    private boolean myIsCreatingJob;

    /**
     * Job returned by a successful create request; showSuccessJobCreate reads its id for the
     * job-posted intent.
     */
    private HiPagesJob myCreatedJob;

    private ArrayList<String> myLinkedJobIds;

    /**
     * Units each non-question step adds to the progress bar.
     */
    private static final int PROGRESS_SECTION_COUNT = 10;

    /**
     * Units reserved for the whole questions section, shared among the questions through
     * myQuestionsProgressIncrement.
     */
    private static final int PROGRESS_QUESTION_ALLOCATION = 100;

    /**
     * Maximum of the progress bar: 10 * 17 = 170 units.
     */
    private static final int MAX_PROGRESS = PROGRESS_SECTION_COUNT * 17;

    /**
     * Created lazily on the first positive progress value and then updated in place while
     * attached.
     */
    private ProgressFragment myProgressFragment;

    /**
     * Told which step each show method opens and when a question is answered.
     */
    private QuoteProgressTracker myQuoteProgressTracker = new QuoteProgressTracker();

    /**
     * Loader id for the questions query; also passed as the query id to the datastore's
     * executeQuery calls.
     */
    private static final int   LOADER_ID_GET_QUESTIONS                   = 0;
    private              Question[] myQuestions;
    /**
     * Index in myQuestions of the last base question appended to the queue; getNextQuestion
     * increments it to pull the next base question and onBackPressed decrements it when stepping
     * back over one.
     */
    private              int                 myBaseQuestionCount         = QUESTION_NOT_STARTED;
    /**
     * Ordered walk of the questions being asked, with break points marking where related questions
     * were appended; null before questions load and after back navigation resets the questions.
     */
    private              QuestionQueue       myCurrentQuestionQueue;
    private              CategoryViewModel<CategoryUnionSubCategory> myCategoryUnionViewModel;
    /**
     * Accumulates the answers of every step and reports the current step through getProgress,
     * which most of the branching here reads.
     */
    private              QuoteBuilder        myQuoteBuilder;
    private              VerifyPhoneNumberViewModel myPhoneNumberVerificationViewModel;
    private              ConsumerBranchStandardEventTracker myBranchStandardEventTracker;
    /**
     * Last screen name tracked, so the back-stack listener only tracks a screen view when the top
     * screen's name changes.
     */
    private              String              myLastScreenViewName;
    /**
     * Category name sent with the job-post start event; taken from the intent's category or the
     * deep-link name.
     */
    private              String              myCategoryName              = "";

    /**
     * Forwards keyboard open and close events to each fragment that itself implements the listener
     * interface; attached in setUpCategory.
     */
    private KeyboardVisibilityEventListener myKeyboardVisibilityEventListener = new KeyboardVisibilityEventListener() {

        @Override
        public void onVisibilityChanged(boolean isOpen) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof KeyboardVisibilityEventListener) {
                    ((KeyboardVisibilityEventListener) fragment).onVisibilityChanged(isOpen);
                }
            }
        }
    };

    /**
     * Builds the view models, restores the loaded questions, seeds the builder from the intent,
     * shows the first step and sends the start events. Views must be bound before the listeners
     * are added and before setUpCategory toggles the search layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.jobSelect_get_quote);

        // The flow is held in portrait so rotation does not recreate the activity mid-flow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentBase(R.layout.activity_base_build_quotes);
        setContentView(R.layout.activity_build_quote_details);
        // Binds the @BindView fields; every use of the search views below depends on this.
        ButterKnife.bind(this);
        // The factory ignores the requested class and returns the Dagger-built verification view
        // model; the provider keeps it for this activity, so later lookups return the same
        // instance.
        myPhoneNumberVerificationViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) DaggerGetQuotesComponent.builder()
                        .build()
                        .getVerifyPhoneNumberViewModel();
            }
        }).get(VerifyPhoneNumberViewModel.class);
        myBranchStandardEventTracker = new ConsumerBranchStandardEventTracker();

        // Same pattern for the category view model used by the deep-link lookup; the cast relies
        // on the component returning a CategoryViewModel.
        myCategoryUnionViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) DaggerCategoryComponent.create()
                                                  .categoryUnionViewModel();
            }
        }).get(CategoryViewModel.class);

        // Subscribes to the contact lookup results before any step can start a lookup.
        registerObservables();

        myLoaderView = addProgressBarToDecorView();

        // Each keystroke narrows the category list, but only once the category search fragment
        // exists; until then the text is ignored.
        myEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence searchTerm, int arg1, int arg2, int arg3) {
                if (myCategorySearchFragment != null) {
                    myCategorySearchFragment.setSearchFilter(searchTerm.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Nothing to be done here.
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Nothing to be done here.
            }
        });


        // Starts empty on every creation; only the question array survives through saved state.
        myHistoryQuestionAnswers = new ArrayList<>();
        // Restore the Questions that were already retrieved
        if (savedInstanceState != null) {
            // getParcelableArray returns a Parcelable[], which cannot be cast to Question[], so
            // the elements are copied into a new typed array; System.arraycopy checks each
            // element's type as it copies.
            Parcelable[] savedQuestions = savedInstanceState.getParcelableArray(ARGS_QUESTIONS);
            if (savedQuestions != null) {
                myQuestions = new Question[savedQuestions.length];
                System.arraycopy(savedQuestions, 0, myQuestions, 0, savedQuestions.length);
            }
        }
        // A fresh builder each time, which setUpCategory relies on instead of resetting it.
        myQuoteBuilder = new QuoteBuilder();
        Intent launchingIntent = getIntent();
        Category category = launchingIntent.getParcelableExtra(INTENT_EXTRA_CATEGORY);
        boolean isDeepLink = launchingIntent.getBooleanExtra("is_deep_link_flag", false);
        // Deep links carry a category name rather than a Category, so the category is looked up
        // asynchronously and the first step is chosen when the lookup returns.
        if (isDeepLink) {
            getAndHandleCategoryFromDeepLink(launchingIntent);
        } else {
            setUpCategory(category);
            // A null category leaves the name empty, which sendFirebaseJobEvent still sends since
            // it only skips null.
            myCategoryName = category != null ? category.getName() : "";
        }

        myLinkedJobIds = launchingIntent.getStringArrayListExtra(INTENT_EXTRA_LINKED_JOB_IDS);
        // A missing extra becomes an empty list so showSuccessJobCreate can always add to it.
        if (myLinkedJobIds == null) {
            myLinkedJobIds = new ArrayList<>();
        }

        Bundle bundle = launchingIntent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey(INTENT_EXTRA_SUBURB)) {
                Suburb suburb = launchingIntent.getParcelableExtra(INTENT_EXTRA_SUBURB);
                myQuoteBuilder.setSuburb(suburb);
            }
        }
        // Runs after each commit or pop that changes the back stack; a screen view is tracked only
        // when the top trackable fragment's name differs from the last one tracked, so a step that
        // keeps the same screen name is not counted twice.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                String currentScreenViewName = getScreenViewName();
                if (currentScreenViewName != null && !currentScreenViewName.equals(myLastScreenViewName)) {
                    trackScreenView();
                }
            }
        });
        // Toggles the soft keyboard for the search box at start-up.
        ViewUtils.toggleKeyboardVisibility(this, myEditTextSearch);
        // The start event needs a key, so an absent category or key sends an empty string.
        String categoryKey = "";
        if (category != null && category.getKey() != null) {
            categoryKey = category.getKey();
        }
        myBranchStandardEventTracker.sendStartGetQuotesEvent(getEventBuilder(), getEmail(), categoryKey);
        sendFirebaseJobEvent(FirebaseEventType.JOB_POST_START.getEventType(), myCategoryName);
    }

    /**
     * A non-empty name is resolved through handleDeepLinkCategory; an empty or missing name falls
     * back to setUpCategory with no category, as if nothing had been preselected.
     */
    private void getAndHandleCategoryFromDeepLink(Intent data) {
        String categoryName = data.getExtras().getString(INTENT_EXTRA_CATEGORY_NAME);
        if (!TextUtils.isEmpty(categoryName)) {
            myCategoryName = categoryName;
            handleDeepLinkCategory(categoryName);
        } else {
            setUpCategory(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through onBackPressed so it unwinds the same state as a hardware back
        // press; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // save the Questions that was retrieved
        outState.putParcelableArray(ARGS_QUESTIONS, myQuestions);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the query for one category's questions with their answers and each answer's related
     * questions, ordered by question order, then answer order, then related-question order;
     * DbDataLoader maps the joined rows into Question objects. The id comes from ARGS_CATEGORY_ID,
     * so every restartLoader call here passes that bundle.
     */
    @NonNull
    @Override
    public Loader<Question[]> onCreateLoader(int i, Bundle bundle) {
        // Query to get all questions related to a category
        Query query = new Query("QUESTIONS").whereClause("CATEGORY_QUESTIONS.CAT_ID = " +
                bundle.getInt(ARGS_CATEGORY_ID));

        // Join QUESTION_ANSWERS to get Questions , Populate Answers and finally Related
        // Questions
        Join join = new Join("CATEGORY_QUESTIONS", 2);
        join.addJoinExpression(new Pair<>("QUESTIONS", "ID"),
                new Pair<>("CATEGORY_QUESTIONS", "QUESTION_ID"));
        query.addJoins(join);

        Join join2 = new Join("QUESTION_ANSWERS", 2);
        join2.addJoinExpression(new Pair<>("QUESTIONS", "ID"),
                               new Pair<>("QUESTION_ANSWERS", "QUESTION_ID"));
        query.addJoins(join2);

        Join join3 = new Join("ANSWERS", 2);
        join3.addJoinExpression(new Pair<>("QUESTION_ANSWERS", "ANSWER_ID"),
                               new Pair<>("ANSWERS", "ID"));
        query.addJoins(join3);

        Join join4 = new Join("RELATED_QUESTIONS", 2);
        join4.addJoinExpression(new Pair<>("ANSWERS", "ID"),
                               new Pair<>("RELATED_QUESTIONS", "ANSWER_ID"));
        query.addJoins(join4);
        // Order By to sort the question in order
        query.orderBy("CATEGORY_QUESTIONS.SORT_ORDER, QUESTION_ANSWERS.SORT_ORDER, RELATED_QUESTIONS.SORT_ORDER");
        return new DbDataLoader<>(this, "HIPCONSUMER", query, Question.class);
    }

    /**
     * Keeps the existing questions when a walk is already underway so a reload does not reset the
     * user's place. Otherwise it stores the result and either seeds the queue with the first
     * question or, for a category with no questions, marks the section complete and goes to
     * attachments. Both move on only when the builder is at the QUESTIONS step; earlier steps
     * reach the questions later through startQuestions.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Question[]> loader, Question[] questions) {
        // check to see if we already have the Questions , if we do ignore this
        if (myQuestions != null && myQuestions.length > 0 &&
            myCurrentQuestionQueue != null && myCurrentQuestionQueue.getSize() > 0) {
            return;
        }

        myQuestions = questions;
        myTotalQuestionCount = questions.length;
        // Check to see if we need to show the QuestionsFragment
        if (myQuestions.length > 0) {
            myCurrentQuestionQueue = new QuestionQueue(myQuestions[0]);
            // Posted to the main looper rather than run here, so the fragment transaction is not
            // committed from inside the loader callback.
            if (QuoteProgress.QUESTIONS == myQuoteBuilder.getProgress()) {
                (new Handler()).post(() -> startQuestions());
            }
        } else {
            myCurrentQuestionQueue = new QuestionQueue();
            // With no questions the whole allocation counts as done, adding 100 units toward the
            // bar.
            myQuestionsProgress = PROGRESS_QUESTION_ALLOCATION;
            if (QuoteProgress.QUESTIONS == myQuoteBuilder.getProgress()) {
                (new Handler()).post(() -> {
                    myQuoteBuilder.setAnsweredAnswers(myHistoryQuestionAnswers);
                    showAttachmentsFragment();
                });
            }
            calculateProgress();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Question[]> loader) {
    }

    /**
     * Skip applies to whichever step is on top of the back stack: a question is recorded with no
     * answers, the sub-category step falls back to all of the category's questions, and the work
     * start step gets an empty answer. An empty back stack or any other step does nothing. Each
     * skip is tracked as a Skip button press.
     */
    @Override
    public void onSkipButtonPressed() {
        // Retrieve the Back Stack Manager to handle to peel off one Fragment at a
        // time as the person hits back
        FragmentManager fm = getSupportFragmentManager();
        int fragCount = fm.getBackStackEntryCount();
        String tag;
        if (fragCount > 0) {
            tag = fm.getBackStackEntryAt(fragCount - 1).getName();
            // Question tags carry a position suffix, so they are matched by prefix before the
            // exact-name switch.
            if (tag.startsWith(TAG_QUESTION_FRAG)) {
                handleQuestionAnswers(myCurrentQuestionQueue.getQuestion(), null);
                trackPressButton(GET_QUOTES, ANSWER_QUESTION, "Skip", new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.GET_QUOTES.toString()));
            } else {
                switch (tag) {

                    case TAG_SUB_CATEGORY_SELECT_FRAGMENT:
                        handleSubCategoryAnswer(null);
                        // Needs the builder's category to be set, since its key is read for the
                        // event.
                        myBranchStandardEventTracker.sendCategorySelectedEvent(getEventBuilder(), getEmail(),
                                                                     myQuoteBuilder.getCategory().getKey());
                        trackPressButton(GET_QUOTES, ConsumerEventAction.SELECT_SUB_CATEGORY,
                                         "Skip", new PlatformFeatureContext()
                                                 .addValue(1, EventPlatformContext.GET_QUOTES.toString()));
                        break;

                    case TAG_WORK_START_FRAG:
                        handleWorkStartAnswer(null);
                        trackPressButton(GET_QUOTES, ConsumerEventAction.SELECT_START_DATE,
                                         "Skip", new PlatformFeatureContext()
                                                 .addValue(1, EventPlatformContext.GET_QUOTES.toString()));
                        break;

                    case TAG_QUESTION_FRAG:
                        handleQuestionAnswers(myCurrentQuestionQueue.getQuestion(), null);
                        trackPressButton(GET_QUOTES, ANSWER_QUESTION, "Skip", new PlatformFeatureContext()
                                .addValue(1, EventPlatformContext.GET_QUOTES.toString()));
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onAssistedCategorySelected(@NotNull AssistedJobCategory category) {
        // An assisted search result is handled exactly like picking a sub category, using its
        // practice id and key.
        onSubCategorySelect(category.getPracticeId(), category.getPracticeKey());
    }

    @Override
    public void onShowServiceList() {
        // Switches from the assisted search to the plain category list, showing the search box
        // with the keyboard; the list is pushed on the back stack so back returns to the assisted
        // search.
        myLayoutSearch.setVisibility(View.VISIBLE);
        myLayoutSearchTitle.setVisibility(View.VISIBLE);
        myEditTextSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showCategoryFragment(true);
    }

    /**
     * Resetting the progress bar
     */
    private void resetToFirstQuestion() {
        // Rebuilds the queue from the first loaded question and spreads the allocation evenly.
        // Integer division gives 3 questions 33 units each, and the missing unit is made up when
        // getNextQuestion sets the section to the full allocation at the end. With no queued
        // questions the section counts as done.
        if ((myQuestions != null && myCurrentQuestionQueue.getSize() > 0)) {
            myCurrentQuestionQueue = new QuestionQueue(myQuestions[0]);
            myHistoryQuestionAnswers.clear();
            myBaseQuestionCount = 0;
            myQuestionsProgress = 0;
            myQuestionsProgressIncrement = PROGRESS_QUESTION_ALLOCATION / myQuestions.length;
        } else {
            myQuestionsProgress = PROGRESS_QUESTION_ALLOCATION;
        }

        calculateProgress();
    }

    /**
     * Shows the given question in a question fragment, unless it is already shown
     *
     * @param question question for this fragment
     */
    private void showQuestion(Question question) {
        // Create a question Fragment and add it to the activity
        QuestionFragment newQuestionFragment = CategoryQuestionsFragment.newInstance(question);
        // The transaction is built before the duplicate check; when a fragment with this
        // position's tag already exists it is dropped without a commit, so showing the current
        // position again changes nothing.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Enter, exit, pop-enter and pop-exit animations: forward steps slide in from the right
        // and back steps slide in from the left.
        transaction.setCustomAnimations(R.anim.anim_slide_in_from_right,
                                                R.anim.anim_slide_out_to_left,
                                                R.anim.anim_slide_in_from_left,
                                                R.anim.anim_slide_out_to_right);
        // The tag comes from the queue's current position, so each position gets its own fragment,
        // e.g. position 2 gives TAG_QUESTION_FRAG2.
        String secondFragmentTag = getQuestionTag(myCurrentQuestionQueue.getCurrentPosition());
        Fragment questionFragment = getSupportFragmentManager().findFragmentByTag(secondFragmentTag);
        if (questionFragment != null) {
            return;
        }
        transaction.replace(R.id.activity_build_quote_details, newQuestionFragment, secondFragmentTag);
        // Add it to the back Stack so person can back to previous Fragments and see their answers
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The first fragment ever added has nothing to return to and is not pushed; after that
        // each question is pushed so back shows the previous one with its answers.
        if (fragments != null && !fragments.isEmpty()) {
            transaction.addToBackStack(getQuestionTag(myCurrentQuestionQueue.getCurrentPosition()));
        }
        transaction.commit();

    }

    private String getQuestionTag(int currentPosition) {
        // Position 0 uses the constant, which equals what the concatenation would build; every
        // other position is concatenated.
        return currentPosition == 0 ? TAG_FIRST_QUESTION_FRAG : TAG_QUESTION_FRAG + String.valueOf(currentPosition);
    }

    /**
     * Undoes the state of the screen being left before the fragment manager pops it: the question
     * progress and queue step back, and the builder field for the step named by the top back-stack
     * entry is cleared. calculateProgress runs after the pop so it sees the builder's new step.
     */
    @Override
    public void onBackPressed() {
        if (myIsCreatingJob) {
            // Back is disabled while the job is being created
            return;
        }
        // Retrieve the Back Stack Manager to handle to peel off one Fragment at a
        // time as the person hits back
        FragmentManager fm = getSupportFragmentManager();
        // The count and tag are read before super.onBackPressed, so they describe the entry about
        // to be popped.
        int fragCount = getSupportFragmentManager().getBackStackEntryCount();
        String tag = "";
        if (fragCount > 0) {
            tag = fm.getBackStackEntryAt(fragCount - 1).getName();
        }

        // Attachments are reached with question progress at the full allocation, so leaving them
        // takes one increment off; e.g. 100 with an increment of 25 becomes 75.
        if (tag.equals(TAG_JOB_ATTACHMENTS) && myQuestionsProgress > 0) {
            // The question progress is not updated yet at this point, so step it back here
            myQuestionsProgress -= myQuestionsProgressIncrement;
        }
        // iterate through the fragments and check each of them have implements the OnBackPressListener
        for (Fragment fragment : fm.getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (fragment.isAdded() && fragment instanceof OnBackPressedListener) {
                ((OnBackPressedListener) fragment).onBackPressed();
            }
        }
        int remainingCount = getSupportFragmentManager().getBackStackEntryCount();
        // Nothing to pop: the superclass call below will close the activity, and the builder and
        // question fields are put back to the start of the flow.
        if (remainingCount == 0) {
            // Nothing more on the back stack to go back to, assume we have
            // Reach back round that we need to select a service category.
            if (myAssistedCategorySearchFragment != null) {
                myLayoutSearch.setVisibility(View.GONE);
                myLayoutSearchTitle.setVisibility(View.GONE);
                removeProgressFragment();
            } else if (myCategorySearchFragment != null) {
                myLayoutSearchTitle.setVisibility(View.VISIBLE);
                myLayoutSearch.setVisibility(View.VISIBLE);
                myEditTextSearch.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                myQuoteBuilder.reset();
                setTitle(R.string.build_quote_title);
                removeProgressFragment();
            } else if (myCategorySearchFragment == null) {
                // No category search was shown, so keep the preselected category
                Category category = myQuoteBuilder.getCategory();
                myQuoteBuilder.reset();
                myQuoteBuilder.setCategory(category);
                removeProgressFragment();
            }
            // Unless it is an emergency, clear the selected category
            if (!myQuoteBuilder.isEmergency()) {
                myQuoteBuilder.setCategory(null);
                myQuoteBuilder.setSubcategorySkipped(false);
                myQuoteBuilder.setSubCategory(null);
            }
            myQuoteBuilder.setAnsweredAnswers(null);
            myCurrentQuestionQueue = null;
            myQuestions = null;
            myQuestionsProgress = 0;
            myQuestionsProgressIncrement = 0;
        } else if (remainingCount > 0) {
            // Name of the top entry as it stands after the fragment listeners ran; the pop itself
            // has not happened yet.
            String newTag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();

            // Check to see if we gone past a branch of related questions and move the question queue
            // Pointer back so we can pick up on the branch up again.
            if (((newTag.startsWith(TAG_QUESTION_FRAG) || newTag.startsWith(TAG_JOB_ATTACHMENTS)) &&
                 (tag.startsWith(TAG_QUESTION_FRAG) || tag.startsWith(TAG_JOB_ATTACHMENTS)))) {
                if (!myHistoryQuestionAnswers.isEmpty()) {
                    // The last history entry belongs to the question being stepped back over;
                    // removing it keeps the history matched to the questions still answered.
                    List<AnsweredAnswer> answers = myHistoryQuestionAnswers.remove(myHistoryQuestionAnswers.size() - 1);
                    boolean hasRelatedQuestions = false;
                    if (answers != null) {
                        for (AnsweredAnswer answer : answers) {
                            List<Question> linkedQuestions = answer.getAnswer().getRelatedQuestions();
                            if (linkedQuestions != null && !linkedQuestions.isEmpty()) {
                                hasRelatedQuestions = true;
                                break;
                            }
                        }
                    }
                    // That answer opened a branch, so the queue is cut back to its break point and
                    // the related questions it added stop counting; e.g. removing 2 of 6 leaves 4,
                    // and the increment is recomputed from the units left over the questions still
                    // ahead.
                    if (hasRelatedQuestions) {
                        int posInQueue = myCurrentQuestionQueue.getSize();
                        // The number of related questions have been added to the back of
                        // queue, go back to the break point
                        myCurrentQuestionQueue.resetToLastBreakPoint();
                        int removedQuestions = posInQueue - myCurrentQuestionQueue.getSize();
                        // The number of question tracked is reduced by the branch removal.
                        myTotalQuestionCount -= removedQuestions;
                        // Recalculate the progress based on how far has been gone into the question queue
                        int remainingQuestions = myTotalQuestionCount - myCurrentQuestionQueue.getCurrentPosition();
                        myQuestionsProgressIncrement = (PROGRESS_QUESTION_ALLOCATION - myQuestionsProgress) / remainingQuestions;
                    } else if (newTag.startsWith(TAG_QUESTION_FRAG)) {
                        // A base question at the end of the queue is removed and the base index
                        // moves back, so getNextQuestion appends the same question again later;
                        // any other question is reached with previous().
                        if (myQuestions[myBaseQuestionCount] == myCurrentQuestionQueue.getQuestion()) {
                            // We have a question that was not part of any branching questions
                            myBaseQuestionCount--;
                            myCurrentQuestionQueue.removeQuestionFromEnd();
                        } else {
                            myCurrentQuestionQueue.previous();
                        }
                    }
                    // Undoes the increment that answering the question added.
                    myQuestionsProgress -= myQuestionsProgressIncrement;
                } else {
                    // No answers in the history, so start the questions again
                    startQuestions();
                }
            }

            // Clears the builder field filled by the step named by the entry; the category cases
            // fall through, so choosing a category again also clears the sub category, the
            // questions and the question progress.
            switch (newTag) {
                case TAG_ASSISTED_CATEGORY_SEARCH_FRAGMENT:
                    myLayoutSearch.setVisibility(View.GONE);
                    myLayoutSearchTitle.setVisibility(View.GONE);
                    // fall through
                case TAG_CATEGORY_SELECT_FRAGMENT:
                    myLayoutSearch.setVisibility(View.VISIBLE);
                    myLayoutSearchTitle.setVisibility(View.VISIBLE);
                    myQuoteBuilder.setCategory(null);
                    removeProgressFragment();
                    // fall through
                case TAG_SUB_CATEGORY_SELECT_FRAGMENT: {
                    myQuoteBuilder.setSubcategorySkipped(false);
                    myQuoteBuilder.setSubCategory(null);
                    myQuoteBuilder.setAnsweredAnswers(null);
                    myCurrentQuestionQueue = null;
                    myQuestions = null;
                    myQuestionsProgress = 0;
                    myQuestionsProgressIncrement = 0;
                    break;
                }
                case TAG_SEARCH_SUBURB_FRAG:
                    myQuoteBuilder.setSuburb(null);
                    break;
                case TAG_JOB_ATTACHMENTS:
                    myQuoteBuilder.setJobAttachmentFiles(null);
                    myQuoteBuilder.setDescription(null);
                    break;
                case TAG_CAPTURE_USER_DETAILS:
                    myQuoteBuilder.setUserDetails(null);
                    break;
                case TAG_VERIFY_PHONE_NUMBER:
                    myQuoteBuilder.setVerifyPhoneNumber(false);
                    break;
                case TAG_WORK_START_FRAG:
                    myQuoteBuilder.setJobStart(null);
                    break;
                default:
                    break;
            }
        }
        // Apply the back stack navigation to remove the pop the Fragment
        super.onBackPressed();
        // Skipped while finishing so no progress fragment is added to a closing activity.
        if (!isFinishing()) {
            // Update the progress once back press complete
            calculateProgress();
        }


    }

    @Override
    public void onCategorySelect(int categoryId) {
        // The category is loaded asynchronously, so the next step is shown before the builder has
        // it; the query callback then recalculates progress and may start the questions.
        addCategoryToQuote(categoryId);
        myLayoutSearch.setVisibility(View.GONE);
        myLayoutSearchTitle.setVisibility(View.GONE);

        // Pick the suburb first if it isn't known yet
        if (myQuoteBuilder.getSuburb() == null){
            showSearchSuburbFragment();
        } else {
            showJobStartFragment();
        }

        setTitle(R.string.jobSelect_get_quote);
    }

    /**
     * Used by the category list, assisted search results and deep links. The sub-category lookup
     * and the questions load run while the suburb picker shows; whichever finishes while the
     * builder is at the questions step starts the questions.
     */
    @Override
    public void onSubCategorySelect(int subCategoryId, String seoKey) {

        //Query for the questions associated to this sub category
        addSubCategoryToQuote(subCategoryId);

        Bundle questionArgs = new Bundle();
        questionArgs.putInt(ARGS_CATEGORY_ID, subCategoryId);
        // restartLoader replaces any earlier questions load, so the questions for the latest id
        // are the ones delivered.
        getSupportLoaderManager().restartLoader(LOADER_ID_GET_QUESTIONS, questionArgs, this);

        myLayoutSearch.setVisibility(View.GONE);
        myLayoutSearchTitle.setVisibility(View.GONE);

        showSearchSuburbFragment();

        calculateProgress();

        setTitle(R.string.jobSelect_get_quote);

        myBranchStandardEventTracker.sendCategorySelectedEvent(getEventBuilder(), getEmail(), seoKey);
    }

    @Override
    public void onSuburbSelected(Suburb suburb) {
        // Sends the suburb name for attribution, stores the suburb and moves to the work start
        // step; calculateProgress runs after the builder changes so the suburb section is counted.
        CustomMapContext suburbNameContext = new CustomMapContext();
        suburbNameContext.getEventMap().put(TRACKING_SUBURB, suburb.getSuburbName());
        trackAttributionEvent("Select Suburb", suburbNameContext);
        myQuoteBuilder.setSuburb(suburb);
        showJobStartFragment();
        calculateProgress(); // Progress For the Suburb
    }

    @Override
    public void onAnswerAnswered(String tag, Question question, List<AnsweredAnswer> answer) {
        // Routes by the reporting fragment's tag: question fragments pass the full answer list to
        // handleQuestionAnswers, while the sub-category and work start steps take only the first
        // answer, or null for a null or empty list, which their handlers treat as a skip. Unknown
        // tags are ignored.
        if (tag.startsWith(TAG_QUESTION_FRAG)) {
            myQuoteProgressTracker.incrementProgress(QuoteProgress.QUESTIONS);
            handleQuestionAnswers(question, answer);
            return;
        }
        AnsweredAnswer answerValue = null;
        switch (tag) {
            case TAG_SUB_CATEGORY_SELECT_FRAGMENT:
                if (answer != null && !answer.isEmpty()) {
                    answerValue = answer.get(0);
                }
                handleSubCategoryAnswer(answerValue);
                break;
            case TAG_WORK_START_FRAG:
                if (answer != null && !answer.isEmpty()) {
                    answerValue = answer.get(0);
                }
                handleWorkStartAnswer(answerValue);
                break;
            case TAG_QUESTION_FRAG:
                handleQuestionAnswers(question, answer);
                break;
        }
    }

    @Override
    public String getCategoryName() {
        // The sub category's SEO name takes precedence over the category name; null when neither
        // is chosen yet.
        if (myQuoteBuilder.getSubCategory() != null) {
            return myQuoteBuilder.getSubCategory().getSeoName();
        } else if (myQuoteBuilder.getCategory() != null) {
            return myQuoteBuilder.getCategory().getName();
        }
        return null;
    }

    private String getEmail() {
        // Empty string rather than null when nobody is logged in or the user has no email, since
        // the tracker events always receive a value.
        String email = "";
        if (UserAccountMgr.getInstance().isUserLoggedIn()) {
            String userEmail = UserAccountMgr.getInstance().getUser().getEmail();
            if (userEmail != null) {
                email = userEmail;
            }
        }
        return email;
    }

    private void sendFirebaseJobEvent(String eventAction, String categoryName) {
        // Sends only to the Firebase destination: the event action argument becomes the Firebase
        // event type while the action metadata is SUBMIT_JOB. A null category name sends nothing.
        if (categoryName == null) {
            return;
        }

        getEventBuilder()
                .addEventDestination(EventDestination.FIREBASE)
                .addMetaData(MetaDataKey.CATEGORY, GET_QUOTES.toString())
                .addMetaData(MetaDataKey.ACTION, ConsumerEventAction.SUBMIT_JOB.toString())
                .addMetaData(MetaDataKey.LABEL, categoryName)
                .addContext(new FirebaseEventTypeContext(eventAction))
                .buildAndSend();
    }

    private void handleWorkStartAnswer(AnsweredAnswer answer) {
        // A skipped start gets an empty Answer so the builder always receives a non-null job
        // start.
        if (answer == null) {
            answer = new AnsweredAnswer();
            answer.setAnswer(new Answer());
        }
        myQuoteBuilder.setJobStart(answer.getAnswer());

        // If the category has been selected proceed on with the Questions or the sub category select
        if (myQuoteBuilder.getProgress() == QuoteProgress.SUB_CATEGORY && myQuoteBuilder.getCategory().getSubCategories() != null) {
            showSubcategorySearchFragment();
        } else {
            // No list to pick from, so the step is treated as skipped, which loads all of the
            // category's questions.
            if (myQuoteBuilder.getProgress() == QuoteProgress.SUB_CATEGORY) {
                // No sub categories to pick from, so treat it as if the sub category was skipped
                handleSubCategoryAnswer(null);
            }

            // Does nothing until the questions are loaded; the load callbacks start them later.
            startQuestions();
        }
        calculateProgress();
    }

    private void startQuestions() {
        // Three cases: questions loaded but none queued go straight to attachments with the
        // section full; loaded and queued questions restart from the first question; nothing
        // loaded does nothing, and onLoadFinished or the category and sub-category query callbacks
        // call back here once the builder is at the questions step.
        if (myQuestions != null && (myCurrentQuestionQueue == null || myCurrentQuestionQueue.getSize() == 0)) {
            myQuoteBuilder.setAnsweredAnswers(myHistoryQuestionAnswers);
            myQuestionsProgress = PROGRESS_QUESTION_ALLOCATION;
            showAttachmentsFragment();
        } else if (myQuestions != null && myCurrentQuestionQueue != null && myCurrentQuestionQueue.getSize() > 0){
            resetToFirstQuestion();
            showQuestion(myCurrentQuestionQueue.getQuestion());
        }
    }

    private void handleSubCategoryAnswer(AnsweredAnswer answer) {
        // -2 marks that no sub category was chosen: the questions load then uses the parent
        // category's id and the builder records the skip; otherwise the chosen id drives both the
        // questions load and the sub-category lookup.
        int subCategoryId = -2;
        if (answer != null) {
            subCategoryId = answer.getAnswer().getId();
        }
        Bundle questionArgs = new Bundle();
        if (subCategoryId == -2) {
            // If they have selected no sub category, then pull of all the questions for the category
            questionArgs.putInt(ARGS_CATEGORY_ID, myQuoteBuilder.getCategory().getId());
            myQuoteBuilder.setSubcategorySkipped(true);
            myQuoteBuilder.setSubCategory(null);
        } else {
            questionArgs.putInt(ARGS_CATEGORY_ID, subCategoryId);
            addSubCategoryToQuote(subCategoryId);
        }
        getSupportLoaderManager().restartLoader(LOADER_ID_GET_QUESTIONS, questionArgs, this);

        calculateProgress();
    }

    /**
     * Looks up the category row by id asynchronously. On success it stores the category, starts
     * the sub-category lookup, updates progress, and starts the questions if they finished loading
     * first; a failed query is only logged, leaving the builder without a category.
     */
    private void addCategoryToQuote(int categoryId) {
        Query categoriesQuery = new Query("CATEGORIES").whereClause("ID = " + categoryId);

        Datastore settingDatastore = Datastore.getDataStore("HIPCONSUMER");
        settingDatastore.executeQuery(LOADER_ID_GET_QUESTIONS, categoriesQuery, new OnQueryComplete<Category>() {
            @Override
            public void onQueryComplete(int id, Category[] categories) {
                if (categories != null && categories.length > 0) {
                    myQuoteBuilder.setCategory(categories[0]);
                    assignSubCategories();
                    calculateProgress();

                    if (myQuestions != null && QuoteProgress.QUESTIONS == myQuoteBuilder.getProgress()) {
                        startQuestions();
                    }
                }
            }

            @Override
            public void onQueryFailed(int id, DatabaseException e) {
                ErrorReportingMgr.logNonFatalError("DB Query to retrieve Category with column_id: " +
                        categoryId + " failed", e);
            }
        });
    }

    /**
     * Looks up the sub category row asynchronously and stores it, sending the category-selected
     * event with its SEO key; questions start here if they loaded first and the builder is at the
     * questions step. An empty result changes nothing and a failure is only logged.
     */
    private void addSubCategoryToQuote(int subCategoryId) {
        Query subCategoriesQuery = new Query("SUB_CATEGORIES").whereClause("ID = " + subCategoryId);

        Datastore settingDatastore = Datastore.getDataStore("HIPCONSUMER");
        settingDatastore.executeQuery(LOADER_ID_GET_QUESTIONS, subCategoriesQuery, new OnQueryComplete<SubCategory>() {
            @Override
            public void onQueryComplete(int id, SubCategory[] categories) {
                if (categories != null && categories.length > 0) {
                    myQuoteBuilder.setSubCategory(categories[0]);
                    myBranchStandardEventTracker.sendCategorySelectedEvent(getEventBuilder(), getEmail(), categories[0].getSeoKey());

                    if (myQuestions != null && QuoteProgress.QUESTIONS == myQuoteBuilder.getProgress()) {
                        startQuestions();
                    }
                }
            }

            @Override
            public void onQueryFailed(int id, DatabaseException e) {
                ErrorReportingMgr.logNonFatalError("DB Query to retrieve sub category with column_id: " +
                        subCategoryId + " failed", e);
            }
        });
    }

    /**
     * Records one answered or skipped question and moves on. For each answer with related
     * questions, a break point and then those questions go on the end of the queue so
     * onBackPressed can later cut back to it, and the total grows by their count. The increment is
     * then recomputed to spread the remaining allocation over the questions still ahead, e.g. 75
     * units over 5 questions gives 15 each.
     */
    private void handleQuestionAnswers(Question answeredQuestion, List<AnsweredAnswer> answers) {
        // Check to see if there was an answer applied
        if (answers != null) {
            // Need to check if any of the answers returned any related questions
            for (AnsweredAnswer answer : answers) {
                List<Question> related = answer.getAnswer().getRelatedQuestions();
                if (related != null && related.size() > 0) {
                    // Handle branching of related questions
                    boolean relatedFlag = true;
                    for (Question relatedQuestion : related) {
                        if (relatedFlag) {
                            myCurrentQuestionQueue.addBreakPointToEnd();
                            relatedFlag = false;
                        }
                        myCurrentQuestionQueue.addQuestionToEnd(relatedQuestion);
                        myTotalQuestionCount++;
                    }
                    // Recalculate the progress based on the new set of question in the queue.
                    int remainingQuestions = myTotalQuestionCount - myCurrentQuestionQueue.getCurrentPosition();
                    myQuestionsProgressIncrement = (PROGRESS_QUESTION_ALLOCATION - myQuestionsProgress) / remainingQuestions;
                }
            }
        }

        // Progress and history are updated before moving on, whether or not the question was
        // skipped.
        myQuestionsProgress += myQuestionsProgressIncrement;
        myHistoryQuestionAnswers.add(answers);
        Question question = getNextQuestion();
        // No further question: the collected history goes on the builder and the flow moves to
        // attachments.
        if (question != null) {
            showQuestion(question);
        } else {
            myQuoteBuilder.setAnsweredAnswers(myHistoryQuestionAnswers);
            showAttachmentsFragment();
        }

        calculateProgress();
    }

    @Override
    public void onJobAttachmentsComplete(FileAttachment[] attachments) {
        // Stores the files and opens user details; the description arrives separately through
        // onCaptureDescription.
        myQuoteBuilder.setJobAttachmentFiles(attachments);
        showUserDetailsFragment();
        calculateProgress();
    }

    @Override
    public void onCaptureDescription(String description) {
        // Kept on the builder so showAttachmentsFragment can put it back into the fragment when
        // that step is shown again.
        myQuoteBuilder.setDescription(description);
    }

    @Override
    public void onDetailsCaptured(CaptureUserDetailsFragment.UserDetails userDetails) {
        // Replaced on each report; onFinishedDetailsCapture later reads the phone number and email
        // from it.
        myQuoteBuilder.setUserDetails(userDetails);
    }

    @Override
    public void onFinishedDetailsCapture() {
        // A missing or non-mobile phone number skips verification and creates the job at once. A
        // mobile number starts the contact lookup, whose result arrives in registerObservables;
        // requireNonNull throws if the email is missing.
        myQuoteBuilder.setVerifyPhoneNumber(true);
        String phoneNumber = myQuoteBuilder.getUserDetails().getPhoneNumber();
        if (phoneNumber == null || !StringUtils.INSTANCE.isMobileNumber(phoneNumber)) {
            myQuoteBuilder.setSubmitButtonPressed(true);
            trackPostJob();
            createJob();
            return;
        }

        myPhoneNumberVerificationViewModel.checkIfVerifiedContactDetails(
                Objects.requireNonNull(myQuoteBuilder.getUserDetails().getPhoneNumber()),
                Objects.requireNonNull(myQuoteBuilder.getUserDetails().getEmail())
        );
    }

    @Override
    public void onMobileVerificationBack() {
        // Leaving verification unwinds the same way as a hardware back press.
        onBackPressed();
    }

    @Override
    public void onMobileVerificationComplete() {
        // A verified number marks the submit, tracks it and creates the job.
        myQuoteBuilder.setSubmitButtonPressed(true);
        trackPostJob();
        createJob();
    }

    /**
     * Advances within the queue when it can; otherwise appends the next base question from
     * myQuestions and tries again. When both run out, the section is set to the full allocation
     * and null ends the walk. Needs myQuestions to be loaded.
     */
    private Question getNextQuestion() {
        if (myCurrentQuestionQueue.hasNext()) {
            myCurrentQuestionQueue.next();
            return myCurrentQuestionQueue.getQuestion();
        } else if (myBaseQuestionCount + 1 < myQuestions.length) {
            myCurrentQuestionQueue.addQuestionToEnd(myQuestions[++myBaseQuestionCount]);
            return getNextQuestion();
        }

        // If we are done with the Questions, mark the questions progress as complete
        myQuestionsProgress = PROGRESS_QUESTION_ALLOCATION;
        return null;
    }

    private void showJobStartFragment() {
        myQuoteProgressTracker.incrementProgress(QuoteProgress.JOB_START);
        // Emergency quotes skip the picker: a start answer built from the emergency resource id
        // and name goes straight to handleWorkStartAnswer.
        if (myQuoteBuilder.isEmergency()) {
            // Skip the start job if it is an emergency
            Answer answer = new Answer();
            answer.setId(getResources().getInteger(R.integer.start_job_emergency_id));
            answer.setName(getString(R.string.start_job_emergency));
            AnsweredAnswer answeredAnswer = new AnsweredAnswer();
            answeredAnswer.setAnswer(answer);
            handleWorkStartAnswer(answeredAnswer);
        } else {
            // From the back press we need to restore the Current Fragment's State
            myWorkStartFragment = (WorkStartFragment) getSupportFragmentManager().findFragmentByTag(TAG_WORK_START_FRAG);
            if (myWorkStartFragment == null) {
                myWorkStartFragment = WorkStartFragment.newInstance();
            }

            // Show the work start picker and add it to the back stack
            if (!myWorkStartFragment.isVisible()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.anim_slide_in_from_right,
                                            R.anim.anim_slide_out_to_left,
                                            R.anim.anim_slide_in_from_left,
                                            R.anim.anim_slide_out_to_right).
                        replace(R.id.activity_build_quote_details, myWorkStartFragment, TAG_WORK_START_FRAG);

                transaction.addToBackStack(TAG_WORK_START_FRAG);
                transaction.commit();
            }
        }
    }

    /**
     * Reuses the category list fragment if the manager still holds it; pushing it on the back
     * stack is optional so it can be the first screen or sit above the assisted search.
     */
    private void showCategoryFragment(boolean addToBackStack) {
        myQuoteProgressTracker.incrementProgress(QuoteProgress.CATEGORY);
        // From the back press we need to restore the Current Fragment's State
        myCategorySearchFragment = (CategorySearchFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT);
        if (myCategorySearchFragment == null) {
            myCategorySearchFragment = CategorySearchFragment.newInstance();
        }

        // Show the category picker and optionally add it to the back stack
        if (!myCategorySearchFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_in_from_right,
                            R.anim.anim_slide_out_to_left,
                            R.anim.anim_slide_in_from_left,
                            R.anim.anim_slide_out_to_right)
                    .replace(R.id.activity_build_quote_details, myCategorySearchFragment, TAG_CATEGORY_SELECT_FRAGMENT);
            if (addToBackStack) {
                transaction.addToBackStack(TAG_CATEGORY_SELECT_FRAGMENT);
            }
            transaction.commit();
        }
        myHasFirstFragmentBeenShown = true;
        setTitle(R.string.build_quote_title);
    }

    /**
     * The assisted search is committed without a back-stack entry, so it is the root of the flow:
     * backing out of the last pushed step returns to it, and a back press with nothing pushed
     * closes the activity.
     */
    private void showAssistedCategoryFragment() {
        myLayoutSearch.setVisibility(View.GONE);
        myLayoutSearchTitle.setVisibility(View.GONE);
        myQuoteProgressTracker.incrementProgress(QuoteProgress.CATEGORY);
        myAssistedCategorySearchFragment = (AssistedJobCategorySearchFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_ASSISTED_CATEGORY_SEARCH_FRAGMENT);
        if (myAssistedCategorySearchFragment == null) {
            myAssistedCategorySearchFragment = AssistedJobCategorySearchFragment.newInstance();
        }

        // Show the assisted category search without adding it to the back stack
        if (!myAssistedCategorySearchFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_in_from_right,
                            R.anim.anim_slide_out_to_left,
                            R.anim.anim_slide_in_from_left,
                            R.anim.anim_slide_out_to_right)
                    .replace(R.id.activity_build_quote_details, myAssistedCategorySearchFragment, TAG_ASSISTED_CATEGORY_SEARCH_FRAGMENT);
            transaction.commit();
        }
        myHasFirstFragmentBeenShown = true;
        setTitle(R.string.build_quote_title);
    }

    private void showSubcategorySearchFragment() {
        myQuoteProgressTracker.incrementProgress(QuoteProgress.SUB_CATEGORY);
        // From the back press we need to restore the Current Fragment's State
        mySelectSubCategoryFragment = (SelectSubCategoryFragment) getSupportFragmentManager().
                findFragmentByTag(TAG_SUB_CATEGORY_SELECT_FRAGMENT);
        // Built for the builder's current category when the manager holds no instance.
        if (mySelectSubCategoryFragment == null) {
            mySelectSubCategoryFragment = SelectSubCategoryFragment.newInstance(myQuoteBuilder.getCategory());
        }

        // Show the sub category picker and add it to the back stack
        if (!mySelectSubCategoryFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.anim_slide_in_from_right,
                                        R.anim.anim_slide_out_to_left,
                                        R.anim.anim_slide_in_from_left,
                                        R.anim.anim_slide_out_to_right).
                    replace(R.id.activity_build_quote_details, mySelectSubCategoryFragment, TAG_SUB_CATEGORY_SELECT_FRAGMENT);

            transaction.addToBackStack(TAG_SUB_CATEGORY_SELECT_FRAGMENT);
            transaction.commit();
        }
    }

    /**
     * When no earlier picker has been shown, the suburb picker is not pushed on the back stack, so
     * back from it closes the activity.
     */
    private void showSearchSuburbFragment() {
        myQuoteProgressTracker.incrementProgress(QuoteProgress.SUBURB);
        // From the back press we need to restore the Current Fragment's State
        mySearchSuburbFragment = (SearchSuburbFragment) getSupportFragmentManager().
                findFragmentByTag(TAG_SEARCH_SUBURB_FRAG);
        if (mySearchSuburbFragment == null) {
            mySearchSuburbFragment = SearchSuburbFragment.newInstance();
        }

        // Show the suburb picker and add it to the back stack
        if (!mySearchSuburbFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.anim_slide_in_from_right,
                                                    R.anim.anim_slide_out_to_left,
                                                    R.anim.anim_slide_in_from_left,
                                                    R.anim.anim_slide_out_to_right);
            transaction.replace(R.id.activity_build_quote_details, mySearchSuburbFragment, TAG_SEARCH_SUBURB_FRAG);
            // Only add it to the back stack if another fragment was shown before it
            if (myHasFirstFragmentBeenShown) {
                transaction.addToBackStack(TAG_SEARCH_SUBURB_FRAG);
            }
            transaction.commit();
            // Set after the commit so any later display of the suburb picker is pushed.
            myHasFirstFragmentBeenShown = true;
        }
    }

    /**
     * Reuses the attachments fragment and restores the description entered earlier, so going back
     * and forward keeps it.
     */
    private void showAttachmentsFragment() {
        myQuoteProgressTracker.incrementProgress(QuoteProgress.ATTACHMENTS);
        // Restore the Fragment from the state if it was back pressed
        myJobAttachmentFragment = (JobAttachmentFragment) getSupportFragmentManager().
                findFragmentByTag(TAG_JOB_ATTACHMENTS);
        if (myJobAttachmentFragment == null) {
            myJobAttachmentFragment = JobAttachmentFragment.newInstance();
        }

        if (myQuoteBuilder.getDescription() != null) {
            myJobAttachmentFragment.setDescription(myQuoteBuilder.getDescription());
        }

        if (!myJobAttachmentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.anim_slide_in_from_right,
                                        R.anim.anim_slide_out_to_left,
                                        R.anim.anim_slide_in_from_left,
                                        R.anim.anim_slide_out_to_right).
                    replace(R.id.activity_build_quote_details, myJobAttachmentFragment,
                            TAG_JOB_ATTACHMENTS).addToBackStack(TAG_JOB_ATTACHMENTS).commit();
        }
    }

    private void showUserDetailsFragment() {
        // Hands the builder's user details, which may be null, to the fragment before showing it
        // so earlier input is restored.
        myQuoteProgressTracker.incrementProgress(QuoteProgress.USER_DETAILS);
        // Restore the Fragment from the state if it was back pressed
        myCaptureUserDetailsFragment = (CaptureUserDetailsFragment) getSupportFragmentManager().
                findFragmentByTag(TAG_CAPTURE_USER_DETAILS);
        if (myCaptureUserDetailsFragment == null) {
            myCaptureUserDetailsFragment = CaptureUserDetailsFragment.newInstance();
        }

        myCaptureUserDetailsFragment.setUserDetails(myQuoteBuilder.getUserDetails());

        if (!myCaptureUserDetailsFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.anim_slide_in_from_right,
                            R.anim.anim_slide_out_to_left,
                            R.anim.anim_slide_in_from_left,
                            R.anim.anim_slide_out_to_right).
                    replace(R.id.activity_build_quote_details, myCaptureUserDetailsFragment,
                            TAG_CAPTURE_USER_DETAILS).addToBackStack(TAG_CAPTURE_USER_DETAILS).commit();
        }
    }

    private void showPhoneNumberVerification() {
        // Counts as the user details step for the progress tracker. A new verification fragment is
        // made each time for the captured phone and email; without user details nothing is shown.
        myQuoteProgressTracker.incrementProgress(QuoteProgress.USER_DETAILS);

        CaptureUserDetailsFragment.UserDetails userDetails = myQuoteBuilder.getUserDetails();
        if (userDetails == null) {
            return;
        }

        // requireNonNull throws if the captured details lack a phone number or an email.
        String phoneNumber = Objects.requireNonNull(userDetails.getPhoneNumber());
        String email = Objects.requireNonNull(userDetails.getEmail());

        VerifyPhoneNumberFragment phoneNumberVerificationFragment = VerifyPhoneNumberFragment
                .newInstance(phoneNumber, email);

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_slide_in_from_right,
                        R.anim.anim_slide_out_to_left,
                        R.anim.anim_slide_in_from_left,
                        R.anim.anim_slide_out_to_right
                )
                .replace(R.id.activity_build_quote_details, phoneNumberVerificationFragment, TAG_VERIFY_PHONE_NUMBER)
                .addToBackStack(TAG_VERIFY_PHONE_NUMBER)
                .commit();
    }

    /**
     * Handles the contact lookup started in onFinishedDetailsCapture: the overlay shows during the
     * call, a completed call creates the job without the verification screen, and a 404 response
     * opens the verification screen. Other failures only hide the overlay and leave the details
     * screen in place.
     */
    private void registerObservables() {
        myPhoneNumberVerificationViewModel.getContactDetailsLiveData()
                .observe(this)
                .subscribe(new ApiProgressObserver<VerifiedContactDetails, Void>() {
                    @Override
                    public void onCallStart() {
                        myLoaderView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCallComplete(VerifiedContactDetails response) {
                        myLoaderView.setVisibility(View.GONE);
                        myQuoteBuilder.setSubmitButtonPressed(true);
                        trackPostJob();
                        createJob();
                    }

                    @Override
                    public void onCallFailed(Throwable error) {
                        myLoaderView.setVisibility(View.GONE);
                        if (error instanceof HttpException && ((HttpException)error).code() == 404) {
                            showPhoneNumberVerification();
                        }
                    }
                });
    }

    /**
     * Posts the built quote, including the linked job ids, as a new job. Back is blocked and the
     * overlay shown until the request ends; a failure or unsuccessful response clears the flag,
     * hides the overlay, shows an error dialog and tracks the failure.
     */
    private void createJob() {
        myIsCreatingJob = true;
        myLoaderView.setVisibility(View.VISIBLE);

        myQuoteBuilder.setLinkedProjectIds(myLinkedJobIds);
        ConsumerApiServices.createJob(myQuoteBuilder)
                .setFailedListener(new ApiService.ApiFailedResponse() {
                    @Override
                    public void onFailure(Throwable failureReason) {
                        myIsCreatingJob = false;
                        myLoaderView.setVisibility(View.GONE);

                        // Show failed popup
                        new HipagesDialog.Builder()
                                .setTitle(R.string.get_quotes_api_fail_title)
                                .setDesc(R.string.get_quotes_api_fail_desc)
                                .setPositiveBtnText(android.R.string.ok)
                                .show(BuildQuoteDetailsActivity.this, TAG_ERROR_DIALOG);

                        trackItem(GET_QUOTES, ConsumerEventAction.SUBMIT_JOB,
                                  "Failed Response from Server",
                                  new PlatformFeatureContext()
                                          .addValue(1, EventPlatformContext.GET_QUOTES.toString()));

                    }
                })
                .enqueue(new ApiService.ApiResponse<ModelBase<HiPagesJobUser>>() {
                    @Override
                    public void onResponse(ModelBase<HiPagesJobUser> response) {
                        myIsCreatingJob = false;
                        // On success the overlay stays up until showSuccessJobCreate hides it,
                        // which may come only after the verification email request returns.
                        if (response.wasSuccessful()) {
                            MessageMgr.getInstance().refreshMessages();

                            HiPagesJobUser jobUser = response.getData();

                            myCreatedJob = jobUser.getJob();

                            // The tracking key prefers the sub category's SEO key and falls back
                            // to the category key.
                            String subcatKey = (myQuoteBuilder.getSubCategory() != null) ?
                                    myQuoteBuilder.getSubCategory().getSeoKey() : myQuoteBuilder.getCategory().getKey();

                            myBranchStandardEventTracker.sendJobPostedEvent(getEventBuilder(), getEmail(), subcatKey, myCreatedJob.getId());
                            sendFirebaseJobEvent(FirebaseEventType.JOB_POST_COMPLETED.getEventType(), myCreatedJob.getCategoryName());

                            UserAccountMgr uaMgr = UserAccountMgr.getInstance();
                            // Need to check if user user is logged in and if a user not logged in, see if an credentials were provided
                            if (!uaMgr.isUserLoggedIn()) {
                                AuthenticatedUser credentials = jobUser.getCredentials();
                                if (credentials != null && !StringUtils.isEmpty(credentials.getKiwiFruit())) {
                                    // We have an account created, set it in the user mgr
                                    uaMgr.setAuthenticatedUser(credentials);
                                    showSuccessJobCreate(myCreatedJob, true);
                                } else {
                                    // No usable credentials, ask for the email to be verified
                                    sendVerificationEmail(myCreatedJob);
                                }
                            } else {
                                showSuccessJobCreate(myCreatedJob, false);
                            }

                            trackItem(GET_QUOTES, ConsumerEventAction.SUBMIT_JOB,
                                      "Successful Server Response", new JobContext(myCreatedJob.getId()),
                                      new PlatformFeatureContext()
                                              .addValue(1, EventPlatformContext.GET_QUOTES.toString()));

                        } else {
                            myLoaderView.setVisibility(View.GONE);
                            new HipagesDialog.Builder()
                                    .setTitle(R.string.get_quotes_api_fail_title)
                                    .setDesc(R.string.get_quotes_api_fail_desc)
                                    .setPositiveBtnText(android.R.string.ok)
                                    .show(BuildQuoteDetailsActivity.this, TAG_ERROR_DIALOG);
                            trackItem(GET_QUOTES, ConsumerEventAction.SUBMIT_JOB,
                                      "Failed Response from Server",
                                      new PlatformFeatureContext()
                                              .addValue(1, EventPlatformContext.GET_QUOTES.toString()));

                        }
                    }
                });
    }

    /**
     * Once we have created the user we need to make sure they verify there account by email
     *
     * @param job that has been created
     */
    private void sendVerificationEmail(HiPagesJob job) {
        // Either result leads to the success screen with the new-user flag false; a failed request
        // is only logged.
        final String email = myQuoteBuilder.getUserDetails().getEmail();
        myLoaderView.setVisibility(View.VISIBLE);
        ApiService.sendVerifyEmailRequest(email)
                .setFailedListener(new ApiService.ApiFailedResponse() {
                    @Override
                    public void onFailure(Throwable failureReason) {
                        Log.e(LoginFragment.class.getSimpleName(), "Failed to send verify email request [" + failureReason + "]");
                        showSuccessJobCreate(job, false);
                    }
                })
                .enqueue(new ApiService.ApiResponse<ModelBase<EmailVerification>>() {

                    @Override
                    public void onResponse(ModelBase<EmailVerification> response) {
                        // Save the email verification code so we can validate the verify email link
                        UserAccountMgr.getInstance().setEmailAwaitingVerification(email, response.getData());
                        showSuccessJobCreate(job, false);
                    }
                });
    }

    /**
     * Adds the job to the linked ids, tracks the conversion screen with the job id, then opens the
     * job-posted screen with the linked ids, job id and new-user flag, and finishes this activity
     * so back does not return to the submitted quote.
     */
    private void showSuccessJobCreate(HiPagesJob job, boolean isNewUser) {
        myLinkedJobIds.add(job.getId());
        myLoaderView.setVisibility(View.GONE);
        JobContext jobContext = new JobContext(job.getId());
        GaEcommerceUtils.getGAProductFromJob(job);
        GaEcommerceUtils.getGAProductActionFromJob(job);
        trackScreenView(TRACKING_CONVERSIONS_SCREEN_NAME, new PlatformFeatureContext()
                .addValue(1, EventPlatformContext.GET_QUOTES.toString()), jobContext);

        Intent successActivityIntent = new Intent(BuildQuoteDetailsActivity.this, JobPostedActivity.class);
        successActivityIntent.putExtra(INTENT_EXTRA_LINKED_JOB_IDS, myLinkedJobIds);
        // The id comes from myCreatedJob, which the create-job success handler sets before either
        // path here runs.
        successActivityIntent.putExtra("INTENT_EXTRA_JOB_ID", myCreatedJob.getId());
        successActivityIntent.putExtra("INTENT_EXTRA_NEW_USER", isNewUser);

        startActivity(successActivityIntent);
        finish();
    }

    /**
     * Works out the overall quote progress from the current step and the question progress
     */
    private void calculateProgress() {
        // The cases fall through, so a step adds its own section plus all earlier ones. At
        // QUESTIONS with 50 question units the sum is 50 + 10 (sub category) + 10 (job start) + 10
        // (suburb) + 10 (category) = 90; at ATTACHMENTS with the full 100 it is 10 + 100 + 40 =
        // 150.
        int totalProgress = 0;
        switch (myQuoteBuilder.getProgress()) {
            case COMPLETE:
                totalProgress += PROGRESS_SECTION_COUNT;
            case VERIFY_PHONE:
                totalProgress += PROGRESS_SECTION_COUNT;
            case USER_DETAILS:
                totalProgress += PROGRESS_SECTION_COUNT;
            case ATTACHMENTS:
                totalProgress += PROGRESS_SECTION_COUNT;
            case QUESTIONS:
                totalProgress += myQuestionsProgress;
            case SUB_CATEGORY:
                totalProgress += PROGRESS_SECTION_COUNT;
            case JOB_START:
                totalProgress += PROGRESS_SECTION_COUNT;
            case SUBURB:
                // At the suburb step with no category picker used, nothing is counted and the bar
                // is not updated.
                if (myQuoteBuilder.getProgress() == QuoteProgress.SUBURB &&
                    myCategorySearchFragment == null && myAssistedCategorySearchFragment == null) {
                    break;
                }
                totalProgress += PROGRESS_SECTION_COUNT;
            case CATEGORY:
                // The category section counts once the flow is past choosing a category; at the
                // category step the total stays 0.
                if (myQuoteBuilder.getProgress() != QuoteProgress.CATEGORY) {
                    totalProgress += PROGRESS_SECTION_COUNT;
                }
        }

        // A total of 0 adds no progress fragment.
        if (totalProgress > 0) {
            addProgressFragment(totalProgress);
        }
    }

    /**
     * Created once with its maximum and starting value; later calls update it while attached, or
     * reattach it to the progress container after removeProgressFragment took it off.
     */
    private void addProgressFragment(int progress) {
        if (myProgressFragment == null) {
            myProgressFragment = ProgressFragment.newInstance(MAX_PROGRESS, progress);
        }

        if (myProgressFragment.isAdded()) {
            myProgressFragment.setProgress(progress);
        } else {
            FragmentUtils.replace(getSupportFragmentManager(), R.id.buildquote_progress, myProgressFragment);
        }
    }

    private void removeProgressFragment() {
        // Removes only when attached; the instance is kept for reuse by addProgressFragment.
        if (myProgressFragment != null && myProgressFragment.isAdded()) {
            FragmentUtils.remove(getSupportFragmentManager(), myProgressFragment);
        }
    }

    /**
     * Loads the category's sub categories by parent id asynchronously and attaches them to the
     * builder's category; an empty result leaves the category's list as it was, which
     * handleWorkStartAnswer reads to decide whether to offer the sub-category picker.
     */
    private void assignSubCategories() {
        Query subCatQuery = new Query("SUB_CATEGORIES")
                .whereClause("PARENT_ID = " + myQuoteBuilder.getCategory().getId());

        Datastore.getDataStore("HIPCONSUMER")
                .executeQuery(LOADER_ID_GET_QUESTIONS, subCatQuery, new OnQueryComplete<SubCategory>() {

                    @Override
                    public void onQueryComplete(int id, SubCategory[] result) {
                        if (result != null && result.length > 0) {
                            List<SubCategory> subCategoryList = Arrays.asList(result);
                            myQuoteBuilder.getCategory().setSubCategories(subCategoryList);
                        }
                    }

                    @Override
                    public void onQueryFailed(int id, DatabaseException databaseException) {
                        ErrorReportingMgr.logNonFatalError("DB query to retrieve sub categories failed", databaseException);
                    }
                });
    }

    /**
     * Stores the optional preselected category, then picks the first screen from the builder's
     * step: the assisted search at the category step, the suburb picker or the work start picker
     * otherwise. It also attaches the keyboard listener.
     */
    private void setUpCategory(Category category) {
        // QuoteBuilder should be of a new instance. There would be no need to reset it.
        myQuoteBuilder.setCategory(category);

        if (category != null) {
            // Also get the set the sub categories if there are any
            assignSubCategories();
            // A preselected category needs no search box.
            myLayoutSearch.setVisibility(View.GONE);
            myLayoutSearchTitle.setVisibility(View.GONE);
        }

        switch (myQuoteBuilder.getProgress()) {

            case CATEGORY:
                // show AssistedClass search screen to start the progress
                showAssistedCategoryFragment();
                break;
            case SUBURB:
                // Show suburb selection
                showSearchSuburbFragment();
                break;

            case JOB_START:
                // Show job start selection
                showJobStartFragment();
                break;
        }
        KeyboardVisibilityEvent.setEventListener(this, myKeyboardVisibilityEventListener);
    }

    private void handleDeepLinkCategory(String catalystService) {
        // The first match with a parent id is treated as a sub category, any other first match as
        // a category; no match logs an error and finishes this activity together with those below
        // it in the task that share its affinity.
        myCategoryUnionViewModel.getCategoriesLiveData().observe(this, new Observer<CategoryUnionSubCategory[]>() {
            @Override
            public void onChanged(final CategoryUnionSubCategory[] categories) {
                if (categories != null && categories.length > 0) {
                    if (categories[0].getParentId() != null) {
                        CategoryUnionSubCategory subCategory = categories[0];
                        onSubCategorySelect(subCategory.getId(), subCategory.getKey());
                    } else {
                        onCategorySelect(categories[0].getId());
                    }
                } else {
                    logErrorAndFinish("Deeplink category not found: " + catalystService);
                }
            }
        });
        // Starts the lookup whose result reaches the observer above.
        myCategoryUnionViewModel.loadCategoryUnionSubCategory(catalystService);
    }

    private void logErrorAndFinish(String errorMessage) {
        ErrorReportingMgr.logNonFatalError(errorMessage, null);
        ActivityCompat.finishAffinity(this);
    }

    private void trackPostJob() {
        // Tracked each time a submit path starts job creation.
        PlatformFeatureContext context = new PlatformFeatureContext()
                .addValue(1, EventPlatformContext.GET_QUOTES.toString());
        trackItem(GET_QUOTES, ConsumerEventAction.POSTS_JOB, "Press Get Quotes", context);
    }

    @Override
    public void trackScreenView() {
        // Stores the name before tracking so the back-stack listener compares against it.
        String screenViewName = myLastScreenViewName = getScreenViewName();
        EventContext[] eventContexts = getScreenContexts();
        trackScreenView(screenViewName, eventContexts);
    }

    @Override
    public String getScreenViewName() {
        // Name of the first added trackable fragment in the manager's list; null when there is
        // none, which makes the back-stack listener skip tracking.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment.isAdded() && fragment instanceof TrackableFragment) {
                        return ((TrackableFragment) fragment).getScreenViewName();
                    }
                }
            }
        }
        return null;
    }

    @NotNull
    @Override
    public EventContext[] getScreenContexts() {
        // Every screen view here carries the get-quotes platform feature context.
        return new EventContext[]{new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())};
    }
}
