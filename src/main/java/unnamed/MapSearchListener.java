/*
 * Handles asynchronous Baidu map search results for the merchant map activity. Driving, transit
 * and walking results each draw the first plan on that activity's map view, replacing every
 * overlay already there, and redraw; a failure shows a short toast, and error code 4 is passed
 * over silently. A reverse-address result shows its nonzero error number in a long toast. The
 * other callbacks do nothing.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MapSearchListener implements MKSearchListener {
    final MyElectronicMerchantMapActivity activity;

    public MapSearchListener(MyElectronicMerchantMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetPoiResult(MKPoiResult result, int type, int error) {
    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
        // Code 4 leaves the map and the screen untouched. Any other nonzero code, or a null result
        // with code 0, shows the not-found toast.
        if (error != 4) {
            if (error == 0 && result != null) {
                RouteOverlay routeOverlay = new RouteOverlay(this.activity, this.activity.mMapView);
                // Only route 0 of plan 0 is drawn; every other plan and route in the result is
                // ignored.
                routeOverlay.setData(result.getPlan(0).getRoute(0));
                // Clearing first drops every overlay on the map, so only this route is shown until
                // others are added again.
                this.activity.mMapView.getOverlays().clear();
                this.activity.mMapView.getOverlays().add(routeOverlay);
                // Without refresh() the changed overlay list would not be redrawn.
                this.activity.mMapView.refresh();
            } else {
                Toast.makeText(this.activity, "抱歉，未找到驾驶路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
        if (error != 4) {
            if (error == 0 && result != null) {
                TransitOverlay transitOverlay = new TransitOverlay(this.activity, this.activity.mMapView);
                // Transit draws the whole first plan, not a single route, because TransitOverlay
                // takes the plan itself.
                MKTransitRoutePlan plan = result.getPlan(0);
                transitOverlay.setData(plan);
                this.activity.mMapView.getOverlays().clear();
                this.activity.mMapView.getOverlays().add(transitOverlay);
                this.activity.mMapView.refresh();
                MapController mapController = this.activity.mMapView.getController();
                // Zooms so the overlay's extent fits on screen; spans are in degrees times one
                // million, so a latitude extent of 0.05 degrees arrives as 50000.
                mapController.zoomToSpan(transitOverlay.getLatSpanE6(), transitOverlay.getLonSpanE6());
            } else {
                Toast.makeText(this.activity, "抱歉，未找到公交路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
        if (error != 4) {
            // Same handling as driving routes, but the view is not zoomed to fit the route.
            if (error == 0 && result != null) {
                RouteOverlay routeOverlay = new RouteOverlay(this.activity, this.activity.mMapView);
                routeOverlay.setData(result.getPlan(0).getRoute(0));
                this.activity.mMapView.getOverlays().clear();
                this.activity.mMapView.getOverlays().add(routeOverlay);
                this.activity.mMapView.refresh();
            } else {
                Toast.makeText(this.activity, "抱歉，未找到步行路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onGetAddrResult(MKAddrInfo info, int error) {
        // Any nonzero code is formatted into the message, so code 100 would show the prefix
        // followed by 100.
        if (error != 0) {
            Toast.makeText(this.activity, String.format("错误号：%d", error), Toast.LENGTH_LONG).show();
            return;
        }
        int type = info.type;
    }

    /**
     * Bus line, suggestion, POI detail and share URL results are received and ignored.
     */
    @Override
    public final void onGetBusDetailResult(MKBusLineResult result, int error) {
    }

    @Override
    public final void onGetSuggestionResult(MKSuggestionResult result, int error) {
    }

    @Override
    public final void onGetPoiDetailSearchResult(int type, int error) {
    }

    @Override
    public final void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
    }
}
