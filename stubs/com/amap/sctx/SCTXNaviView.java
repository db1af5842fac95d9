// Stand-in for the SCTX navi SDK's navi view, a renderer: it keeps the options it is given.
package com.amap.sctx;

public class SCTXNaviView {
    private SCTXNaviViewOptions options = new SCTXNaviViewOptions();

    public void setSCTXNaviViewOptions(SCTXNaviViewOptions options) {
        this.options = options;
    }

    public SCTXNaviViewOptions getSCTXNaviViewOptions() {
        return options;
    }
}
