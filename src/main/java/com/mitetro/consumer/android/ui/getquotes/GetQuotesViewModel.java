/*
 * Loads hero categories from CategoryRepository on an io thread and exposes them through a
 * MutableLiveData that the presenter observes. init starts the subscription, which is kept in
 * myCompositeDisposable and disposed in onCleared. On failure, an empty array is posted so the
 * screen still finishes loading.
 */
package com.mitetro.consumer.android.ui.getquotes;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.ui.viewmodels.HipViewModel;
import com.mitetro.consumer.android.ui.repository.CategoryRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetQuotesViewModel extends HipViewModel {

	private CategoryRepository myRepository;
	private MutableLiveData<Category[]> myCategoriesLiveData;

	private CompositeDisposable myCompositeDisposable = new CompositeDisposable();

	public GetQuotesViewModel(CategoryRepository repository, MutableLiveData<Category[]> categoriesLiveData) {
		myRepository = repository;
		myCategoriesLiveData = categoriesLiveData;
	}

	public MutableLiveData<Category[]> getCategoriesLiveData() {
		return myCategoriesLiveData;
	}

	public void init() {

		// subscribeOn moves the repository work to io and observeOn delivers results on the main
		// thread. Each call to init adds another subscription, and each of them posts values.
		myCompositeDisposable.add(myRepository.getHeroCategoriesObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
						new Consumer<Category[]>() {
							@Override
							public void accept(Category[] categories) throws Exception {
								// postValue keeps only the latest value if several arrive before
								// the main thread applies them.
								myCategoriesLiveData.postValue(categories);
							}
						},
						new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								// An empty array, rather than no value, lets the fragment show its
								// error toast and hide the progress bar.
								myCategoriesLiveData.postValue(new Category[0]);
								ErrorReportingMgr.logNonFatalError("Could not retrieve hero categories from database for " + GetQuotesViewModel.class.getSimpleName(), throwable);
							}
						}
				));
	}

	@Override protected void onCleared() {
		super.onCleared();
		// Disposing stops a pending load, so nothing is posted after the view model is cleared.
		myCompositeDisposable.dispose();
	}
}
