/*
 * Map and navigation services for JS pages: which activity hosts the map, loading a route from
 * JSON onto that map or a given one, and refreshing the location overlay and the navi view.
 */
package unnamed;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.autonavi.minimap.ajx3.context.IAjxContext;

/**
 * Route overlays, the location marker and the navi view of the map activity.
 */
public interface NaviMapService {
    Class<?> getActivityClass();

    String getActivityClassName();

    void loadRoute(String routeJson, IAjxContext ajxContext);

    void loadRouteWithMap(String routeJson, IAjxContext ajxContext, AMap map);

    NaviConfig getNaviConfig();

    void refreshAnimations();

    boolean isNaviActivity(Activity activity);

    void updateLocationOverlay(String optionsJson);

    void updateNaviViewOptions();
}
