/*
 * A Dagger factory that returns a new RequestBuilder on every get. The factory itself is a
 * singleton, created when getInstance first loads the nested holder class.
 */
package app.request;

import dagger.internal.Factory;

public final class RequestBuilderFactory implements Factory {
    private static abstract class SingletonHolder {
        private static final RequestBuilderFactory INSTANCE = new RequestBuilderFactory();
    }

    public static RequestBuilderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static RequestBuilder newRequest() {
        return new RequestBuilder();
    }

    @Override
    public RequestBuilder get() {
        return newRequest();
    }
}
