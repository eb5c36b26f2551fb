/*
 * Runs a GrowthBook SDK against a local HTTP server that serves one fixed features document, and
 * checks the answers the SDK gives. Each test starts the server on a free port and builds the SDK
 * with its key and a refresh handler that pushes each fetch outcome into a queue. It then waits on
 * that queue before reading features, so no answer is read before the fetch ends. Only the
 * client-key path is served; any other key gets the server's 404.
 */
package com.sdk.growthbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sdk.growthbook.network.DefaultGBNetworkClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The SDK made by GBSDKBuilder fetches the features of its key from its host and answers each feature from them,
 * for the attributes it was last given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GBSDKBuilderTest {

    /**
     * enable_chat is on and disabled_thing off; checkout is old unless the loggedIn attribute is
     * true, when its rule forces new.
     */
    private static final String FEATURES = "{\"status\":200,\"features\":{"
            + "\"enable_chat\":{\"defaultValue\":true},"
            + "\"disabled_thing\":{\"defaultValue\":false},"
            + "\"checkout\":{\"defaultValue\":\"old\",\"rules\":[{\"condition\":{\"loggedIn\":true},\"force\":\"new\"}]}}}";

    private HttpServer myServer;
    /**
     * Carries each refresh outcome from the handler to the test, which waits on it with a timed
     * poll.
     */
    private final BlockingQueue<Boolean> myRefreshes = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which initialize reads back to build the host
        // URL.
        myServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        myServer.createContext("/api/features/client-key", exchange -> {
            byte[] body = FEATURES.getBytes(StandardCharsets.UTF_8);
            // The length must be the byte count of the UTF-8 body and is sent before the body is
            // written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        myServer.start();
    }

    @After
    public void stopServer() {
        // Stops at once, with no wait for open exchanges.
        myServer.stop(0);
    }

    private GrowthBookSDK initialize(String apiKey) {
        Map<String, Object> attributes = new HashMap<>();
        // Starts logged out, so checkout answers old until the test replaces the attributes.
        attributes.put("loggedIn", false);
        return new GBSDKBuilder(apiKey, "http://127.0.0.1:" + myServer.getAddress().getPort() + "/", attributes,
                (experiment, result) -> Unit.INSTANCE, null, new DefaultGBNetworkClient(), false)
                .setRefreshHandler((success, error) -> {
                    myRefreshes.add(success);
                    return Unit.INSTANCE;
                })
                .initialize();
    }

    @Test
    public void answersFeaturesFromTheFetchedDocument() throws Exception {
        GrowthBookSDK sdk = initialize("client-key");
        assertTrue(myRefreshes.poll(10, TimeUnit.SECONDS));

        assertTrue(sdk.feature("enable_chat").getOn());
        assertFalse(sdk.feature("disabled_thing").getOn());
        assertFalse(sdk.feature("unknown").getOn());
        // A feature missing from the document is off and has no value.
        assertNull(sdk.feature("unknown").getValue());
        assertEquals("old", sdk.feature("checkout").getValue());

        Map<String, Object> loggedIn = new HashMap<>();
        loggedIn.put("loggedIn", true);
        sdk.setAttributes(loggedIn);
        // The new attributes take effect on the next lookup.
        assertEquals("new", sdk.feature("checkout").getValue());
    }

    @Test
    public void reportsAFailedFetchAndAnswersNoFeature() throws Exception {
        GrowthBookSDK sdk = initialize("other-key");

        // The other-key path matches no context, so the fetch fails and the handler reports false
        // within the wait.
        assertFalse(myRefreshes.poll(10, TimeUnit.SECONDS));
        // With no document fetched, even a feature that client-key serves is off.
        assertFalse(sdk.feature("enable_chat").getOn());
    }
}
