/*
 * Wraps the JS entry of one page so native code can call that page's methods by name; the callback
 * given at construction is the only state, and every call goes through it.
 */
package com.bailongma.ajx3;

import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.context.IJsPage;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

/**
 * A JS page of the app. The engine hands in the page's JS entry, through which its methods are
 * called by name.
 */
public class Ajx3Page implements IJsPage {
    private final JsFunctionCallback pageMethods;

    public Ajx3Page(JsFunctionCallback pageMethods) {
        this.pageMethods = pageMethods;
    }

    /** Calls the page's JS method methodName. */
    public void invokePageMethod(IAjxContext ajxContext, String methodName) {
        pageMethods.callback(methodName);
    }
}
