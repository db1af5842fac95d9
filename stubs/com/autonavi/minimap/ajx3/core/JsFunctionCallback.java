// Stand-in for the JS page engine's handle on a JS function: a call goes back into JS.
package com.autonavi.minimap.ajx3.core;

public interface JsFunctionCallback {
    Object callback(Object... args);
}
