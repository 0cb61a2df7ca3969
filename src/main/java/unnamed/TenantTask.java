/*
 * Queries merchant records in five modes chosen by the task code each factory sets: 84 by location
 * and radius, 85 by keyword, 87 for the city list, 88 by city and area, and 89 by map location.
 * onTask builds the matching protocol request from the fields the factory filled. handleResult
 * takes the TransparentData text of the reply and lowercases it. Modes 84, 85 and 88 parse it as
 * XML, store the tenants through the provider and post the server's total. Modes 87 and 89 write
 * the text to a file instead. A queryType of 0 clears the stored list first and numbers the
 * leading entries.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class TenantTask extends ProtocolTask {
    double longitude;
    double latitude;
    String key;
    String cityName;
    String areaName;
    int radius;
    /**
     * No factory assigns pageSize, so every request carries the -1 set in the constructor.
     */
    int pageSize;
    int pageIndex;
    int queryType;
    int sortOrder;

    /**
     * The integer fields start at -1, and each factory overwrites only those its mode uses.
     * Strings and coordinates keep the Java defaults of null and 0.0.
     */
    private TenantTask(final Context context, final TaskScheduler scheduler, final int n) {
        super(context, scheduler, n);
        this.radius = -1;
        this.pageSize = -1;
        this.pageIndex = -1;
        this.queryType = -1;
        this.sortOrder = -1;
    }

    /**
     * Mode 87 takes no parameters.
     */
    public static TenantTask createCityList(final Context context, final TaskScheduler scheduler) {
        Logger2.debug("GetTenantTask", "createGetCityListTask");
        return new TenantTask(context, scheduler, 87);
    }

    /**
     * Mode 89 sets only the coordinates and radius; onTask supplies fixed values for everything
     * else.
     */
    public static TenantTask createByMapLocation(final Context context, final TaskScheduler scheduler, final double longitude, final double latitude, final int radius) {
        Logger2.debug("GetTenantTask", "createTenantTaskByMapLoc");
        final TenantTask tenantTask = new TenantTask(context, scheduler, 89);
        tenantTask.latitude = latitude;
        tenantTask.longitude = longitude;
        tenantTask.radius = radius;
        return tenantTask;
    }

    public static TenantTask createByLocation(final Context context, final TaskScheduler scheduler, final double longitude, final double latitude, final int radius, final String cityName, final String areaName, final int pageIndex, final int queryType, final int sortOrder) {
        Logger2.debug("GetTenantTask", "createTenantTaskByLoc");
        final TenantTask tenantTask = new TenantTask(context, scheduler, 84);
        tenantTask.latitude = latitude;
        tenantTask.longitude = longitude;
        tenantTask.radius = radius;
        tenantTask.pageIndex = pageIndex;
        tenantTask.queryType = queryType;
        tenantTask.sortOrder = sortOrder;
        tenantTask.cityName = cityName;
        tenantTask.areaName = areaName;
        return tenantTask;
    }

    /**
     * Mode 88 sets no radius, and its request does not take one.
     */
    public static TenantTask createByCity(final Context context, final TaskScheduler scheduler, final double longitude, final double latitude, final String cityName, final String areaName, final int pageIndex, final int queryType, final int sortOrder) {
        Logger2.debug("GetTenantTask", "createTenantTaskByCity");
        final TenantTask tenantTask = new TenantTask(context, scheduler, 88);
        tenantTask.cityName = cityName;
        tenantTask.areaName = areaName;
        tenantTask.pageIndex = pageIndex;
        tenantTask.queryType = queryType;
        tenantTask.sortOrder = sortOrder;
        tenantTask.latitude = latitude;
        tenantTask.longitude = longitude;
        return tenantTask;
    }

    /**
     * Mode 85 is the only mode that sets key.
     */
    public static TenantTask createByKeyword(final Context context, final TaskScheduler scheduler, final double longitude, final double latitude, final String key, final String cityName, final String areaName, final int pageIndex, final int queryType, final int sortOrder) {
        Logger2.debug("GetTenantTask", "createTenantTaskByKey");
        final TenantTask tenantTask = new TenantTask(context, scheduler, 85);
        tenantTask.latitude = latitude;
        tenantTask.longitude = longitude;
        tenantTask.key = key;
        tenantTask.areaName = areaName;
        tenantTask.cityName = cityName;
        tenantTask.pageIndex = pageIndex;
        tenantTask.queryType = queryType;
        tenantTask.sortOrder = sortOrder;
        return tenantTask;
    }

    /**
     * Used by modes 84 and 88. Mode 85 does the same work inline, but it clears
     * TenantSearchUris.uri, stores through insertStores and numbers without a space after the dot.
     */
    private void saveTenants(final XmlNode xmlNode) {
        final List list = XmlUtils.getList(xmlNode.getChildByName("tenantList"), "tenant", StoreInfo.class);
        Logger2.debug("tenant", "Tenant number:" + list.size());
        // queryType 0 deletes every stored tenant before the insert, and any other queryType
        // appends. A first entry named "shop" becomes "1. shop", and entries after the 20th keep
        // their names.
        if (this.queryType == 0) {
            final int delete = this.context.getContentResolver().delete(TenantUris.uri, (String) null, (String[]) null);
            // Number the first 20 entries of a fresh query.
            for (int i = 0; i < list.size() && i < 20; ++i) {
                ((StoreInfo) list.get(i)).setTenantName(String.format("%d. %s", new Object[]{i + 1, ((StoreInfo) list.get(i)).getTenantName()}));
            }
            Logger2.debug("tenant", "Delete:" + delete);
        }
        MocamDao.insertMerchants(this.context, list);
    }

    @Override
    public final boolean handleResult(final int execStatus, final XmlNode rootNode) {
        Logger2.debug("GetTenantTask", "handleResponseSuccess");
        if (this.getTaskCode() == 84) {
            final XmlNode transparentData = rootNode.getChildByName("TransparentData");
            Logger2.error("GetTenantTask", transparentData.getText());
            // The whole payload, values included, is lowercased before parsing, so stored names
            // and texts come out in lower case.
            final XmlNode tenantData = XmlParser.parse(transparentData.getText().toLowerCase());
            this.saveTenants(tenantData);
            // The payload's total becomes the message argument, so a total of 57 posts 21504 with
            // 57.
            this.postMessage(21504, XmlUtils.getInt(tenantData, "total"), null);
            Logger2.debug("GetTenantTask", "MSGCODE_GET_TENANT_BY_LOC_SUCCEED");
        }
        else if (this.getTaskCode() == 85) {
            final XmlNode transparentData = rootNode.getChildByName("TransparentData");
            Logger2.error("GetTenantTask", transparentData.getText());
            final XmlNode tenantData = XmlParser.parse(transparentData.getText().toLowerCase());
            final int total = XmlUtils.getInt(tenantData, "total");
            final List list = XmlUtils.getList(tenantData.getChildByName("tenantList"), "tenant", StoreInfo.class);
            Logger2.debug("GetTenantTask", "Tenant number:" + list.size());
            // Same clearing rule as saveTenants, but numbering gives "1.shop" without a space.
            if (this.queryType == 0) {
                this.context.getContentResolver().delete(TenantSearchUris.uri, (String) null, (String[]) null);
                for (int i = 0; i < list.size() && i < 20; ++i) {
                    ((StoreInfo) list.get(i)).setTenantName(String.format("%d.%s", new Object[]{i + 1, ((StoreInfo) list.get(i)).getTenantName()}));
                }
            }
            MocamDao.insertStores(this.context, list);
            this.postMessage(21762, total, null);
            Logger2.debug("GetTenantTask", "MSGCODE_GET_TENANT_BY_KEY_SUCCEED");
        }
        else if (this.getTaskCode() == 87) {
            final XmlNode transparentData = rootNode.getChildByName("TransparentData");
            // The raw lowercased text is stored in a file instead of being parsed, and the file
            // name travels in the message. Mode 89 writes "tenant.dat" the same way but sends no
            // name.
            FileStorage.writeFile(this.context, "cityList.dat", transparentData.getText().toLowerCase());
            this.postMessage(22275, 1, "cityList.dat");
        }
        else if (this.getTaskCode() == 88) {
            final XmlNode tenantData = XmlParser.parse(rootNode.getChildByName("TransparentData").getText().toLowerCase());
            this.saveTenants(tenantData);
            this.postMessage(22529, XmlUtils.getInt(tenantData, "total"), null);
            Logger2.debug("GetTenantTask", "MSGCODE_GET_TENANT_BY_CITY_SUCCEED");
        }
        else if (this.getTaskCode() == 89) {
            final XmlNode transparentData = rootNode.getChildByName("TransparentData");
            FileStorage.writeFile(this.context, "tenant.dat", transparentData.getText().toLowerCase());
            this.postMessage(22785, 1, null);
        }
        // Every branch returns true, as do task codes outside the five handled ones.
        return true;
    }

    @Override
    public final void onTask() {
        Logger2.debug("tenant", "onTask");
        if (this.getTaskCode() == 84) {
            Logger2.debug("tenant", "doGetTenant");
            Logger2.debug("tenant", "Thread_ID:" + Thread.currentThread().getId());
            // Modes 84 and 89 both use queryTenantsByRadius; mode 84 passes its stored city, area,
            // paging and sort values.
            this.submitRequest(MocamProtocol.getInstance(this.context).queryTenantsByRadius(this.longitude, this.latitude, this.radius, this.cityName, this.areaName, this.pageSize, this.pageIndex, this.queryType, this.sortOrder));
        }
        else if (this.getTaskCode() == 85) {
            this.submitRequest(MocamProtocol.getInstance(this.context).searchTenants(this.key, this.cityName, this.areaName, this.longitude, this.latitude, this.pageSize, this.pageIndex, this.queryType, this.sortOrder));
        }
        else if (this.getTaskCode() == 87) {
            this.submitRequest(MocamProtocol.getInstance(this.context).queryAllTenants());
        }
        else if (this.getTaskCode() == 88) {
            this.submitRequest(MocamProtocol.getInstance(this.context).queryTenantsByRegion(this.longitude, this.latitude, this.cityName, this.areaName, this.pageSize, this.pageIndex, this.queryType, this.sortOrder));
        }
        else if (this.getTaskCode() == 89) {
            Logger2.debug("GetTenantTask", "doGetTenantByMap");
            Logger2.debug("GetTenantTask", "Thread_ID:" + Thread.currentThread().getId());
            // In map mode the request has no city or area, -1 for page size and page index,
            // queryType 0 and sort order 999.
            this.submitRequest(MocamProtocol.getInstance(this.context).queryTenantsByRadius(this.longitude, this.latitude, this.radius, null, null, -1, -1, 0, 999));
        }
    }
}
