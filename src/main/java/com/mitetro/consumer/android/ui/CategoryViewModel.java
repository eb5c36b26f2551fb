/*
 * View model that forwards category loads to its CategoryRepository and exposes the repository's
 * LiveData for results. The two lookup methods return Singles built from the repository's Singles,
 * so a name lookup still emits one object or the repository's not-found error.
 */
package com.mitetro.consumer.android.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.SubCategory;
import com.mitetro.common.android.utils.LifecycleSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class CategoryViewModel<T> extends ViewModel {

    private final CategoryRepository<T> myCategoryRepository;
    private LifecycleSubject<Category> myCategoryLifecycleSubject = LifecycleSubject.Companion.create();

    public CategoryViewModel(CategoryRepository<T> categoryRepository) {
        myCategoryRepository = categoryRepository;
    }

    /**
     * The same LiveData the repository was built with, so results from any load method arrive
     * here.
     */
    public LiveData<T[]> getCategoriesLiveData() {
        return myCategoryRepository.getCategoriesLiveData();
    }

    public void loadHeroCategories() {
        myCategoryRepository.loadHeroCategories();
    }

    public void loadCategory(String categoryName) {
        myCategoryRepository.loadCategory(categoryName);
    }

    public void loadCategoryUnionSubCategory(String categoryName) {
        myCategoryRepository.loadCategoryUnionSubCategory(categoryName);
    }

    public Single<Category> getCategory(final String categoryName) {
        // Round trip through Observable: each success becomes a one-item stream via concatMap, and
        // singleOrError turns it back into a Single, so value and error pass through unchanged.
        return myCategoryRepository.getCategory(categoryName)
                .toObservable()
                .concatMap(new Function<Category, ObservableSource<Category>>() {
            @Override
            public ObservableSource<Category> apply(Category category) throws Exception {
                return Observable.fromArray(category);
            }
        })
                .singleOrError();
    }

    public Single<SubCategory> getSubCategory(final String subCategoryName) {
        // Bridges the repository Single into an emitter: success emits the item then completes, an
        // error is forwarded, and singleOrError yields the one item as a Single. The repository
        // query starts only when the result is subscribed.
        return Observable.create(new ObservableOnSubscribe<SubCategory>() {
            @Override
            public void subscribe(final ObservableEmitter<SubCategory> e) throws Exception {
                myCategoryRepository.getSubCategory(subCategoryName).subscribe(new DisposableSingleObserver<SubCategory>() {

                    @Override
                    public void onSuccess(SubCategory subCategory) {
                        e.onNext(subCategory);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        e.onError(error);
                    }
                });
            }})
            .singleOrError();
    }

    public void loadCategory(int id) {
        myCategoryRepository.loadCategory(id);
    }
}
