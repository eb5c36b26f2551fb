/*
 * Starts a local HTTP server that serves a fixed JSON:API document on GET and echoes the request
 * body on POST. A Retrofit client is pointed at it, with a JSON:API converter registered ahead of
 * a Gson one. The read test checks attribute mapping, date parsing and relationship resolution
 * from the included array. The write test serializes an invoice and reads the same bytes back, so
 * it checks both directions at once. @Before starts a new server on a free port for each test, and
 * @After stops it.
 */
package com.mitetro.common.android.pojo.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApiConverterFactory;
import moe.banana.jsonapi2.ResourceAdapterFactory;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Payments come from the gateway as JSON:API documents: Retrofit, set up with the converters of RetrofitModule, reads
 * them into PaymentInvoice with its westpacPaymentInfo relationship resolved from the included resources, and writes
 * a PaymentInvoice back as a document.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentInvoiceJsonApiTest {

    /**
     * Holds two payment resources. The first carries attributes and a relationship whose type and
     * id match the single entry in included. The second has only a status and no relationship, so
     * the absent case can be checked as null.
     */
    private static final String PAYMENTS = "{\"data\":[{\"type\":\"payments\",\"id\":\"p1\",\"attributes\":{"
            + "\"descriptionOfWork\":\"Fix the tap\",\"total\":110.0,\"tax\":10.0,\"status\":\"open\",\"statusId\":1,"
            + "\"createdAt\":\"2024-05-01T10:00:00Z\"},\"relationships\":{\"westpacPaymentInfo\":{\"data\":"
            + "{\"type\":\"westpacPaymentInfo\",\"id\":\"w1\"}}}},"
            + "{\"type\":\"payments\",\"id\":\"p2\",\"attributes\":{\"status\":\"paid\"}}],"
            + "\"included\":[{\"type\":\"westpacPaymentInfo\",\"id\":\"w1\",\"attributes\":{\"tradieName\":\"Ann\","
            + "\"bsbNumber\":\"062-000\",\"failed\":{\"title\":\"Declined\",\"recommendedAction\":\"Retry\"}}}]}";

    /**
     * Epoch milliseconds that parsing the createdAt attribute above must yield; a parse in local
     * time instead of UTC would differ by the zone offset.
     */
    private static final long MAY_FIRST_2024_10_UTC = 1714557600000L;

    /**
     * Retrofit asks converter factories in the order they were registered, so the JSON:API factory
     * gets the first chance at both of these calls.
     */
    interface Payments {
        @GET("payments")
        Call<List<PaymentInvoice>> payments();

        @POST("payments")
        Call<PaymentInvoice> echo(@Body PaymentInvoice invoice);
    }

    private HttpServer myServer;
    private Payments myPayments;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL; the
        // second 0 keeps the default backlog.
        myServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        myServer.createContext("/payments", exchange -> {
            byte[] body;
            // POST returns the request body unchanged, so the write test reads back exactly what
            // Retrofit serialized.
            if ("POST".equals(exchange.getRequestMethod())) {
                body = readAll(exchange.getRequestBody());
            } else {
                body = PAYMENTS.getBytes(StandardCharsets.UTF_8);
            }
            // A positive length fixes the body size; a zero length, as for an empty POST, would
            // make the server use chunked encoding instead.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        myServer.start();
        // The factory is given the two resource classes and the nested failed-reason class that
        // the invoice document uses.
        ResourceAdapterFactory resourceFactory = ResourceAdapterFactory.builder().add(PaymentInvoice.class)
                .add(PartnershipInvoice.class).add(PartnershipInvoice.FailedReason.class).build();
        // nullSafe lets a JSON null date read as null rather than reach the RFC 3339 adapter.
        Moshi moshi = new Moshi.Builder().add(resourceFactory).add(Date.class, new Rfc3339DateJsonAdapter().nullSafe()).build();
        // Retrofit requires the base URL to end in a slash, and relative paths such as payments
        // resolve under it.
        myPayments = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + myServer.getAddress().getPort() + "/")
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Payments.class);
    }

    @After
    public void stopServer() {
        // A zero delay stops the server at once, before the next test binds its own.
        myServer.stop(0);
    }

    @Test
    public void readsPaymentsWithTheirIncludedPaymentInfo() throws Exception {
        // execute runs the call synchronously on the test thread, and body is the converted list.
        List<PaymentInvoice> invoices = myPayments.payments().execute().body();

        assertEquals(2, invoices.size());
        PaymentInvoice first = invoices.get(0);
        assertEquals("p1", first.getId());
        assertEquals("Fix the tap", first.getDescriptionOfWork());
        assertEquals(110.0, first.getTotal(), 0.0);
        assertEquals(1, first.getStatusId());
        assertEquals(MAY_FIRST_2024_10_UTC, first.getCreatedAt().getTime());
        // These values exist only in the included entry, so reading them through the first invoice
        // shows the relationship was resolved.
        PartnershipInvoice info = first.getPartnershipPaymentInfo();
        assertEquals("Ann", info.getTradieName());
        assertEquals("062-000", info.getBsbNumber());
        assertEquals("Declined", info.getFailed().getTitle());
        assertEquals("paid", invoices.get(1).getStatus());
        // The second payment has no relationship, so its resolved info is null.
        assertNull(invoices.get(1).getPartnershipPaymentInfo());
    }

    @Test
    public void writesAPaymentAsADocumentThatReadsBack() throws Exception {
        PaymentInvoice invoice = new PaymentInvoice();
        invoice.setId("p9");
        invoice.setStatus("open");
        invoice.setTotal(55.5);
        // The relationship holds only a type and id, and no included resource is supplied, so the
        // echoed invoice carries the linkage with nothing resolved.
        invoice.setWestpacPaymentInfo(new HasOne<>("westpacPaymentInfo", "w9"));

        // The invoice is written as a JSON:API document, echoed unchanged by the server, and read
        // back by the same converter.
        PaymentInvoice echoed = myPayments.echo(invoice).execute().body();

        assertEquals("p9", echoed.getId());
        assertEquals("open", echoed.getStatus());
        assertEquals(55.5, echoed.getTotal(), 0.0);
        assertEquals("w9", echoed.getWestpacPaymentInfo().getId());
        assertNull(echoed.getPartnershipPaymentInfo());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // transferTo copies until the end of the stream, so the whole request body is read before
        // the response headers are sent.
        in.transferTo(out);
        return out.toByteArray();
    }
}
