/*
 * Declares the three view models that an implementation of this component must supply: phone
 * verification, job attachment and quotes.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.buildquote.jobattachment.JobAttachmentViewModel;
import com.mitetro.consumer.android.ui.buildquote.phoneverification.VerifyPhoneNumberViewModel;
import com.mitetro.consumer.android.ui.getquotes.GetQuotesViewModel;

public interface GetQuotesComponent {

    VerifyPhoneNumberViewModel getVerifyPhoneNumberViewModel();

    JobAttachmentViewModel getJobAttachmentViewModel();

    GetQuotesViewModel getQuotesViewModel();
}
