/*
 * Static helpers that store and query rows through the Context's ContentResolver. Installed app
 * rows are keyed by appAID together with installArea, and SD rows by SDAID. Industry rows are
 * keyed by an upper-cased FamilyID, and public services by ServiceID in two tables, one for all
 * services and one for followed services. Merchants go to two tenant tables. The fill* methods
 * turn a domain object into ContentValues and are shared by single inserts, bulk inserts and
 * updates, so a column added there reaches each of those writers. Reads go back through
 * readAppInfo, readService and the types' fromCursor factories. No state is kept between calls,
 * and each query method closes the cursor it opens before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static members and keeps no fields, so every call works directly against the
 * provider.
 */
public final class MocamDao {

    /**
     * Maps an AppInfo onto the installed-card columns. The whole object goes into appInfo as XML,
     * and selected fields also get their own columns, several of which the selections below filter
     * or sort on (appAID, groupAID, installArea, Activation, appNameFirstWord, appLocalProperty).
     * The caller picks installArea, which every per-app update and delete here matches together
     * with appAID.
     */
    public static void fillAppValues(ContentValues values, AppInfo app, int installArea) {
        values.put("appAID", app.getAppAid());
        values.put("appletAID", app.getAppletAid());
        values.put("groupAID", app.getGroupAid());
        // A null nested object (SD info, industry info, family id, client info) leaves its column
        // out of the ContentValues entirely rather than putting a null value.
        if (app.getSdInfo() != null) values.put("SDAID", app.getSdInfo().getSdAid());
        values.put("appInfo", XmlWriter.toXml(app));
        values.put("appName", app.getAppName());
        values.put("appNameFirstWord", app.getAppNameKey());
        values.put("AppStatus", app.getStatus());
        values.put("ProgressPercent", app.getProgressPercent());
        values.put("ProgressMsg", app.getProgressMsg());
        if (app.getIndustryInfo() != null) values.put("IndustryID", app.getIndustryInfo().industryId);
        // Upper-cased to match the form that isIndustryExists, getDefaultGroupAid and
        // updateDefaultGroup query with.
        if (app.getIndustryFamilyId() != null) values.put("FamilyID", app.getIndustryFamilyId().toUpperCase());
        values.put("writeSeFlag", app.getWriteSeFlag());
        values.put("commentCount", app.getCommentTotalCount());
        if (app.getClientInfo() != null) values.put("packagename", app.getClientInfo().getClientPackageName());
        values.put("installArea", installArea);
        values.put("appLocalProperty", app.getLocalProperty());
        values.put("Activation", app.getActivation());
    }

    /**
     * Maps a PublicService onto the column set shared by the all-services and followed-services
     * tables. Both sort and init_sort start from getSort(), so an update through this method also
     * resets sort to the service's own value.
     */
    public static void fillServiceValues(ContentValues values, PublicService service) {
        values.put("ServiceConcernedCount", service.getConcernedCount());
        values.put("ServiceConcernedTime", service.getConcernedTime());
        values.put("IsServiceConcerned", service.getConcerned());
        values.put("ServiceDesc", service.getDesc());
        values.put("ServiceName", service.getName());
        values.put("ServiceID", service.getServiceId());
        values.put("ServiceLogoURL", service.getLogoUrl());
        values.put("sort", service.getSort());
        values.put("init_sort", service.getSort());
        values.put("BackgroudUrl", service.getMessageBackgroundUrl());
        values.put("BackgroudDetailUrl", service.getInfoBackgroundUrl());
        // With a null or empty menu list, MenuList is stored as an empty string, not null.
        // Otherwise each menu's XML is wrapped in one element, e.g. two menus give
        // <simota:SERVICEMENULIST>m1m2</simota:SERVICEMENULIST>.
        StringBuffer menuXml = new StringBuffer();
        if (service.getMenuList() != null && service.getMenuList().size() > 0) {
            menuXml.append("<simota:SERVICEMENULIST>");
            for (int i = 0; i < service.getMenuList().size(); i++) {
                menuXml.append(XmlWriter.toXml((PublicServiceMenu) service.getMenuList().get(i)));
            }
            menuXml.append("</simota:SERVICEMENULIST>");
            Logger2.debug("PublicServiceInfo", "insertFollowedServiceValue");
            Logger2.debug("PublicServiceInfo", menuXml.toString());
        }
        values.put("MenuList", menuXml.toString());
    }
    
    /**
     * Builds the tenant columns for one StoreInfo. It is used by both insertMerchants and
     * insertStores, so the two tables receive the same column set.
     */
    private static void fillMerchantValues(ContentValues values, StoreInfo store) {
        values.put("address", store.getAddress());
        values.put("average", store.getAverage());
        values.put("city", store.getCity());
        values.put("comment", store.getComment());
        values.put("description", store.getDescription());
        values.put("distance", store.getDistance());
        values.put("id", store.getId());
        values.put("latitude", store.getLatitude());
        values.put("logoUrl", store.getLogoUrl());
        values.put("longitude", store.getLongitude());
        values.put("province", store.getProvince());
        values.put("starLevel", store.getStartLevel());
        values.put("supportCard", store.getSupportCard());
        values.put("tags", store.getTags());
        values.put("telephone", store.getTelephone());
        values.put("tenantName", store.getTenantName());
        values.put("type", store.getType());
    }

    /**
     * Loops over every matching row, so with duplicate SDAID rows the last one wins. Returns null
     * when no row matches.
     */
    public static SdInfo getSdInfo(Context ctx, String sdAid) {
        Cursor c = ctx.getContentResolver().query(MocamProvider.SD_INFO_TABLE_URI, null, "SDAID=?", new String[]{sdAid}, null);
        SdInfo info = null;
        while (c.moveToNext()) {
            info = SdInfo.fromCursor(c);
        }
        c.close();
        return info;
    }

    /**
     * Changes only the row in install area 1 for this appAID, so rows of the same app in other
     * areas keep their flag.
     */
    public static void updateWriteSeFlag(Context ctx, int wrsFlag, String appAid) {
        ContentValues values = new ContentValues();
        values.put("writeSeFlag", wrsFlag);
        ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { appAid, "1" });
    }

    /**
     * No existence check is made, so whether a second row for the same appAID and area is accepted
     * is up to the provider.
     */
    public static void insertApp(Context ctx, AppInfo app, int installArea) {
        ContentValues values = new ContentValues();
        fillAppValues(values, app, installArea);
        ctx.getContentResolver().insert(MocamProvider.INSTALLED_CARD_TABLE_URI, values);
    }

    /**
     * Always stores the app in install area 7 and also records lastUpdateTime, a column that
     * fillAppValues does not set.
     */
    public static void insertAppWithUpdateTime(Context ctx, AppInfo app, long lastUpdateTime) {
        ContentValues values = new ContentValues();
        fillAppValues(values, app, 7);
        values.put("lastUpdateTime", lastUpdateTime);
        ctx.getContentResolver().insert(MocamProvider.INSTALLED_CARD_TABLE_URI, values);
    }

    /**
     * The double id is formatted with %.0f so the selection argument has no decimal part, e.g.
     * 1024.0 becomes "1024" and 12.6 rounds to "13". Only the first matching row is read, and the
     * result is null when the cursor is null or empty.
     */
    public static PublicService getFollowedService(Context ctx, double serviceId) {
        Cursor cursor = ctx.getContentResolver().query(ConcernedServiceUris.uri, null, "ServiceID=? ", new String[] { String.format("%.0f", serviceId) }, null);
        PublicService service = null;
        if (cursor != null && cursor.moveToNext()) {
            service = readService(cursor);
        }
        if (cursor != null) cursor.close();
        return service;
    }

    /**
     * Inserts only when no row with this FamilyID exists yet, so repeated calls add nothing. A
     * non-null defaultAid is accepted only if an app with that group AID sits in install area 1
     * and is activated. Otherwise the whole industry row is skipped rather than inserted without a
     * default. A null defaultAid skips that check and is stored as null.
     */
    public static void insertIndustry(Context ctx, IndustryInfo info, String defaultAid) {
        if (!isIndustryExists(ctx, info.familyId)) {
            ContentValues values = new ContentValues();
            if (defaultAid != null) {
                AppInfo app = getAppByGroupAid(ctx, defaultAid, 1);
                if (app == null || !app.isActivated()) {
                    return;
                }
                defaultAid = defaultAid.toUpperCase();
            }
            values.put("IndustryID", info.industryId);
            if (info.familyId != null) values.put("FamilyID", info.familyId.toUpperCase());
            values.put("IndustryName", info.industryName);
            values.put("DefualtGroupAID", defaultAid);
            ctx.getContentResolver().insert(MocamProvider.INDUSTRY_INFO_TABLE_URI, values);
        }
    }

    /**
     * Both the stored FamilyID and the argument are upper-cased, so "ab" finds a row saved from
     * "AB". familyId must be non-null because toUpperCase is called on it.
     */
    public static boolean isIndustryExists(Context ctx, String familyId) {
        Cursor cursor = ctx.getContentResolver().query(MocamProvider.INDUSTRY_INFO_TABLE_URI, null, "FamilyID=?", new String[] { familyId.toUpperCase() }, null);
        boolean exists = cursor.getCount() == 0 ? false : true;
        cursor.close();
        return exists;
    }

    /**
     * Sets AppStatus on the area-1 row only; updateAppStatusArea4 does the same for area 4.
     */
    public static void updateAppStatus(Context ctx, String appAid, int appStatus) {
        ContentValues values = new ContentValues();
        values.put("AppStatus", appStatus);
        ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { appAid, "1" });
    }

    /**
     * Writes both versions to the area-1 row and logs the number of rows updated, which is 0 when
     * the app has no area-1 row.
     */
    public static void updateLocalVersion(Context ctx, String appAid, int appVersion, int clientVersion) {
        ContentValues values = new ContentValues();
        values.put("appLocalVerison", appVersion);
        values.put("clientLocalVerison", clientVersion);
        int v = ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { appAid, String.valueOf(1) });
        Logger2.debug("updateLocalVerison", "id " + v);
    }

    /**
     * Rewrites every service column, including sort and init_sort, on the followed-services row
     * with this ServiceID. Returns the number of rows changed, which is 0 when the service is not
     * followed.
     */
    public static int updateFollowedService(Context ctx, PublicService service) {
        ContentValues values = new ContentValues();
        fillServiceValues(values, service);
        return ctx.getContentResolver().update(ConcernedServiceUris.uri, values, "ServiceID=?", new String[] { String.format("%.0f", Double.valueOf(service.getServiceId())) });
    }

    /**
     * Status, percent and message are written in a single update of the area-1 row.
     */
    public static void updateProgress(Context ctx, String appAid, int percent, int appStatus, String progressMsg) {
        ContentValues values = new ContentValues();
        values.put("AppStatus", appStatus);
        values.put("ProgressPercent", percent);
        values.put("ProgressMsg", progressMsg);
        ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { appAid, "1" });
    }

    /**
     * Sets the default group AID for one family. When that AID is non-empty, every other family's
     * default is cleared to "", so after such a call at most one family keeps a non-empty default.
     */
    public static void updateDefaultGroup(Context ctx, String familyId, String defaultAid) {
        ContentValues values;
        values = new ContentValues();
        values.put("DefualtGroupAID", defaultAid);
        // familyId is upper-cased here, matching the form that insertIndustry and isIndustryExists
        // use.
        familyId = familyId.toUpperCase();
        ctx.getContentResolver().update(MocamProvider.INDUSTRY_INFO_TABLE_URI, values, "FamilyID=?", new String[] { familyId });
        // A null or empty defaultAid only changes this family's value and leaves the other
        // families as they were.
        if ((defaultAid != null) && (defaultAid.length() > 0)) {
            Logger2.debug("MocamDAO", "updateOtherIndustryDefaultAID familyID=" + familyId);
            values = new ContentValues();
            values.put("DefualtGroupAID", "");
            ctx.getContentResolver().update(MocamProvider.INDUSTRY_INFO_TABLE_URI, values, "FamilyID!=?", new String[] { familyId });
        }
    }

    /**
     * Unlike the other bulk inserts here, a null or empty list throws, and every SdInfo must carry
     * both available and total space info. The checks run while the array is built, before
     * bulkInsert, so one bad entry anywhere means no row is inserted. Existing rows are not
     * removed first; clearSdInfo deletes them all.
     */
    public static void insertSdInfos(Context ctx, List infos) {
        if (infos == null || infos.size() == 0) {
            throw new IllegalArgumentException("sdinfo  is null");
        }
        ContentValues values[] = new ContentValues[infos.size()];
        for (int i = 0; i < infos.size(); i++) {
            values[i] = new ContentValues();
            SdInfo info = (SdInfo) infos.get(i);
            if (info.getAvailableSpaceInfo() == null || info.getTotalSpaceInfo() == null) {
                throw new IllegalArgumentException("sdinfo freespace or totalspace is null");
            }
            values[i].put("SDAID", info.getSdAid());
            values[i].put("SDName", info.getSdName());
            if (info.getAvailableSpaceInfo() != null) {
                values[i].put("freeRam", info.getAvailableSpaceInfo().ram);
                values[i].put("freeNvm", info.getAvailableSpaceInfo().nvm);
            }
            if (info.getTotalSpaceInfo() != null) {
                values[i].put("totalRam", info.getTotalSpaceInfo().ram);
                values[i].put("totalNvm", info.getTotalSpaceInfo().nvm);
            }
        }
        ctx.getContentResolver().bulkInsert(MocamProvider.SD_INFO_TABLE_URI, values);
    }

    public static void clearSdInfo(Context ctx) {
        ctx.getContentResolver().delete(MocamProvider.SD_INFO_TABLE_URI, null, null);
    }

    /**
     * A null or empty list does nothing. Otherwise all services go to the all-services table in
     * one bulkInsert.
     */
    public static void insertServices(Context ctx, List ss) {
        if (ss == null || ss.size() == 0) {
            return;
        }
        ContentValues values[] = new ContentValues[ss.size()];
        for (int i = 0; i < ss.size(); i++) {
            values[i] = new ContentValues();
            PublicService s = (PublicService) ss.get(i);
            fillServiceValues(values[i], s);
        }
        ctx.getContentResolver().bulkInsert(AllServiceUris.uri, values);

    }

    /**
     * Same column rewrite as updateFollowedService, but against the all-services table. Returns
     * the number of rows changed.
     */
    public static int updateService(Context ctx, PublicService service) {
        ContentValues values = new ContentValues();
        fillServiceValues(values, service);
        return ctx.getContentResolver().update(AllServiceUris.uri, values, "ServiceID=?", new String[] { String.format("%.0f", Double.valueOf(service.getServiceId())) });
    }

    /**
     * Same lookup and rounding as getFollowedService, but against the all-services table.
     */
    public static PublicService getService(Context ctx, double serviceId) {
        Cursor cursor = ctx.getContentResolver().query(AllServiceUris.uri, null, "ServiceID=? ", new String[] { String.format("%.0f", serviceId) }, null);
        PublicService service = null;
        if (cursor != null && cursor.moveToNext()) {
            service = readService(cursor);
        }
        if (cursor != null) cursor.close();
        return service;
    }

    /**
     * Null or empty input does nothing; the rows go to TenantUris, while insertStores writes the
     * same columns to TenantSearchUris.
     */
    public static void insertMerchants(Context ctx, List merchants) {
        if (merchants == null || merchants.size() == 0) {
            return;
        }
        ContentValues values[] = new ContentValues[merchants.size()];
        for (int i = 0; i < merchants.size(); i++) {
            values[i] = new ContentValues();
            StoreInfo mer = (StoreInfo) merchants.get(i);
            fillMerchantValues(values[i], mer);
        }

        ctx.getContentResolver().bulkInsert(TenantUris.uri, values);

    }

    /**
     * Null or empty input does nothing; the rows go to TenantSearchUris in one bulkInsert.
     */
    public static void insertStores(Context ctx, List stores) {
        if (stores == null || stores.size() == 0) {
            return;
        }
        ContentValues values[] = new ContentValues[stores.size()];
        for (int i = 0; i < stores.size(); i++) {
            values[i] = new ContentValues();
            StoreInfo store = (StoreInfo) stores.get(i);
            fillMerchantValues(values[i], store);
        }

        ctx.getContentResolver().bulkInsert(TenantSearchUris.uri, values);

    }

    public static void clearIndustries(Context ctx) {
        ctx.getContentResolver().delete(MocamProvider.INDUSTRY_INFO_TABLE_URI, null, null);
    }

    /**
     * Deletes app rows in every install area; clearArea4Apps removes only area 4.
     */
    public static void clearApps(Context ctx){
        ctx.getContentResolver().delete(MocamProvider.INSTALLED_CARD_TABLE_URI, null, null);
    }

    public static void clearArea4Apps(Context ctx){
        ctx.getContentResolver().delete(MocamProvider.INSTALLED_CARD_TABLE_URI, "installArea=?", new String[]{"4"});
    }

    /**
     * Refreshes only the XML snapshot and the package name of the row in the given area. The
     * status, progress, name and flag columns keep their stored values.
     */
    public static void updateAppInfo(Context ctx, AppInfo info, int installArea) {
        ContentValues values = new ContentValues();
        values.put("appInfo", XmlWriter.toXml(info));
        values.put("packagename", info.getClientPackageName());
        ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { info.getAppAid(), String.valueOf(installArea) });
    }

    /**
     * Removes only the area-1 row, so the same appAID in other areas is kept.
     */
    public static void deleteApp(Context ctx, String appAid) {
        ctx.getContentResolver().delete(MocamProvider.INSTALLED_CARD_TABLE_URI, "appAID=? and installArea=?", new String[] { appAid, "1" });
    }

    /**
     * Targets the row in install area 6, not area 1 as most per-app updates here do.
     */
    public static void updateAppLocalProperty(Context ctx, String appAid, int localPro) {
        ContentValues values = new ContentValues();
        values.put("appLocalProperty", localPro);
        ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { appAid, "6" });
    }

    /**
     * Matches appAID in any install area and returns the first row the provider yields, or null
     * when there is none. It parses with AppInfo.fromCursor, not the detail parser that
     * readAppInfo uses.
     */
    public static AppInfo getAppByAid(Context ctx, String appAid) {
        Cursor c = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null, "appAID=?", new String[] { appAid }, null);
        AppInfo appInfo = c.moveToNext() ? AppInfo.fromCursor(c) : null;
        c.close();
        return appInfo;
    }

    /**
     * Keeps the last matching row when several exist, and returns null when none match.
     */
    public static AppInfo getAppByAidAndArea(Context ctx, String appAid, int area) {
        Cursor c = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null, "appAID=? and installArea=?", new String[] { appAid, String.valueOf(area) }, null);
        AppInfo appInfo = null;
        while (c.moveToNext()) {
            appInfo = readAppInfo(c);
        }
        c.close();
        return appInfo;
    }

    /**
     * Installed here means that a row for appAID exists in install area 1.
     */
    public static boolean isAppInstalled(Context ctx, String appAid) {
        Cursor c = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null, "appAID=? and installArea=?", new String[] { appAid, "1" }, null);
        boolean exists = false;
        if (c.getCount() > 0) {
            exists = true;
            c.close();
        } else {
            c.close();
            exists = false;
        }
        return exists;
    }

    /**
     * Used by insertIndustry with area 1. The last matching row wins, and the result is null when
     * no app has this group AID in that area.
     */
    public static AppInfo getAppByGroupAid(Context ctx, String groupAid, int installArea) {
        Cursor c = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null, "groupAID=? and installArea=?", new String[] { groupAid, String.valueOf(installArea) }, null);
        AppInfo appInfo = null;
        while (c.moveToNext()) {
            appInfo = readAppInfo(c);
        }
        c.close();
        return appInfo;
    }

    /**
     * Same as insertServices, but writes to the followed-services table.
     */
    public static void insertFollowedServices(Context ctx, List ss) {
        if (ss == null || ss.size() == 0) {
            return;
        }
        ContentValues values[] = new ContentValues[ss.size()];
        for (int i = 0; i < ss.size(); i++) {
            values[i] = new ContentValues();
            PublicService s = (PublicService) ss.get(i);
            fillServiceValues(values[i], s);
        }
        ctx.getContentResolver().bulkInsert(ConcernedServiceUris.uri, values);
    }

    /**
     * A null familyId returns null without querying. With several rows for the family, the last
     * row's value is returned. A family with no row gives null, while a family cleared by
     * updateDefaultGroup gives "".
     */
    public static String getDefaultGroupAid(Context ctx, String familyId) {
        String defaultAid = null;
        if (familyId != null) {
            Cursor c = ctx.getContentResolver().query(MocamProvider.INDUSTRY_INFO_TABLE_URI, null, "FamilyID=?", new String[] { familyId.toUpperCase() }, null);
            while (c.moveToNext()) {
                defaultAid = c.getString(c.getColumnIndex("DefualtGroupAID"));
            }
            c.close();
        }
        return defaultAid;
    }

    /**
     * Skips null and empty values, so families cleared by updateDefaultGroup are left out. The
     * same AID stored on two families appears twice.
     */
    public static List getAllDefaultGroupAids(Context ctx) {
        List groupAids = new ArrayList();
        Cursor c = ctx.getContentResolver().query(MocamProvider.INDUSTRY_INFO_TABLE_URI, null, null, null, null);
        while (c.moveToNext()) {
            String defaultAid = c.getString(c.getColumnIndex("DefualtGroupAID"));
            if (defaultAid != null && defaultAid.length() > 0) {
                groupAids.add(defaultAid);
            }
        }
        c.close();
        return groupAids;
    }

    /**
     * Returns activated area-1 apps sorted by appNameFirstWord that pass the status-byte filter
     * below. nameKey is compared with each app's group AID, ignoring case, not with its name.
     */
    public static List getActivatedApps(Context ctx, String nameKey) {
        List apps = new ArrayList();
        String orderBy = "appNameFirstWord ASC";
        Cursor c = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null, "installArea=? and Activation=?", new String[] { String.valueOf(1), String.valueOf(1) }, orderBy);

        while (c.moveToNext()) {
            AppInfo appInfo = readAppInfo(c);
            if (appInfo != null) {
                byte lowByte = appInfo.getStatusLowByte();
                // Java's && binds tighter than ||, so a low byte of 0 passes whatever the other
                // bytes are. A low byte of 1, 2, 3, 4 or 6 also needs mid byte 1 and high byte 0,
                // e.g. low 3, mid 1, high 0 passes and low 3, mid 0 fails.
                if (lowByte == 0 || (lowByte == 6 || lowByte == 3 || lowByte == 4 || lowByte == 1 || lowByte == 2) &&

                (appInfo.getStatusMidByte() == 1 && appInfo.getStatusHighByte() == 0)) {
                    // the app whose group AID matches goes to the front
                    if (nameKey != null && nameKey.equalsIgnoreCase(appInfo.getGroupAid())) {
                        // If several apps match, each is inserted at index 0, so the last one read
                        // ends up first.
                        apps.add(0, appInfo);
                    } else apps.add(appInfo);
                }
            }
        }
        c.close();
        return apps;
    }

    /**
     * Reads only area-1 rows and adds each parsed app with no status filter.
     */
    public static List getAppsByProperty(Context ctx, int appLocalProperty) {
        List apps = new ArrayList();
        Cursor c = ctx.getContentResolver().query(MocamProvider.INSTALLED_CARD_TABLE_URI, null, "installArea=? and appLocalProperty=?", new String[] { String.valueOf(1), String.valueOf(appLocalProperty) }, null);

        while (c.moveToNext()) {
            AppInfo appInfo = readAppInfo(c);
            apps.add(appInfo);
        }
        c.close();
        return apps;
    }

    public static List getIndustries(Context ctx) {
        List list = new ArrayList();
        Cursor cursor = ctx.getContentResolver().query(MocamProvider.INDUSTRY_INFO_TABLE_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            list.add(IndustryInfo.fromCursor(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Only rows with IsServiceConcerned = 1, in ascending sort order.
     */
    public static List getFollowedServices(Context ctx) {
        List list = new ArrayList();
        Cursor cursor = ctx.getContentResolver().query(ConcernedServiceUris.uri, null, "IsServiceConcerned=? ", new String[] { "1" }, "sort");
        while (cursor.moveToNext()) {
            PublicService cs = readService(cursor);
            list.add(cs);
        }
        cursor.close();
        return list;
    }

    public static void updateAppStatusArea4(Context ctx, String appAid, int appStatus) {
        ContentValues values = new ContentValues();
        values.put("AppStatus", appStatus);
        ctx.getContentResolver().update(MocamProvider.INSTALLED_CARD_TABLE_URI, values, "appAID=? and installArea=?", new String[] { appAid, "4" });
    }

    /**
     * Deletes every followed-service row and returns how many were removed.
     */
    public static int deleteFollowedServices(Context ctx) {
        return ctx.getContentResolver().delete(ConcernedServiceUris.uri, null, null);
    }

    /**
     * The string id is passed unchanged, so "1024.0" and "1024" are different selection arguments
     * here, whereas getService turns 1024.0 into "1024".
     */
    public static PublicService findService(Context ctx, String serviceId) {
        Cursor cursor = ctx.getContentResolver().query(AllServiceUris.uri, null, "ServiceID=? ", new String[] { serviceId }, null);
        PublicService service = null;
        if (cursor != null && cursor.moveToNext()) {
            service = readService(cursor);
        }
        if (cursor != null) cursor.close();
        return service;
    }

    /**
     * Returns null when the cursor is still before its first row (position -1). Every caller in
     * this class moves the cursor before calling.
     */
    public static PublicService readService(Cursor cursor) {
        PublicService service;
        
        if (cursor.getPosition() < 0) {
            Logger2.debug("Cursor", "NULL");
            service = null;
        } else {
            service = PublicService.fromCursor(cursor);
        }
        return service;
    }

    /**
     * String-id counterpart of getFollowedService, with the same unchanged-argument rule as
     * findService.
     */
    public static PublicService findFollowedService(Context ctx, String serviceId) {
        Cursor cursor = ctx.getContentResolver().query(ConcernedServiceUris.uri, null, "ServiceID=? ", new String[] { serviceId }, null);
        PublicService service = null;
        if (cursor != null && cursor.moveToNext()) {
            service = readService(cursor);
        }
        if (cursor != null) cursor.close();
        return service;
    }

    /**
     * Reads the storage figures of one fixed SDAID row into hm under totalRam, totalNvm, freeRam
     * and freeNvm, creating the map when hm is null. Existing entries under those keys are
     * overwritten, and a missing row sets all four to 0L.
     */
    public static HashMap getStorageInfo(Context ctx, HashMap hm) {
        Cursor c = ctx.getContentResolver().query(MocamProvider.SD_INFO_TABLE_URI, null, "SDAID=?", new String[] { "D1560001010001600000000100000000" }, null);
        if (hm == null) hm = new HashMap();
        long freeRamSpace, totalRamSpace, freeNVMSpace, totalNVMSpace;
        freeRamSpace = totalRamSpace = freeNVMSpace = totalNVMSpace = 0;
        if (c.moveToNext()) {
            totalRamSpace = c.getLong(c.getColumnIndex("totalRam"));
            totalNVMSpace = c.getLong(c.getColumnIndex("totalNvm"));
            freeRamSpace = c.getLong(c.getColumnIndex("freeRam"));
            freeNVMSpace = c.getLong(c.getColumnIndex("freeNvm"));
        }
        hm.put("totalRam", totalRamSpace);
        hm.put("totalNvm", totalNVMSpace);
        hm.put("freeRam", freeRamSpace);
        hm.put("freeNvm", freeNVMSpace);
        c.close();
        return hm;
    }

    /**
     * Returns null for a cursor before its first row; otherwise parses with
     * AppInfo.fromDetailCursor.
     */
    public static AppInfo readAppInfo(Cursor cursor) {
        AppInfo appInfo;
        if (cursor.getPosition() < 0) {
            Logger2.debug("Cursor", "NULL");
            appInfo = null;
        } else {
            appInfo = AppInfo.fromDetailCursor(cursor);
        }
        return appInfo;
    }
}
