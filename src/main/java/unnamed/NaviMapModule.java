/*
 * Turns route JSON from the JS layer into overlays on the top NewMapActivity, and drives that
 * activity's location marker, halo and navigation view. loadRoute and loadRouteWithMap both go
 * through loadRouteFromJson, which either draws polylines and markers itself when type is 1 and
 * route points are given, or hands a RouteTask to the activity; refreshAnimations later walks
 * those tasks on the activity's routeTasks list. The map calls read state held on NewMapActivity
 * (routeTasks, locationOverlay, sctxController) and do nothing when the top activity is some other
 * class.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.sctx.SCTXNaviViewOptions;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.util.DimensionUtils;
import com.autonavi.minimap.common.R;
import com.blm.activity.NewMapActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NaviMapModule implements NaviMapService {
	/**
	 * Draws one route with the standard texture: a polyline at z-index 2, pickup and end markers
	 * at 10, and via markers at 6, so via markers sit above the line and below the two end
	 * markers.
	 */
	private static void addRouteOverlays(IAjxContext ajxContext, AMap map, LatLng pickUpLatLng, LatLng endPosLatLng, Bitmap pickUpBitmap, Bitmap endPosBitmap, JSONArray viaPosArray, List<LatLng> points)
	throws JSONException
	{
		// Width 60 with round caps, the same as every branch in addStyledRouteOverlays.
		PolylineOptions polylineOptions = new PolylineOptions().zIndex(2.0F).width(60.0F).lineCapType(PolylineOptions.LineCapType.LineCapRound);
		polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(com.blm.R.drawable.amap_navi_lbs_custtexture));
		polylineOptions.addAll(points);
		map.addPolyline(polylineOptions);

		MarkerOptions pickUpMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(pickUpBitmap)).position(pickUpLatLng).zIndex(10.0F).draggable(true);
		MarkerOptions endPosMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(endPosBitmap)).position(endPosLatLng).zIndex(10.0F).draggable(true);
		map.addMarker(pickUpMarker);
		map.addMarker(endPosMarker);

		// viaPosArray may be null or empty; then only the line and the two end markers are drawn.
		if (viaPosArray != null && viaPosArray.length() > 0) {
			for (int i = 0; i < viaPosArray.length(); i++) {
				JSONObject object = viaPosArray.getJSONObject(i);
				String viaPosIcon = object.optString("icon");
				double lon = object.optDouble("lon");
				double lat = object.optDouble("lat");
				// Entries with an empty icon, or a lon or lat that is exactly 0 or missing (NaN from
				// optDouble), are reported through ErrorReporter and not drawn.
				if (!TextUtils.isEmpty(viaPosIcon) && lon != 0.0 && lat != 0.0 && !Double.isNaN(lon) && !Double.isNaN(lat)) {
					// The icon string is turned into a bitmap by AjxBitmapLoader with the page's
					// ajxContext.
					MarkerOptions viaPosMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(AjxBitmapLoader.loadBitmap(ajxContext, viaPosIcon))).position(new LatLng(lat, lon)).zIndex(6.0F).draggable(true);
					map.addMarker(viaPosMarker);
				} 
				else {
					ErrorReporter.reportInvalidPoint();
				} 
			} 
		}
	}

	/**
	 * Same drawing as addRouteOverlays, except that pathType chooses the line texture: "2" takes
	 * the standard texture, "3" the pass texture, and "1" or any other value the green one.
	 */
	private static void addStyledRouteOverlays(final IAjxContext ajxContext, AMap map, LatLng pickUpLatLng, LatLng endPosLatLng, Bitmap pickUpBitmap, Bitmap endPosBitmap, JSONArray viaPosArray, List<LatLng> points, String pathType)
	throws JSONException
	{
		PolylineOptions polylineOptions = null;
		// optString yields an empty string for a missing pathType, never null, so such a route
		// reaches the default branch and is drawn green.
		switch (pathType) {
			case "1":
				polylineOptions = new PolylineOptions().zIndex(2.0F).width(60.0F).lineCapType(PolylineOptions.LineCapType.LineCapRound);
				polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.amap_navi_lbs_custtexture_green));
				polylineOptions.addAll(points);
				map.addPolyline(polylineOptions);
				break;
			case "2":
				polylineOptions = new PolylineOptions().zIndex(2.0F).width(60.0F).lineCapType(PolylineOptions.LineCapType.LineCapRound);
				polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.amap_navi_lbs_custtexture));
				polylineOptions.addAll(points);
				map.addPolyline(polylineOptions);
				break;
			case "3":
				polylineOptions = new PolylineOptions().zIndex(2.0F).width(60.0F).lineCapType(PolylineOptions.LineCapType.LineCapRound);
				polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.amap_navi_lbs_pass_custtexture));
				polylineOptions.addAll(points);
				map.addPolyline(polylineOptions);
				break;
			default:
				polylineOptions = new PolylineOptions().zIndex(2.0F).width(60.0F).lineCapType(PolylineOptions.LineCapType.LineCapRound);
				polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.amap_navi_lbs_custtexture_green));
				polylineOptions.addAll(points);
				map.addPolyline(polylineOptions);
				break;
		} 
		// Markers and via points from here on match addRouteOverlays step for step.
		MarkerOptions pickUpMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(pickUpBitmap)).position(pickUpLatLng).zIndex(10.0F).draggable(true);
		MarkerOptions endPosMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(endPosBitmap)).position(endPosLatLng).zIndex(10.0F).draggable(true);
		map.addMarker(pickUpMarker);
		map.addMarker(endPosMarker);

		if (viaPosArray != null && viaPosArray.length() > 0) {
			for (int i = 0; i < viaPosArray.length(); i++) {
				JSONObject object = viaPosArray.getJSONObject(i);
				String viaPosIcon = object.optString("icon");
				double lon = object.optDouble("lon");
				double lat = object.optDouble("lat");
				// A via point at lon 0 or lat 0 is treated as invalid, like a missing one.
				if (!TextUtils.isEmpty(viaPosIcon) && lon != 0.0 && lat != 0.0 && !Double.isNaN(lon) && !Double.isNaN(lat)) {
					MarkerOptions viaPosMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(AjxBitmapLoader.loadBitmap(ajxContext, viaPosIcon))).position(new LatLng(lat, lon)).zIndex(6.0F).draggable(true);
					map.addMarker(viaPosMarker);
				} 
				else {
					ErrorReporter.reportInvalidPoint();
				} 
			} 
		}
	}
	
	/**
	 * Returns bounds that enclose every point, or null for an empty list; both callers pass it
	 * only non-empty lists.
	 */
	private static LatLngBounds buildBounds(List<LatLng> points)
	{
		LatLngBounds.Builder builder = LatLngBounds.builder();
		int pointSize = points.size();
		if (pointSize == 0) {
			return null;
		}
		for (LatLng point : points) {
			builder.include(point);
		}
		return builder.build();
	}

	/**
	 * Parses routeJson and draws or queues its routes. A versionCode of "1" means a batch in
	 * parallel arrays; anything else, including a missing versionCode, means one route at the top
	 * level.
	 */
	private static void loadRouteFromJson(final NewMapActivity activity, long startTime, String routeJson, IAjxContext ajxContext, AMap map) {
		// Routes drawn here go to the activity's own map when no map is passed.
		AMap drawMap = map != null ? map : MapManager.getInstance().getMapView().getMap();
		try {
			// An empty or null routeJson does nothing. Malformed JSON lands in the JSONException
			// catch below, and any routes already drawn or queued by then stay.
			if (!TextUtils.isEmpty(routeJson)) {
				JSONObject route = new JSONObject(routeJson);
				String versionCode = route.optString("versionCode");
				if (!TextUtils.isEmpty(versionCode) && "1".equals(versionCode)) {
					// 批量路线
					JSONArray jsonarrayPickUpPosList = route.optJSONArray("pickUpPosList");
					JSONArray jsonarrayEndPosList = route.optJSONArray("endPosList");
					JSONArray jsonarrayRoutePathList = route.optJSONArray("routePathList");
					JSONArray jsonarrayViaPosList = route.optJSONArray("viaPosList");
					int marginLeft = route.optInt("marginLeft");
					int marginTop = route.optInt("marginTop");
					int marginRight = route.optInt("marginRight");
					int marginBottom = route.optInt("marginBottom");
					// Margins arrive in standard units; top and bottom gain 50 units before
					// conversion. Example: marginTop 10 becomes standardUnitToPixel(60) pixels,
					// and marginLeft 10 becomes standardUnitToPixel(10).
					marginLeft = DimensionUtils.standardUnitToPixel(marginLeft);
					marginTop = DimensionUtils.standardUnitToPixel(marginTop + 50);
					marginRight = DimensionUtils.standardUnitToPixel(marginRight);
					marginBottom = DimensionUtils.standardUnitToPixel(marginBottom + 50);
					// Collects the points of every routePath entry, whatever its pickup, end or
					// pathType, and is used only to frame the camera.
					List<LatLng> totalRoutePoints = new ArrayList<>();

					for (int j = 0; jsonarrayRoutePathList != null && j < jsonarrayRoutePathList.length(); j++) {
						JSONArray pathPoints = ((JSONObject)jsonarrayRoutePathList.opt(j)).optJSONArray("routePath");
						for (int k = 0; pathPoints != null && k < pathPoints.length(); k++) {
							JSONObject point = (JSONObject) pathPoints.get(k);
							// JSON gives lon and lat, but LatLng takes latitude first.
							totalRoutePoints.add(new LatLng(point.optDouble("lat"), point.optDouble("lon")));
						}
					}
					
					String isNeedLine = route.optString("isNeedLine");
					// type is read once for the whole batch and decides, for every route, whether
					// it is drawn here or queued.
					int type = route.optInt("type");
					// Index i pairs pickUpPosList, endPosList, routePathList and viaPosList. A
					// missing pos list, or a short or missing entry in one, leaves that route with no
					// pickup or end.
					if (jsonarrayRoutePathList != null && jsonarrayRoutePathList.length() > 0) {
						for (int i = 0; i < jsonarrayRoutePathList.length(); i ++) {
							// optJSONObject returns null for an index past the end of the list, so
							// a shorter pickup list leaves the later routes without a pickup.
							JSONObject pickUpPos = jsonarrayPickUpPosList != null ? jsonarrayPickUpPosList.optJSONObject(i) : null;
							double pickUpLongitude = 0.0D;
							double pickUpLatitude = 0.0D;
							String pickUpIcon = null;
							Bitmap bmPickUp = null;
							LatLng pickUpLatLng = null;

							if (pickUpPos != null) {
								pickUpLongitude = pickUpPos.optDouble("lon");
								pickUpLatitude = pickUpPos.optDouble("lat");
								pickUpIcon = pickUpPos.optString("icon");
								// Only lon and lat that are both strictly positive give a
								// position; a zero, negative or missing (NaN) value leaves
								// pickUpLatLng null. The icon is loaded even when the position is
								// rejected.
								if (pickUpLongitude > 0.0D && pickUpLatitude > 0.0D) {
									pickUpLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
								}
								if (!TextUtils.isEmpty(pickUpIcon)) {
									bmPickUp = AjxBitmapLoader.loadBitmap(ajxContext, pickUpIcon);
								}
							} 

							double endPosLongitude = 0.0D;
							double endPosLatitude = 0.0D;
							String endPosIcon = null;
							Bitmap bmEndPos = null;
							LatLng endPosLatLng = null;

							JSONObject endPos = jsonarrayEndPosList != null ? jsonarrayEndPosList.optJSONObject(i) : null;
							if (endPos != null) {
								endPosLongitude = endPos.optDouble("lon");
								endPosLatitude = endPos.optDouble("lat");
								endPosIcon = endPos.optString("icon");
								if (endPosLatitude > 0.0D && endPosLongitude > 0.0D) {
									endPosLatLng = new LatLng(endPosLatitude, endPosLongitude);
								}
								if (!TextUtils.isEmpty(endPosIcon)) {
									bmEndPos = AjxBitmapLoader.loadBitmap(ajxContext, endPosIcon);
								}
							}

							JSONArray routePath = ((JSONObject)jsonarrayRoutePathList.opt(i)).optJSONArray("routePath");
							String pathType = ((JSONObject)jsonarrayRoutePathList.opt(i)).optString("pathType");
							// Each viaPosList entry must itself be an array of via points for
							// route i; anything else gives null and no via markers.
							JSONArray viaPosArray = jsonarrayViaPosList != null ? jsonarrayViaPosList.optJSONArray(i) : null;

							// Example: with no map passed, pickup valid and end at lon 0, the
							// route is skipped. With a map passed, a valid pickup alone is enough.
							if (pickUpLatLng != null && endPosLatLng != null || map != null && pickUpLatLng != null) {
								// type other than 1, or no route points, hands the route to the
								// activity as a RouteTask instead of drawing it here.
								if (type != 1 || routePath == null || routePath.length() <= 0) {
									// The line flag is set only when RouteLineSwitch is on,
									// isNeedLine is exactly "1" and the end position is valid;
									// otherwise the task is built without a line. startTime is
									// passed on as given.
									RouteTask routeTask = new RouteTask(RouteLineSwitch.isEnabled() && "1".contentEquals(isNeedLine) && endPosLatLng != null, startTime, pickUpLatLng, endPosLatLng, bmPickUp, bmEndPos, marginLeft, marginTop, marginRight, marginBottom);
									activity.addRouteTask(routeTask, map);
								} else {
									List<LatLng> points = new ArrayList<>();
									for (int k = 0; k < routePath.length(); k++) {
										JSONObject point = (JSONObject) routePath.get(k);
										points.add(new LatLng(point.optDouble("lat"), point.optDouble("lon")));
									}
									// Draws on drawMap, so a batch route goes to the activity's
									// own map when no map was passed.
									addStyledRouteOverlays(ajxContext, drawMap, pickUpLatLng, endPosLatLng, bmPickUp, bmEndPos, viaPosArray, points, pathType);
								}
							}
						}
						// Frames every collected point, including routes handed to RouteTask. With no
						// point at all, each RouteTask frames its own route.
						// newLatLngBoundsRect takes padding as left, right, top, bottom, which
						// differs from the left, top, right, bottom order passed to RouteTask.
						if (type == 1 && !totalRoutePoints.isEmpty()) {
							LatLngBounds bounds = buildBounds(totalRoutePoints);
							drawMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, marginLeft, marginRight, marginTop, marginBottom));
						}
					}
				} 
				else {
					// 单个路线
					double pickUpLongitude = 0.0D;
					double pickUpLatitude = 0.0D;
					String pickUpIcon = null;
					Bitmap bmPickUp = null;
					LatLng pickUpLatLng = null;
					double endPosLongitude = 0.0D;
					double endPosLatitude = 0.0D;
					String endPosIcon = null;
					Bitmap bmEndPos = null;
					LatLng endPosLatLng = null;

					// Single route: pickUpPos and endPos are read with the same positive-value
					// rule as the batch branch, but from top-level objects.
					JSONObject pickUpPos = route.optJSONObject("pickUpPos");
					if (pickUpPos != null) {
						pickUpLongitude = pickUpPos.optDouble("lon");
						pickUpLatitude = pickUpPos.optDouble("lat");
						pickUpIcon = pickUpPos.optString("icon");
						if (pickUpLongitude > 0.0D && pickUpLatitude > 0.0D) {
							pickUpLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
						}
						if (!TextUtils.isEmpty(pickUpIcon)) {
							bmPickUp = AjxBitmapLoader.loadBitmap(ajxContext, pickUpIcon);
						}
					}

					JSONObject endPos = route.optJSONObject("endPos");
					if (endPos != null) {
						endPosLongitude = endPos.optDouble("lon");
						endPosLatitude = endPos.optDouble("lat");
						endPosIcon = endPos.optString("icon");
						if (endPosLatitude > 0.0D && endPosLongitude > 0.0D) {
							endPosLatLng = new LatLng(endPosLatitude, endPosLongitude);
						}
						if (!TextUtils.isEmpty(endPosIcon)) {
							bmEndPos = AjxBitmapLoader.loadBitmap(ajxContext, endPosIcon);
						}
					}

					int marginLeft = route.optInt("marginLeft");
					int marginTop = route.optInt("marginTop");
					int marginRight = route.optInt("marginRight");
					int marginBottom = route.optInt("marginBottom");
					String isNeedLine = route.optString("isNeedLine");
					int type = route.optInt("type");
					JSONArray routePathArray = route.optJSONArray("routePath");
					JSONArray viaPosArray = route.optJSONArray("viaPos");
					// The same +50 unit padding on top and bottom as the batch branch.
					marginLeft = DimensionUtils.standardUnitToPixel(marginLeft);
					marginTop = DimensionUtils.standardUnitToPixel(marginTop + 50);
					marginRight = DimensionUtils.standardUnitToPixel(marginRight);
					marginBottom = DimensionUtils.standardUnitToPixel(marginBottom + 50);

					// The same rule for a usable route as in the batch branch.
					if (pickUpLatLng != null && endPosLatLng != null || map != null && pickUpLatLng != null) {
						// Only here, with type 1 and points present, is the route drawn directly
						// and the camera framed; the viaPos array goes straight to
						// addRouteOverlays.
						if (type == 1 && routePathArray != null && routePathArray.length() > 0) {
							List<LatLng> totalRoutePoints = new ArrayList<>();
							for (int k = 0; k < routePathArray.length(); k++) {
								JSONObject point = (JSONObject) routePathArray.get(k);
								totalRoutePoints.add(new LatLng(point.optDouble("lat"), point.optDouble("lon")));
							}
							addRouteOverlays(ajxContext, drawMap, pickUpLatLng, endPosLatLng, bmPickUp, bmEndPos, viaPosArray, totalRoutePoints);
							LatLngBounds bounds = buildBounds(totalRoutePoints);
							// Padding is passed as left, right, top, bottom to match
							// newLatLngBoundsRect.
							drawMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, marginLeft, marginRight, marginTop, marginBottom));
						} else {
							RouteTask routeTask = new RouteTask(RouteLineSwitch.isEnabled() && "1".contentEquals(isNeedLine) && endPosLatLng != null, startTime, pickUpLatLng, endPosLatLng, bmPickUp, bmEndPos, marginLeft, marginTop, marginRight, marginBottom);
							// The task gets the map as passed, which may be null, not drawMap.
							activity.addRouteTask(routeTask, map);
						}
					}
				}
			}
		} catch (JSONException e) {
			// JSONException is logged and dropped; the caller gets no failure signal.
			e.printStackTrace();
		}
	}
	
	@Override
	public final Class<?> getActivityClass()
	{
		return NewMapActivity.class;
	}

	@Override
	public final String getActivityClassName()
	{
		return NewMapActivity.class.getName();
	}

	@Override
	public final void loadRoute(String routeJson, IAjxContext ajxContext)
	{
		// The time is taken before parsing and passed to each RouteTask built for this call.
		long startTime = System.currentTimeMillis();
		Activity activity = ActivityStack.getTopActivity();
		if (activity instanceof NewMapActivity) {
			// A null map makes direct drawing use MapManager's map view, and makes the "map
			// passed" side of the route check false.
			loadRouteFromJson((NewMapActivity)activity, startTime, routeJson, ajxContext, null);
		}
	}

	/**
	 * Like loadRoute, but with a caller-supplied map, which both receives direct drawing and is
	 * handed on to addRouteTask.
	 */
	@Override
	public final void loadRouteWithMap(String routeJson, IAjxContext ajxContext, AMap map)
	{
		long startTime = System.currentTimeMillis();
		Activity activity = ActivityStack.getTopActivity();
		if (activity instanceof NewMapActivity) {
			loadRouteFromJson((NewMapActivity)activity, startTime, routeJson, ajxContext, map);
		}
	}

	@Override
	public final NaviConfig getNaviConfig()
	{
		// Returns the shared NaviConfigImpl instance, not a new object per call.
		return NaviConfigImpl.getInstance();
	}

	@Override
	public final void refreshAnimations()
	{
		// Tasks refresh only when their timestamp is strictly earlier than now; a task stamped in
		// the same millisecond is skipped until a later call.
		long currentTime = System.currentTimeMillis();
		Activity activity = ActivityStack.getTopActivity();
		if (activity instanceof NewMapActivity) {
			List<RouteTask> routeTasks = ((NewMapActivity)activity).routeTasks;
			for (RouteTask route : routeTasks) {
				if (route.timestamp < currentTime) {
					// A task with a line overlay refreshes only that overlay; its marker overlay
					// refreshes only when there is no line overlay.
					if (route.lineOverlay != null) {
						route.lineOverlay.refresh();
					} else if (route.markerOverlay != null) {
						route.markerOverlay.refresh();
					} 
				} 
			}
		}
	}

	@Override
	public final boolean isNaviActivity(Activity activity) 
	{
		return activity instanceof NewMapActivity;
	}


	@Override
	public final void updateLocationOverlay(String optionsJson) {
		// Nothing happens unless MapManager has a map view and TopActivityHolder's activity is a
		// NewMapActivity; the other calls in this class use ActivityStack instead.
		if (MapManager.getInstance().getMapView() != null) {
			Activity activity = TopActivityHolder.getActivity();
			if (activity instanceof NewMapActivity) {
				NewMapActivity mapActivity = (NewMapActivity)activity;
				try {
					JSONObject jsonObject = new JSONObject(optionsJson);
					int visibility = jsonObject.optInt("visibility", 1);
					int annotationViewVisibility = jsonObject.optInt("annotationViewVisibility", 0);
					int zIndex = jsonObject.optInt("pr", 60);
					// Only visibility 1 shows the marker; every other value hides it.
					if (visibility == 1) {	//开启图标
						if(mapActivity.locationOverlay != null) {
							LocationOverlay overlay = mapActivity.locationOverlay;
							Location location = LocationProvider.getInstance().getLatestLocation(true);
							// An existing marker that has not been removed is reused and only made
							// visible; otherwise a new one is built at the latest location.
							if (overlay.locationMarker != null && !overlay.locationMarker.isRemoved()) {
								if (!overlay.locationMarker.isVisible()) {
									overlay.locationMarker.setVisible(true);
								}
							} else {
								LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
								MarkerOptions markerOptions = new MarkerOptions();
								// The icon is the GPS-locked drawable scaled to 48 by 48, anchored
								// at its centre, so the marker's middle sits on the location.
								markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.decodeScaled(R.drawable.navi_map_gps_locked, 48, 48)));
								markerOptions.anchor(0.5F, 0.5F);
								markerOptions.position(position);
								Marker marker = overlay.map.addMarker(markerOptions);
								marker.setTitle("mylocation");
								overlay.locationMarker = marker;
							}
							// The z-index is applied on every show, so a reused marker also picks
							// up a new pr value.
							overlay.locationMarker.setZIndex(zIndex);
							if (overlay.attachedOverlay != null) {
								// The attached overlay is handed the current marker each time,
								// which keeps it tied to a newly built marker.
								overlay.attachedOverlay.marker = overlay.locationMarker;
								overlay.attachedOverlay.show();
							}
						}
					} else {	//关闭图标
						if(mapActivity.locationOverlay != null) {
							LocationOverlay overlay = mapActivity.locationOverlay;
							if (overlay.locationMarker != null) {
								overlay.locationMarker.setVisible(false);
							}
							if (overlay.attachedOverlay != null) {
								overlay.attachedOverlay.hide();
							}
						}
					}
					// Only annotationViewVisibility 1 starts the halo; any other value stops it.
					if (annotationViewVisibility == 1) {	//开启光环
						if(mapActivity.locationOverlay != null) {
							LocationOverlay overlay = mapActivity.locationOverlay;
							Location location = LocationProvider.getInstance().getLatestLocation(true);
							double latitude = location.getLatitude();
							double longitude = location.getLongitude();
							// stopHalo runs before the new Timer and task are assigned, so a
							// repeated call replaces the overlay's haloTimer and haloTask.
							overlay.stopHalo();
							overlay.haloCenter = new LatLng(latitude, longitude);
							// Options and circles are built only while null, so they keep the
							// centre from when they were first made; haloCenter itself is updated
							// on every call. The inner fill has a higher alpha than the outer one.
							if (overlay.innerHaloOptions == null) {
								overlay.innerHaloOptions = new CircleOptions().center(overlay.haloCenter).fillColor(Color.parseColor("#4D3D98FF"))
										.radius(overlay.haloRadius).strokeColor(Color.TRANSPARENT).strokeWidth(0.0F);
							}
							if (overlay.outerHaloOptions == null) {
								overlay.outerHaloOptions = new CircleOptions().center(overlay.haloCenter).fillColor(Color.parseColor("#333D98FF"))
										.radius(overlay.haloRadius).strokeColor(Color.TRANSPARENT).strokeWidth(0.0F);
							}
							if (overlay.innerHalo == null) {
								overlay.innerHalo = overlay.map.addCircle(overlay.innerHaloOptions);
							}
							if (overlay.outerHalo == null) {
								overlay.outerHalo = overlay.map.addCircle(overlay.outerHaloOptions);
							}
							Circle outerHalo = overlay.outerHalo;
							// 每30毫秒刷新一次光环动画
							overlay.haloTimer = new Timer();
							overlay.haloStartTime = SystemClock.uptimeMillis();
							// Only the outer circle is passed to the task, and it runs from
							// haloStartTime.
							overlay.haloTask = overlay.new HaloTask(outerHalo);
							// No initial delay, then every 30 ms on the Timer's own thread.
							overlay.haloTimer.schedule(overlay.haloTask, 0L, 30L);
						}
					} else {
						if(mapActivity.locationOverlay != null) {
							mapActivity.locationOverlay.stopHalo();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void updateNaviViewOptions()
	{
		Activity activity = ActivityStack.getTopActivity();
		if (activity instanceof NewMapActivity) {
			NewMapActivity newMapActivity = (NewMapActivity)activity;
			if (newMapActivity.sctxController != null) {
				SctxNaviController controller = newMapActivity.sctxController;
				SCTXNaviViewOptions options = new SCTXNaviViewOptions();
				options.setNaviAngleMode(SCTXNaviViewOptions.NaviAngleMode.NORTH_UP_MODE);
				controller.naviView.setSCTXNaviViewOptions(options);
			}
		}
	}
}
