/*
 * Drives the registered NaviMapService against a launched NewMapActivity and inspects the AMap
 * objects it fills. These are polylines, markers and the last camera update for routes, queued
 * RouteTasks when a route has no path, the location marker and halo circles, and the navi view's
 * options. Markers are told apart by icon width, since each test writes pickup, end and via icons
 * 5, 7 and 9 pixels wide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.sctx.SCTXNaviViewOptions;
import com.blm.activity.NewMapActivity;
import com.blm.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NaviMapModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NaviMapService navi = ServiceManager.Holder.getInstance().getService(NaviMapService.class);
    private NewMapActivity activity;
    private String pickUpIcon, endIcon, viaIcon;

    /** An icon file whose image is size pixels wide, so that markers can be told apart. */
    private String icon(int size) throws Exception {
        // Writes a blank PNG of size by size pixels into the cache directory and returns its path
        // for use as an icon field.
        File file = new File(app.getCacheDir(), "icon" + size + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private String pos(double lat, double lon, String icon) {
        // Builds one position object with the lat, lon and icon keys that the route JSON uses.
        return "{\"lat\":" + lat + ",\"lon\":" + lon + ",\"icon\":\"" + icon + "\"}";
    }

    /**
     * Compares only the centre pixel of the texture with the centre pixel of the decoded drawable,
     * so two textures count as the same when their centre colours match.
     */
    private static boolean isTexture(BitmapDescriptor texture, int resId) {
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
        Bitmap actual = texture.bitmap;
        return actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
    }

    /**
     * Returns the first marker whose icon bitmap has the given width, skipping markers with no
     * icon, or null if none matches.
     */
    private static Marker markerOfWidth(AMap map, int width) {
        for (Marker marker : map.markers) {
            if (marker.icon != null && marker.icon.bitmap.getWidth() == width) {
                return marker;
            }
        }
        return null;
    }

    @Before
    public void launch() throws Exception {
        // Each test starts from the full launch chain, so NewMapActivity is up before the icons
        // are written.
        activity = (NewMapActivity) AppLauncher.launch();
        pickUpIcon = icon(5);
        endIcon = icon(7);
        viaIcon = icon(9);
    }

    @After
    public void switchLinesBackOn() {
        // RouteLineSwitch.enabled is static, so a test that turns it off would otherwise leak into
        // later tests.
        RouteLineSwitch.enabled = true;
    }

    @Test
    public void singleRouteWithAPathIsDrawnAndFramed() {
        AMap map = new AMap();
        // Type 1 with a routePath draws that path itself. The margins feed the camera padding, and
        // the three via entries try a normal position, a zero-latitude one and one with an empty
        // icon.
        navi.loadRouteWithMap("{\"type\":1,\"marginLeft\":10,\"marginTop\":20,\"marginRight\":30,\"marginBottom\":40,"
                + "\"pickUpPos\":" + pos(30.1, 120.1, pickUpIcon) + ",\"endPos\":" + pos(30.3, 120.4, endIcon)
                + ",\"routePath\":[{\"lat\":30.1,\"lon\":120.1},{\"lat\":30.0,\"lon\":120.2},{\"lat\":30.3,\"lon\":120.4}]"
                + ",\"viaPos\":[" + pos(30.2, 120.3, viaIcon) + "," + pos(0, 120.3, viaIcon) + "," + pos(30.2, 120.3, "") + "]}", null, map);

        assertEquals(1, map.polylines.size());
        assertEquals(Arrays.asList(new LatLng(30.1, 120.1), new LatLng(30.0, 120.2), new LatLng(30.3, 120.4)), map.polylines.get(0).points);
        assertTrue(isTexture(map.polylines.get(0).customTexture, com.blm.R.drawable.amap_navi_lbs_custtexture));
        // Pickup, end and the one normal via point become markers; the other two via entries are
        // dropped and each logs once under ErrorReporter, hence two logs.
        assertEquals(3, map.markers.size());
        assertEquals(new LatLng(30.1, 120.1), markerOfWidth(map, 5).position);
        assertEquals(10f, markerOfWidth(map, 5).zIndex, 0f);
        assertEquals(new LatLng(30.3, 120.4), markerOfWidth(map, 7).position);
        assertEquals(6f, markerOfWidth(map, 9).zIndex, 0f);
        assertEquals(2, ShadowLog.getLogsForTag("ErrorReporter").size());

        CameraUpdate camera = map.lastCameraUpdate;
        // The bounds span every path point and marker: the path's 30.0 sets the southern edge and
        // pickup's 120.1 the western one.
        assertEquals(new LatLng(30.0, 120.1), camera.bounds.southwest);
        assertEquals(new LatLng(30.3, 120.4), camera.bounds.northeast);
        // Left and right padding equal their margins, while top and bottom get 50 added: 20
        // becomes 70 and 40 becomes 90.
        assertEquals(Arrays.asList(10, 70, 30, 90), Arrays.asList(camera.paddingLeft, camera.paddingTop, camera.paddingRight, camera.paddingBottom));
        // A route drawn from its own path is not queued.
        assertTrue(activity.routeTasks.isEmpty());
    }

    @Test
    public void singleRouteWithoutAPathIsQueuedWithItsLineOnlyWhenSwitchedOn() {
        AMap map = new AMap();
        String route = "{\"type\":2,\"isNeedLine\":\"1\",\"pickUpPos\":" + pos(30.1, 120.1, pickUpIcon) + ",\"endPos\":" + pos(30.3, 120.4, endIcon) + "}";
        // Type 2 without a routePath is queued as a RouteTask. With isNeedLine set to 1 and the
        // switch on, it also gets a straight two-point line from pickup to end.
        navi.loadRouteWithMap(route, null, map);
        assertEquals(1, activity.routeTasks.size());
        assertNotNull(activity.routeTasks.get(0).lineOverlay);
        assertEquals(Arrays.asList(new LatLng(30.1, 120.1), new LatLng(30.3, 120.4)), map.polylines.get(0).points);
        assertEquals(2, map.markers.size());
        assertEquals(new LatLng(30.1, 120.1), map.lastCameraUpdate.bounds.southwest);

        // With the switch off, the same route is queued with markers but no line, so polylines
        // stay at one while markers reach four.
        RouteLineSwitch.enabled = false;
        navi.loadRouteWithMap(route, null, map);
        assertNotNull(activity.routeTasks.get(1).markerOverlay);
        assertNull(activity.routeTasks.get(1).lineOverlay);
        assertEquals(1, map.polylines.size());
        assertEquals(4, map.markers.size());
    }

    @Test
    public void batchRoutesTakeTheTextureOfTheirPathTypeAndAreFramedTogether() {
        AMap map = new AMap();
        StringBuilder paths = new StringBuilder();
        // Four routes whose first latitude is 30. followed by the path type, giving 30.1, 30.2,
        // 30.3 and 30.9, all ending at 31, 121.
        for (String type : new String[] {"1", "2", "3", "9"}) {
            paths.append(paths.length() == 0 ? "" : ",").append("{\"pathType\":\"").append(type)
                    .append("\",\"routePath\":[{\"lat\":30.").append(type).append(",\"lon\":120.1},{\"lat\":31,\"lon\":121}]}");
        }
        String pickUps = pos(30.1, 120.1, pickUpIcon), ends = pos(31, 121, endIcon);
        // versionCode 1 switches the input to the list keys routePathList, pickUpPosList,
        // endPosList and viaPosList.
        navi.loadRouteWithMap("{\"versionCode\":\"1\",\"type\":1,\"routePathList\":[" + paths + "],\"pickUpPosList\":[" + pickUps + "," + pickUps + "," + pickUps + "," + pickUps
                + "],\"endPosList\":[" + ends + "," + ends + "," + ends + "," + ends + "],\"viaPosList\":[]}", null, map);

        assertEquals(4, map.polylines.size());
        // Expected textures by path type: 1 green, 2 the default texture, 3 the pass texture, and
        // 9 green like 1.
        int[] textures = {com.blm.R.drawable.amap_navi_lbs_custtexture_green, com.blm.R.drawable.amap_navi_lbs_custtexture,
                com.blm.R.drawable.amap_navi_lbs_pass_custtexture, com.blm.R.drawable.amap_navi_lbs_custtexture_green};
        for (int i = 0; i < 4; i++) {
            assertTrue("route " + i, isTexture(map.polylines.get(i).customTexture, textures[i]));
        }
        // One camera update frames all four routes together, from 30.1, 120.1 to 31, 121.
        assertEquals(new LatLng(30.1, 120.1), map.lastCameraUpdate.bounds.southwest);
        assertEquals(new LatLng(31, 121), map.lastCameraUpdate.bounds.northeast);
    }

    @Test
    public void batchRoutesWithMissingListsAreQueuedOrSkipped() {
        AMap map = new AMap();
        // A list route with a pickup but no routePath inside its entry is queued and framed on the
        // pickup.
        navi.loadRouteWithMap("{\"versionCode\":\"1\",\"type\":1,\"routePathList\":[{}],\"pickUpPosList\":[" + pos(30.1, 120.1, pickUpIcon) + "]}", null, map);
        assertEquals(1, activity.routeTasks.size());
        assertEquals(new LatLng(30.1, 120.1), map.lastCameraUpdate.bounds.southwest);
        // Neither this call, which lacks a type and pickups, nor the bare versionCode call below
        // adds a task.
        navi.loadRouteWithMap("{\"versionCode\":\"1\",\"routePathList\":[{}],\"endPosList\":[" + pos(30.3, 120.4, endIcon) + "]}", null, map);
        navi.loadRouteWithMap("{\"versionCode\":\"1\"}", null, map);
        assertEquals(1, activity.routeTasks.size());
    }

    @Test
    public void routeWithoutAMapGoesToTheActivitysOwnMap() {
        // Without a map argument, routes go to the map activity's own map; unparsable JSON and a
        // pickup alone add no task.
        navi.loadRoute("not json", null);
        navi.loadRoute("{\"pickUpPos\":" + pos(30.1, 120.1, pickUpIcon) + "}", null);
        assertTrue(activity.routeTasks.isEmpty());
        navi.loadRoute("{\"pickUpPos\":" + pos(30.1, 120.1, pickUpIcon) + ",\"endPos\":" + pos(30.3, 120.4, endIcon) + "}", null);
        assertEquals(1, activity.routeTasks.size());
        // The own map comes from MapManager's map view, which the queued route has already marked.
        AMap ownMap = MapManager.getInstance().getMapView().getMap();
        assertEquals(2, ownMap.markers.size());
        String pickUp = pos(30.1, 120.1, pickUpIcon), end = pos(30.3, 120.4, endIcon);
        navi.loadRoute("{\"type\":1,\"pickUpPos\":" + pickUp + ",\"endPos\":" + end + ",\"routePath\":[{\"lat\":30.1,\"lon\":120.1},{\"lat\":30.3,\"lon\":120.4}]}", null);
        assertEquals(1, ownMap.polylines.size());
        // A list route whose path has one point adds a second polyline and frames that single
        // point.
        navi.loadRoute("{\"versionCode\":\"1\",\"type\":1,\"pickUpPosList\":[" + pickUp + "],\"endPosList\":[" + end + "],\"routePathList\":[{\"routePath\":[{\"lat\":30.2,\"lon\":120.2}]}]}", null);
        assertEquals(2, ownMap.polylines.size());
        assertEquals(new LatLng(30.2, 120.2), ownMap.lastCameraUpdate.bounds.southwest);

        // After SplashActivity is set up, the same route no longer reaches the map activity, whose
        // task count stays at one.
        Robolectric.buildActivity(SplashActivity.class).setup();
        navi.loadRoute("{\"pickUpPos\":" + pos(30.1, 120.1, pickUpIcon) + ",\"endPos\":" + pos(30.3, 120.4, endIcon) + "}", null);
        assertEquals(1, activity.routeTasks.size());
    }

    @Test
    public void refreshRedrawsOnlyTasksFromBeforeNow() throws Exception {
        AMap map = MapManager.getInstance().getMapView().getMap();
        // Two tasks, one stamped a millisecond in the past and one a minute ahead. After the
        // markers are cleared, refreshAnimations redraws only the past one, at 30, 120.
        activity.addRouteTask(new RouteTask(false, System.currentTimeMillis() - 1, new LatLng(30, 120), null, null, null, 0, 0, 0, 0), null);
        activity.addRouteTask(new RouteTask(false, System.currentTimeMillis() + 60000, new LatLng(31, 121), null, null, null, 0, 0, 0, 0), null);
        map.markers.clear();
        navi.refreshAnimations();
        assertEquals(1, map.markers.size());
        assertEquals(new LatLng(30, 120), map.markers.get(0).position);
    }

    @Test
    public void locationMarkerAndHaloFollowTheOptions() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(120.5);
        location.setTime(1000);
        // Robolectric's LocationManager shadow supplies the fix at 30.5, 120.5 on which the
        // overlay places its marker.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        LocationOverlay overlay = activity.locationOverlay;

        // pr sets the marker's zIndex, 70 here. The icon is navi_map_gps_locked at 48 by 48, and
        // no halo timer starts without annotationViewVisibility.
        navi.updateLocationOverlay("{\"visibility\":1,\"pr\":70}");
        Marker marker = overlay.locationMarker;
        assertEquals(new LatLng(30.5, 120.5), marker.position);
        assertEquals(70f, marker.zIndex, 0f);
        assertEquals(Arrays.asList(48, 48), Arrays.asList(marker.icon.bitmap.getWidth(), marker.icon.bitmap.getHeight()));
        assertTrue(isTexture(marker.icon, com.blm.R.drawable.navi_map_gps_locked));
        assertTrue(marker.isVisible() && marker.infoWindowShown);
        assertNull(overlay.haloTimer);

        // visibility 0 hides the marker and its info window together.
        navi.updateLocationOverlay("{\"visibility\":0}");
        assertFalse(marker.isVisible() || marker.infoWindowShown);

        // annotationViewVisibility 1 keeps the same marker and adds the inner and outer halo
        // circles with a running timer; 0 stops the timer and clears it.
        navi.updateLocationOverlay("{\"annotationViewVisibility\":1}");
        assertSame(marker, overlay.locationMarker);
        assertEquals(Arrays.asList(overlay.innerHalo, overlay.outerHalo), overlay.map.circles);
        assertNotNull(overlay.haloTimer);
        navi.updateLocationOverlay("{\"annotationViewVisibility\":0}");
        assertNull(overlay.haloTimer);

        Circle circle = overlay.map.addCircle(new CircleOptions().radius(overlay.haloRadius));
        overlay.haloStartTime = SystemClock.uptimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis(LocationOverlay.HALO_PERIOD_MS / 2));
        // Half a period after haloStartTime, one HaloTask step sets the radius to 1.5 times
        // haloRadius.
        overlay.new HaloTask(circle).run();
        assertEquals(overlay.haloRadius * 1.5, circle.getRadius(), 0.001);
    }

    @Test
    public void naviViewIsTurnedNorthUp() {
        // Turns the map activity's SCTX navi view to NORTH_UP_MODE.
        navi.updateNaviViewOptions();
        assertEquals(SCTXNaviViewOptions.NaviAngleMode.NORTH_UP_MODE, activity.sctxController.naviView.getSCTXNaviViewOptions().getNaviAngleMode());
    }

    @Test
    public void moduleNamesTheMapActivityAndOneConfig() {
        // getNaviConfig returns the same object on each call.
        assertSame(navi.getNaviConfig(), navi.getNaviConfig());
        assertTrue(navi.isNaviActivity(activity));
        // Only the map activity counts as the navi activity; a plain SplashActivity instance does
        // not.
        assertFalse(navi.isNaviActivity(new SplashActivity()));
        assertEquals(NewMapActivity.class, navi.getActivityClass());
        assertEquals(NewMapActivity.class.getName(), navi.getActivityClassName());
    }
}
