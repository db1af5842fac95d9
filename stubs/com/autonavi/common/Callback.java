// Stand-in for the app framework's Callback: a result or an error.
package com.autonavi.common;

public interface Callback<T> {
    void callback(T result);

    void error(Throwable throwable, boolean callbackOnMainThread);
}
