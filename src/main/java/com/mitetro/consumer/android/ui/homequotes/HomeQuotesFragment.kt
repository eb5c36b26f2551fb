/*
 * Get-quotes home screen with four horizontal category lists: popular, emergency, small and big
 * jobs. Each list has its own CategoryAdapter tagged with a HomeCategorySelector, and the fragment
 * is the listener for all four. In onCreate the fragment builds the presenter around a view model
 * that loads the categories. Each group is then put into its adapter through a show* method.
 * Choosing a category or pressing the search button opens BuildQuoteDetailsActivity, and the
 * learn-more and sign-up links open their own activities; each tap is tracked. The welcome text
 * and the sign-up link follow the login state of UserAccountMgr, which is read again on every
 * resume.
 */
package com.mitetro.consumer.android.ui.homequotes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.common.android.widgets.FontableTextView
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.injection.components.DaggerHomeQuotesComponent
import com.mitetro.consumer.android.pojo.HomeCategory
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.track.EventLabel
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity
import com.mitetro.consumer.android.ui.learnmore.LearnMoreActivity
import com.mitetro.consumer.android.ui.repository.selector.HomeCategorySelector
import com.mitetro.consumer.android.ui.signup.SignUpActivity

class HomeQuotesFragment : HipFragment<HomeQuotesPresenter>(), HomeQuotesPresenter.Contract, CategoryAdapter.CategoryListener {
    /**
     * The adapters are fields of the fragment rather than of its view. They keep their items when
     * the view is rebuilt, and they can take items before onViewCreated attaches them to their
     * lists.
     */
    private var myAdapterPopular: CategoryAdapter = CategoryAdapter(HomeCategorySelector.POPULAR, R.layout.item_category_popular, this)
    private var myAdapterEmergency: CategoryAdapter = CategoryAdapter(HomeCategorySelector.EMERGENCY, R.layout.item_category_emergency, this)
    /**
     * The small and big lists share the item_category_other layout; they differ only in their
     * selector, which picks the group name used in tracking.
     */
    private var myAdapterSmall: CategoryAdapter = CategoryAdapter(HomeCategorySelector.SMALL, R.layout.item_category_other, this)
    private var myAdapterBig: CategoryAdapter = CategoryAdapter(HomeCategorySelector.BIG, R.layout.item_category_other, this)
    
    private lateinit var myScreenContext: PlatformFeatureContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders calls this factory only when no HomeQuotesViewModel is stored for
        // this fragment yet. So the component is built, the login notifier is set and
        // loadCategories runs once per view model, not on every onCreate such as after a rotation.
        myPresenter = HomeQuotesPresenter(this, ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val homeQuotesComponent = DaggerHomeQuotesComponent.create()
                val viewModel = homeQuotesComponent.viewModel()
                viewModel.setLoginNotifier(HipApplication.getAppContext().appServicesComponent.loginNotifier)
                viewModel.loadCategories()
                // The factory only ever builds a HomeQuotesViewModel, so it only serves the get
                // call below, which asks for that class.
                return modelClass.cast(viewModel)!!
            }
        }).get(HomeQuotesViewModel::class.java))
        // This is lateinit and is used by the tap handlers. It is set here, before onViewCreated
        // registers those handlers.
        myScreenContext = PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
    }

    override fun onResume() {
        super.onResume()
        // Reading the login state on every resume means a change made while another activity was
        // on top, such as after the sign-up link, shows when the user returns.
        loginStatusChanged(UserAccountMgr.getInstance().isUserLoggedIn)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_quotes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FontableTextView>(R.id.home_textViewHow).setOnClickListener {
            startActivity(Intent(context, LearnMoreActivity::class.java))
            // The learn-more screen slides in from the bottom while this screen stays in place.
            activity?.overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_stay)
            trackItem(
                    ConsumerEventCategory.LEARN_MORE,
                    ConsumerEventAction.HOW_IT_WORKS,
                    EventLabel.GET_QUOTES_PRESS_LEARN_MORE.toString(),
                    myScreenContext
            )
        }
        view.findViewById<FontableButton>(R.id.home_postJobSearchBtn).setOnClickListener {
            startActivity(Intent(context, BuildQuoteDetailsActivity::class.java))
            trackItem(
                    ConsumerEventCategory.GET_QUOTES,
                    ConsumerEventAction.SELECT_CATEGORY,
                    EventLabel.GET_QUOTES_PRESS_SEARCH.toString(),
                    myScreenContext
            )
        }
        view.findViewById<FontableTextView>(R.id.home_textViewSignup).setOnClickListener {
            startActivity(Intent(context, SignUpActivity::class.java))
            // Unlike the other taps, the sign-up tap is tracked as a button press without the
            // screen context.
            trackPressButton(
                    ConsumerEventCategory.SIGNUP,
                    ConsumerEventAction.CREATE_ACCOUNT,
                    EventLabel.GET_QUOTES_SIGN_UP.toString()
            )
        }

        val recyclerPopular = view.findViewById<RecyclerView>(R.id.home_rvListPopular)
        initializeRecyclerView(recyclerPopular, myAdapterPopular)
        val recyclerEmergency = view.findViewById<RecyclerView>(R.id.home_rvListEmergency)
        initializeRecyclerView(recyclerEmergency, myAdapterEmergency)
        val recyclerSmall = view.findViewById<RecyclerView>(R.id.home_rvListSmall)
        initializeRecyclerView(recyclerSmall, myAdapterSmall)
        val recyclerBig = view.findViewById<RecyclerView>(R.id.home_rvListBig)
        initializeRecyclerView(recyclerBig, myAdapterBig)
        // The screen view is tracked each time the view is created, not on each resume.
        trackScreenView()
    }

    override fun getScreenViewName(): String {
        return EventScreenNames.GET_QUOTES.toString()
    }

    override fun getScreenContexts(): Array<EventContext> {
        return emptyArray()
    }

    /**
     * Each show* method replaces all items of its one list.
     */
    override fun showGroupPopular(categories: Array<HomeCategory>) {
        myAdapterPopular.setItems(categories)
    }

    override fun showGroupEmergency(categories: Array<HomeCategory>) {
        myAdapterEmergency.setItems(categories)
    }

    override fun showGroupSmall(categories: Array<HomeCategory>) {
        myAdapterSmall.setItems(categories)
    }

    override fun showGroupBig(categories: Array<HomeCategory>) {
        myAdapterBig.setItems(categories)
    }

    /**
     * requireView throws if no view exists, so this must only run between onViewCreated and
     * onDestroyView. When the user is logged out, the welcome text is cleared and the sign-up link
     * is shown. When logged in, the link is hidden and a greeting with the first name is set.
     */
    override fun loginStatusChanged(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            requireView().findViewById<FontableTextView>(R.id.home_textViewWelcome).text = ""
            requireView().findViewById<FontableTextView>(R.id.home_textViewSignup).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FontableTextView>(R.id.home_textViewSignup).visibility = View.GONE
            val firstName = UserAccountMgr.getInstance().user.firstName
            // A user who has just signed up gets the sign-up welcome string; anyone else gets the
            // normal one. Both strings are formatted with the first name.
            if (UserAccountMgr.getInstance().isNewSignUp) {
                requireView().findViewById<FontableTextView>(R.id.home_textViewWelcome).text = getString(R.string.main_get_quotes_welcome_signup, firstName)
            } else {
                requireView().findViewById<FontableTextView>(R.id.home_textViewWelcome).text = getString(R.string.main_get_quotes_welcome, firstName)
            }
        }
    }

    override fun onItemSelected(category: HomeCategory, categorySelector: HomeCategorySelector) {
        val intent = Intent(context, BuildQuoteDetailsActivity::class.java)
        // This passes the chosen category under this extra key. The search button opens the same
        // activity without the extra.
        intent.putExtra("INTENT_EXTRA_CATEGORY", category)
        startActivity(intent)
        trackItem(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.SELECT_CATEGORY,
                getCategoryGroupEventLabel(category, categorySelector),
                myScreenContext
        )
    }

    /**
     * This builds the tracking label by formatting the GET_QUOTES_HOME_SCREEN_JOBS template with
     * the category caption first and the group name second. For example, a category captioned
     * "Plumber" in the emergency list fills the template with "Plumber" and the text of
     * category_group_emergency. Any selector not matched by name, BIG included, gets the big-group
     * name.
     */
    private fun getCategoryGroupEventLabel(category: HomeCategory, categorySelector: HomeCategorySelector): String {
        return String.format(
                EventLabel.GET_QUOTES_HOME_SCREEN_JOBS.toString(),
                category.caption,
                getString(
                        when (categorySelector) {
                            HomeCategorySelector.POPULAR -> R.string.category_group_popular
                            HomeCategorySelector.EMERGENCY -> R.string.category_group_emergency
                            HomeCategorySelector.SMALL -> R.string.category_group_small
                            else -> R.string.category_group_big
                        }
                )
        )
    }

    private fun initializeRecyclerView(view: RecyclerView, adapter: CategoryAdapter) {
        // Each list scrolls horizontally and is not reversed.
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = adapter
    }
}
