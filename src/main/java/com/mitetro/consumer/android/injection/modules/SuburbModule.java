/*
 * Builds suburb search objects: a SuburbRepository backed by the Datastore looked up by a fixed
 * name, and a SearchSuburbsViewModel wrapping a given repository.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.buildquote.SearchSuburbsViewModel;
import com.mitetro.consumer.android.ui.buildquote.SuburbRepository;
import com.stonecraft.datastore.Datastore;

public class SuburbModule {

    public SearchSuburbsViewModel getSearchSuburbsViewModel(SuburbRepository suburbRepository)
    {
        return new SearchSuburbsViewModel(suburbRepository);
    }

    public SuburbRepository SuburbRepository()
    {
        return new SuburbRepository(Datastore.getDataStore("HIPCONSUMER"));
    }

}
