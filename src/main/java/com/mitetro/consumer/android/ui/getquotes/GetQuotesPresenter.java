package com.mitetro.consumer.android.ui.getquotes;

import androidx.lifecycle.Lifecycle;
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
		// Registered in the constructor, so each presenter adds one observer. The contract's
		// lifecycle decides delivery and removal.
		registerObservers();
	}

	private void registerObservers() {

		myViewModel.getCategoriesLiveData().observe(myContract, new Observer<Category[]>() {
			@Override
			public void onChanged(Category[] categories) {
				// May receive an empty array when loading failed.
				myContract.showCategories(categories);
			}
		});

	}

	public interface Contract extends PresenterContract {

		void showCategories(Category[] categories);

		Lifecycle getLifecycle();
	}
}
