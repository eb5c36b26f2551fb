package com.mitetro.common.android.services;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sets the given User-Agent header on every request, replacing the one OkHttp would send.
 */
public class UserAgentInterceptor implements Interceptor {

    private final String myUserAgent;

    public UserAgentInterceptor(String userAgent) {
        myUserAgent = userAgent;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", myUserAgent)
                .build();
        return chain.proceed(request);
    }
}
