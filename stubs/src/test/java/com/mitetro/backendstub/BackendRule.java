// Stand-in for the app's REST backend, which is not served: the JUnit rule that runs the local
// server around each test.
package com.mitetro.backendstub;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in on 127.0.0.1:BackendStub.PORT with fresh seed state before each test
 * and stops it after. Use as {@code @Rule public BackendRule backend = new BackendRule();} and reach
 * the state (outbox codes, business-side actions) through {@link #getState()}.
 */
public class BackendRule extends ExternalResource {

    private BackendStub myStub;

    @Override
    protected void before() throws Throwable {
        myStub = BackendStub.start();
    }

    @Override
    protected void after() {
        myStub.stop();
    }

    public BackendState getState() {
        return myStub.getState();
    }
}
