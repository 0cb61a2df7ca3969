/*
 * Starts a route search from the activity's locData position to the activity's merchant latitude
 * and longitude, then closes the menu dialog. Positions 0, 1 and 2 of the list run driving,
 * transit and walking searches on mkSearch. Any other position only closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class RouteItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyElectronicMerchantMapActivity activity;

  public RouteItemClickListener(MyElectronicMerchantMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // The start and end nodes are replaced on every click, so each search uses the coordinates
    // current at the time of the tap.
    this.activity.start = new MKPlanNode();
    MKPlanNode startNode = this.activity.start;
    // Degrees are scaled by 1E6 and truncated to int, so 39.915 becomes 39915000.
    GeoPoint point = new GeoPoint((int)(this.activity.locData.latitude * 1E6D), (int)(this.activity.locData.longitude * 1E6D));
    startNode.pt = point;
    this.activity.end = new MKPlanNode();
    MKPlanNode endNode = this.activity.end;
    point = new GeoPoint((int)(this.activity.latitude * 1E6D), (int)(this.activity.longitude * 1E6D));
    endNode.pt = point;
    switch (position) {
    default:
      break;
    case 0:
      this.activity.mkSearch.setDrivingPolicy(0);
      this.activity.mkSearch.drivingSearch(null, this.activity.start, null, this.activity.end);
      break;
    case 1:
      point = new GeoPoint((int)(this.activity.latitude * 1E6D), (int)(this.activity.longitude * 1E6D));
      this.activity.mkSearch.reverseGeocode(point);
      this.activity.mkSearch.setTransitPolicy(4);
      // A transit search needs a city name. When cityString is still null, the user sees a retry
      // toast and another reverse geocode of the end point is sent instead.
      if (this.activity.cityString != null) {
        this.activity.mkSearch.transitSearch(this.activity.cityString, this.activity.start, this.activity.end);
      } else {
        Toast.makeText(this.activity, "获取公交线路失败，请重试！", Toast.LENGTH_SHORT).show();
        GeoPoint retryPoint = new GeoPoint((int)(this.activity.latitude * 1E6D), (int)(this.activity.longitude * 1E6D));
        this.activity.mkSearch.reverseGeocode(retryPoint);
      }
      break;
    case 2:
      this.activity.mkSearch.walkingSearch(null, this.activity.start, null, this.activity.end);
    }

    // Runs for every position, including positions that match no case.
    this.activity.menuDialog.dismiss();
  }
}
