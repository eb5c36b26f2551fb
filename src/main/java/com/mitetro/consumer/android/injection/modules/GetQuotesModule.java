/*
 * Builds the get-quotes view-model, the category repository it reads from and the file attachment
 * request manager. The view-model takes a repository plus a new MutableLiveData. The repository is
 * opened on the named Datastore. The request manager receives the upload ApiService provider
 * itself rather than a service.
 */
package com.mitetro.consumer.android.injection.modules;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentCall;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentRequestMgr;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentResponse;
import com.mitetro.consumer.android.services.networking.fileattachment.IFileAttachmentRequestMgr;
import com.mitetro.consumer.android.ui.getquotes.GetQuotesViewModel;
import com.mitetro.consumer.android.ui.repository.CategoryRepository;
import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

/** Dagger module for the get quotes screen. */
public class GetQuotesModule {

    public GetQuotesViewModel getQuotesViewModel(CategoryRepository repository) {
        // A new MutableLiveData per call means each view-model owns its own holder.
        return new GetQuotesViewModel(repository, new MutableLiveData<>());
    }

    public CategoryRepository categoryRepository() {
        // Uses the same datastore key as the repositories in the category module.
        return new CategoryRepository(
                Datastore.getDataStore("HIPCONSUMER")
        );
    }

    public IFileAttachmentRequestMgr getFileAttachmentRequestMgr(
            Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentPublishService) {
        return new FileAttachmentRequestMgr(uploadAttachmentPublishService);
    }
}
