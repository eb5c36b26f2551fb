/*
 * Passes each category array that GetQuotesViewModel's LiveData emits to the Contract's
 * showCategories. The constructor registers the observer at once. It also adds a lifecycle
 * observer that removes the observer on stop and adds it back on start.
 */
package com.mitetro.consumer.android.ui.getquotes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.ui.presenters.HipPresenter;
import com.mitetro.common.android.ui.presenters.PresenterContract;

public class GetQuotesPresenter extends HipPresenter<GetQuotesPresenter.Contract> {
	private final Contract myContract;
	private GetQuotesViewModel myViewModel;

	public GetQuotesPresenter(Contract contract, GetQuotesViewModel viewModel) {
		super(contract, viewModel);
		myContract = contract;
		myViewModel = viewModel;
		registerObservers();
	}

	private void registerObservers() {

		// One shared instance, so removeObserver on stop removes exactly the observer added here,
		// and re-observing on start uses the same owner.
		final Observer<Category[]> categoriesObserver = new Observer<Category[]>() {
			@Override
			public void onChanged(Category[] categories) {
				myContract.showCategories(categories);
			}
		};
		// observe takes a LifecycleOwner, so the Contract passed in must be one. Delivery also
		// follows that owner's lifecycle.
		myViewModel.getCategoriesLiveData().observe(myContract, categoriesObserver);
		// Re-attached on each start so a recreated view receives the current value again.
		myContract.getLifecycle().addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
				if (event == Lifecycle.Event.ON_STOP) {
					myViewModel.getCategoriesLiveData().removeObserver(categoriesObserver);
				} else if (event == Lifecycle.Event.ON_START) {
					myViewModel.getCategoriesLiveData().observe(myContract, categoriesObserver);
				}
			}
		});

	}

	public interface Contract extends PresenterContract {

		void showCategories(Category[] categories);

		Lifecycle getLifecycle();
	}
}
