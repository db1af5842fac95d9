// Stand-in for the SCTX navi SDK's SCTXNaviViewOptions: only the angle mode that this project sets.
package com.amap.sctx;

public class SCTXNaviViewOptions {
    private NaviAngleMode naviAngleMode = NaviAngleMode.CAR_UP_MODE;

    public enum NaviAngleMode {
        CAR_UP_MODE, NORTH_UP_MODE
    }

    public void setNaviAngleMode(NaviAngleMode mode) {
        naviAngleMode = mode;
    }

    public NaviAngleMode getNaviAngleMode() {
        return naviAngleMode;
    }
}
