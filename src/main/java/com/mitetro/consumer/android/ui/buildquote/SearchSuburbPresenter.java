/*
 * Sits between the suburb search screen and its view model. It observes the view model's recently
 * used suburbs and passes each new array to the contract's showRecentLocations. It also forwards
 * requests for recent locations, and on a selection updates the last-used date and records a
 * tracking event. Observation starts in the constructor, so the contract must be ready to receive
 * updates as soon as the presenter is built.
 */
package com.mitetro.consumer.android.ui.buildquote;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.presenters.HipPresenter;
import com.mitetro.common.android.ui.presenters.PresenterContract;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

public class SearchSuburbPresenter extends HipPresenter<SearchSuburbPresenter.Contract> {
    Contract contract;
    SearchSuburbsViewModel myViewModel;

    public SearchSuburbPresenter(Contract contract, SearchSuburbsViewModel viewModel) {
        super(contract,viewModel);
        this.contract = contract;
        this.myViewModel = viewModel;
        init();
    }

    private void init(){
        // The contract serves as the lifecycle owner, so LiveData delivers values only while its
        // lifecycle is active and drops the observer when it is destroyed.
        myViewModel.getRecentlyUsedSuburbsLiveData().observe(this.contract, new Observer<Suburb[]>() {
            @Override
            public void onChanged(Suburb[] suburbs) {
                contract.showRecentLocations(suburbs);
            }
        });
    }

    public void getRecentLocations(){
       myViewModel.getRecentLocations();
    }

    public void suburbSelected(Suburb suburb){
        myViewModel.upSuburbLastDateUsed(suburb);
        trackSuburbSelected(suburb);
    }

    private void trackSuburbSelected(Suburb suburb){
        trackPressLabel(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.SELECT_LOCATION,
                formatSuburbTracking(suburb),
                new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        );
    }

    private String formatSuburbTracking(Suburb suburb){
        String formattedSuburb = "";
        // A null suburb yields an empty label.
        if (suburb != null) {
            // Null fields become empty strings; the format string takes the postcode first, then
            // the name.
            String postCode = suburb.getPostCode() != null ? suburb.getPostCode().toString() : "";
            String suburbName = suburb.getSuburbName() != null ? suburb.getSuburbName() : "";
            formattedSuburb = String.format( getString(R.string.Suburb_tracking_format),postCode,suburbName);
        }
        return formattedSuburb;
    }

    public interface Contract extends PresenterContract{
        Lifecycle getLifecycle();
        void showRecentLocations(Suburb[] suburbs);
    }
}
