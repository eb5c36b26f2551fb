/*
 * Keeps the recently used suburbs as LiveData for the search screen. Each getRecentLocations call
 * queries the repository on the IO scheduler and posts the result, and the subscriptions are
 * gathered so that onCleared can dispose them. A selected suburb is passed straight to the
 * repository.
 */
package com.mitetro.consumer.android.ui.buildquote;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.ui.viewmodels.HipViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchSuburbsViewModel extends HipViewModel {

    private SuburbRepository mySuburbRepository;
    /**
     * Receives either the repository's result or an empty array on failure.
     */
    MutableLiveData<Suburb[]> recentlyUsedSuburbs = new MutableLiveData<>();
    CompositeDisposable myCompositeDisposable = new CompositeDisposable();

    public SearchSuburbsViewModel(SuburbRepository suburbRepository){
        mySuburbRepository = suburbRepository;
    }

    public MutableLiveData<Suburb[]> getRecentlyUsedSuburbsLiveData() {
        return recentlyUsedSuburbs;
    }

    public void getRecentLocations(){
        Disposable disposable = mySuburbRepository.getLastUsedSuburbsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Suburb[]>() {
                    @Override
                    public void accept(Suburb[] suburbs) throws Exception {
                        // postValue can be called from any thread; observers receive the latest
                        // value on the main thread.
                        recentlyUsedSuburbs.postValue(suburbs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Posting an empty array on error lets the screen clear the list and hide
                        // its header rather than keep showing old entries.
                        recentlyUsedSuburbs.postValue(new Suburb[0]);
                        ErrorReportingMgr.logNonFatalError(
                                "Could not retrieve recently used suburbs  from database for " + SearchSuburbsViewModel.class.getSimpleName(),
                                throwable);
                    }
                });
        // Each call adds another subscription, and all of them are disposed together in onCleared.
        myCompositeDisposable.add(disposable);
    }

    public void upSuburbLastDateUsed(Suburb suburb) {
        mySuburbRepository.updateSuburbLastDateUsed(suburb);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        myCompositeDisposable.dispose();
    }
}
