/*
 * Owns one SCTXNaviView, created with the controller and never replaced, since the field is final.
 */
package unnamed;

import com.amap.sctx.SCTXNaviView;

/**
 * Holds the map activity's navi view.
 */
public final class SctxNaviController {
    public final SCTXNaviView naviView = new SCTXNaviView();
}
