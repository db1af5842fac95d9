// Stand-in for the JS page engine's page type.
package com.autonavi.minimap.ajx3.context;

public interface IJsPage {
}
