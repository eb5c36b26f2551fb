/*
 * Shows a grid of hero categories and opens the quote-building screen when a category or the
 * all-categories button is picked. onCreate gets a GetQuotesViewModel through a factory that also
 * calls init, then hands it to a GetQuotesPresenter, which calls showCategories with each list the
 * view model posts. showCategories uses myAdapter and myProgressBar, which exist only after
 * onCreateView; LiveData delivery waits until the fragment has started, which comes after view
 * creation. Both selection paths call showBuildQuotesScreen and then log a button press.
 */
package com.mitetro.consumer.android.ui.getquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerGetQuotesComponent;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity;

import java.util.ArrayList;

public class GetQuotesFragment extends HipFragment implements GetQuotesPresenter.Contract, HeroCategoryAdapter.CategorySelectionListener {

	private GetQuotesPresenter myPresenter;

	/**
	 * Shared by the GridLayoutManager and the GridItemDecoration so that the dividers line up with
	 * the columns. For example, 2 columns get one vertical divider between them.
	 */
	public int HERO_CATEGORY_SPAN_COUNT = 2;
	private HeroCategoryAdapter myAdapter;

	@BindView(R.id.catSelect_gridHeroCats)
	RecyclerView myRecyclerView;

	@BindView(R.id.progressBar)
	View myProgressBar;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The factory runs only when no GetQuotesViewModel is stored for this fragment, so init
		// and its repository query happen once per view model, not on every onCreate.
		ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
			@Override
			public <T extends ViewModel> T create(Class<T> modelClass) {
				GetQuotesViewModel viewModel = DaggerGetQuotesComponent.create().getQuotesViewModel();
				viewModel.init();
				return (T) modelClass.cast(viewModel);
			}
		};

		// Scoped to this fragment, so the same view model and its loaded categories survive a
		// configuration change.
		myPresenter = new GetQuotesPresenter(this, ViewModelProviders.of(this, factory).get(GetQuotesViewModel.class));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_category_select, container, false);
		// Sets myRecyclerView, myProgressBar and the all-categories click handler; before this
		// call they are null.
		ButterKnife.bind(this, v);

		myAdapter = new HeroCategoryAdapter(getContext(), this);

		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), HERO_CATEGORY_SPAN_COUNT);
		myRecyclerView.setLayoutManager(layoutManager);
		myRecyclerView.setHasFixedSize(true);
		// Add the grid dividers
		GridItemDecoration itemDecoration = new GridItemDecoration(myRecyclerView.getContext(), HERO_CATEGORY_SPAN_COUNT);
		// Replaces the theme's list divider, which the decoration read in its constructor.
		itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.light_grey_divider));
		myRecyclerView.addItemDecoration(itemDecoration);
		myRecyclerView.setItemAnimator(new DefaultItemAnimator());

		// Update adapter with list
		myRecyclerView.setAdapter(myAdapter);

		return v;
	}

	@Override
	public void showCategories(Category[] categories) {
		// The error toast is the only special handling. A null or empty array still goes to the
		// adapter and hides the progress bar. The view model posts an empty array when loading
		// fails, so failures end up here.
		if (categories == null || categories.length == 0) {
			Toast.makeText(this.getContext(), R.string.error_loading_hero_categories, Toast.LENGTH_SHORT).show();
		}

		myAdapter.setCategories(categories);
		myProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onCategorySelected(Category category) {
		// Show next screen
		showBuildQuotesScreen(category, null);

		// Log
		this.trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.SELECT_CATEGORY, category.getName(),
				new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));
	}

	/**
	 * Wired by GetQuotesFragment_ViewBinding through a debouncing click listener.
	 */
	@OnClick(R.id.catSelect_btnAllCats)
	void onAllCategoriesClick() {
		// Show next screen
		this.showBuildQuotesScreen(null, null);

		// Log
		this.trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.SELECT_CATEGORY, "See All Categories",
				new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));
	}

	/**
	 * Call to launch the build quotes screen
	 *
	 * @param category   Hero category. Can be null
	 * @param linkedJobs Linked jobs that need to be quoted. Can be null
	 */
	protected void showBuildQuotesScreen(Category category, ArrayList<String> linkedJobs) {
		Intent intent = new Intent(getContext(), BuildQuoteDetailsActivity.class);

		// The all-categories path passes null, so the intent then carries no category extra.
		if (category != null) {
			intent.putExtra("INTENT_EXTRA_CATEGORY", category);
		}

		if (linkedJobs != null) {
			intent.putExtra("INTENT_EXTRA_LINKED_JOB_IDS", linkedJobs);
		}

		startActivity(intent);
	}
}
