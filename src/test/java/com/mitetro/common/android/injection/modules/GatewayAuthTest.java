package com.mitetro.common.android.injection.modules;

import static org.junit.Assert.assertEquals;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.ui.messagecentrebird.SignedInConsumer;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesViewModel;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.DaggerConsumerMessagesComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A gateway call (here the messages screen's payment request) goes out with a bearer token that
 * RetrofitModule's AuthorizationInterceptor asks the gateway for (POST v1/gateway/authorise) for the signed-in person.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayAuthTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void gatewayCallIsAuthorisedWithATokenForTheSignedInPerson() throws Exception {
        String invoice = janesPaymentRequest();

        assertEquals(invoice, messages().getSinglePaymentInvoiceObserver(invoice).blockingGet().getId());
    }

    @Test
    public void gatewayCallAnsweredUnauthorisedIsMadeAgainWithAFreshToken() throws Exception {
        String invoice = janesPaymentRequest();
        myBackend.getState().failNext("/v1/me/account-payments/payments/" + invoice, 401);

        assertEquals(invoice, messages().getSinglePaymentInvoiceObserver(invoice).blockingGet().getId());
    }

    @Test
    public void gatewayCallWithARevokedUnexpiredTokenIsMadeAgainWithAFreshToken() throws Exception {
        String invoice = janesPaymentRequest();
        ConsumerMessagesViewModel messages = messages();
        messages.getSinglePaymentInvoiceObserver(invoice).blockingGet(); // the gateway issues Jane's first token
        myBackend.getState().revokeAccessTokens();

        assertEquals(invoice, messages.getSinglePaymentInvoiceObserver(invoice).blockingGet().getId());
    }

    /** Jane, signed in, has a job whose business has sent her a payment request; returns its id. */
    private String janesPaymentRequest() throws Exception {
        LoggedOutStart.newHost();
        SignedInConsumer jane = SignedInConsumer.jane();
        String job = jane.postJob("Electricians");
        return myBackend.getState().requestPayment(myBackend.getState().getAssignmentIds(job).get(0), "New switchboard", 900, 90);
    }

    private static ConsumerMessagesViewModel messages() {
        return DaggerConsumerMessagesComponent.create().getConsumerMessagesViewModel();
    }
}
