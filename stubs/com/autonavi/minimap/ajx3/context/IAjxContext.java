// Stand-in for the JS page engine's context of a running page, which the engine hands in.
package com.autonavi.minimap.ajx3.context;

public interface IAjxContext {
    IJsPage getJsPage();
}
