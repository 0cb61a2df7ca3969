/*
 * Keeps the in-memory set of locally known card applications and routes install, update, download
 * and continue requests. Apps whose isSpecialSpNo() is true go to the plugin installer; all others
 * go to the CardInstallManager, which queues PendingOperate entries. Four collections share the
 * AIDs: aids holds every loaded AID, appInfos maps each AID to its AppInfo, and listedAids and
 * pinnedAids hold the display order of the card area and the pinned area, persisted through
 * MocamSettings. reloadAppLists rebuilds all four from the content provider and the saved orders.
 * saveAppLists writes the orders back and then clears everything, so a reload must come before the
 * lists are used again.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class LocalAppMgr
{
    /**
     * Must yield a MocamApp from getApplicationContext(), because getMocamApp casts the result to
     * that type.
     */
    public Context context;

        //安装卸载等操作者
        public CardInstallManager operator;

        // 当前用户下的所有aid
        public Vector  aids;
        // 卡列表区域
        public Vector  listedAids;
        // 置顶区域
        public Vector  pinnedAids;
        /**
         * Maps each AID to its AppInfo; getAppInfo returns null for any AID not present here.
         */
        public HashMap appInfos;


        /**
         * The collections are created before reloadAppLists runs, and that method clears and
         * refills them. The operator is built from the application's service and the given
         * dispatcher before the reload.
         */
        public LocalAppMgr(Context _context, Dispatcher dispatcher)
        {
            this.context = _context;
            this.aids = new Vector();
            this.listedAids = new Vector();
            this.pinnedAids = new Vector();
            this.appInfos = new HashMap();
            Logger2.debug("LocalAppMgr", "new localAppMgr");
            operator = new CardInstallManager(_context, getMocamApp().getMocamService(),
                        dispatcher);

            reloadAppLists();
        }

    private String getResString(int ress)
    {
        return this.context.getString(ress);
    }

    private void showToast(String _msg)
    {
        // The top activity is used as the toast context when there is one; otherwise the stored
        // context is used.
        Context ctx = getMocamApp().getTopActivity();
        if (ctx != null)
        {
            ToastUtils.showToast(ctx, _msg);
            
        }
        else
        {
            ToastUtils.showToast(this.context, _msg);
            
        }
    }

    private MocamApp getMocamApp()
    {
        return (MocamApp) context.getApplicationContext();
    }

    /**
     * Puts an AID at the front of one display list and persists that list. The app must be NORMAL,
     * or INSTALLING, or have low byte 4, mid byte 0 and write-SE flag 0x01. The AID must also be
     * in neither list yet, so this method never adds the same AID twice. isSpecialSpNo() chooses
     * the pinned list over the card list.
     */
    private void addToList(String aid, AppInfo ai)
    {
        if (((ai.getStatusLowByte() == 4
                    && (ai.getStatusMidByte() == 0) && (ai.getWriteSeFlag() == 0x01))
                    || (ai.getStatus() == AppInfo.STATUS_NORMAL) || (ai.getStatus() == AppInfo.STATUS_INSTALLING))
                    && (listedAids.indexOf(aid) < 0)
                    && (pinnedAids.indexOf(aid) < 0))
        {
            if (ai.isSpecialSpNo())
            {
                pinnedAids.add(0, aid);
                MocamSettings.getInstance(context).setUnionCardOrder(
                            pinnedAids);
            }
            else
            {
                listedAids.add(0, aid);
                // store it
                MocamSettings.getInstance(context).setCardOrder(listedAids);                
            }
            	
        }
    }


    /**
     * Registers the app only when its AID is not yet in aids, and returns whether it was added. An
     * existing map entry is kept, not replaced by the new object.
     */
    private boolean addAppInfo(AppInfo appInfo)
    {
        if (!aids.contains(appInfo.getAppAid()))
        {
            appInfos.put(appInfo.appAid, appInfo);
            aids.addElement(appInfo.appAid);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns 1 when the request is refused or fails, after a toast has been shown. Returns 3 when
     * the work was handed to the plugin installer or to the operator. Special-SP apps are refused
     * while any operation is current.
     */
    public final int installApp(AppInfo appInfo, TaskEventListener _listener)
    {
        if (appInfo.isSpecialSpNo())
        {
            if (hasInstallingApp())
            {
                showToast(getResString(R.string.st_plugin_isinstalltasking));
                return 1;
            }
            else
            {        
		
                getMocamApp().getPluginInstaller().uninstallPlugin(appInfo.getAppAid(),
                            _listener);
                return 3;
            }
        }
        else
        {
            // Status -1 with app mark 2 or 3 and no client info cannot be installed, so the method
            // returns 1.
            if (appInfo.getStatus() == -1
                        && (appInfo.getAppMark() == 3
                                    || appInfo
                                                .getAppMark() == 2)
                        && appInfo.getClientInfo() == null)
            {
                //提示要起动下载 站位应用的原始应用
                showToast(getResString(R.string.st_noapp));
                return 1;
            }

            AppInfo ai = getAppInfo(appInfo.appAid);
            // A known AppInfo is reused only when local flag bit 0 or bit 1 is set; otherwise the
            // caller's object is used. If the AID is already mapped, addAppInfo leaves the map as
            // it is, so the operator gets the caller's object, not the mapped one.
            if (ai == null	|| (!ai.isLocalFlagBit0Set() && !ai.isLocalFlagBit1Set()))
            {
                addAppInfo(appInfo);
                ai = appInfo;
            }
            try
            {
                // doInstallApp signals a refused state by throwing IllegalStateException. The
                // message is logged and shown, and the method returns 1.
                operator.doInstallApp(ai, _listener);
            }
            catch (IllegalStateException e)
            {
                Logger2.error("LocalAppMgr", e.getMessage());
                showToast(e.getMessage());
                return 1;
            }
            return 3;
        }
    }

    public final int openApp(String appAid, TaskEventListener _listener)
    {
        // Starts at 1, so an unknown AID, a special-SP app or an exception all return 1. Otherwise
        // the value from doCancelOperate is returned.
        int result = 1;
        AppInfo ai = getAppInfo(appAid);
        if (ai != null)
        {
            if (ai.isSpecialSpNo())
            {
                String msg = String.format(
                            getResString(R.string.st_plugin_openapp),
                            ai.getAppName());
                showToast(msg);
            }
            else
            {
                try
                {
                    int rtn = operator.doCancelOperate(ai, _listener);
                    // When doCancelOperate returns 1, the toast depends on the status high byte. A
                    // value of 1 selects the st_appisopen text; any other value selects the
                    // busy-task text, filled with the open-operation label.
                    if (rtn == 1)
                    {
                        if (ai.getStatusHighByte() == 1)
                        {
                            showToast(getResString(R.string.st_appisopen));
                        }
                        else
                        {
                            String msg = this.context.getString(
                                        R.string.st_isinstalltasking,
                                        getResString(R.string.st_operate_open));
                            showToast(msg);
                        }
                    }
                    result = rtn;
                }
                catch (IllegalStateException e)
                {
                    Logger2.error("LocalAppMgr", e.getMessage());
                    showToast(e.getMessage());
                }
            }
        }
        return result;
    }

    public final void reloadAppLists()
    {

        String[] listedcards = null;
        String[] pinnedcards = null;

        // All four collections are cleared first, so any AppInfo change not stored in the provider
        // is lost.
        aids.clear();
        listedAids.clear();
        appInfos.clear();
        pinnedAids.clear();
 
        
        MocamSettings ms = MocamSettings.getInstance(this.context);
        Vector lc1 = ms.getCardOrder();
        Vector lc2 = ms.getUnionCardOrder();


        List aiList = new ArrayList();
        // Only rows whose installArea is 1 or 6 are loaded; each row becomes one AppInfo through
        // MocamDao.readAppInfo.
        Cursor cursor = context.getContentResolver().query(
                    MocamProvider.APP_INFO_URI, null,
                    "installArea=? or installArea=?", new String[] {"1", "6"},
                    null);
        if (cursor != null && cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                aiList.add(MocamDao.readAppInfo(cursor));
            }
        }
        // The cursor is closed whether or not it held rows.
        if (cursor != null)
        {
            cursor.close();
        }
        if (aiList.size() < 0)
        {
            return;
        }


        if (lc1 != null && lc1.size() > 0)
        {
            // The add_card_aid placeholder is removed before listedcards is sized, so the array
            // has one slot for each saved AID that remains.
            int idx = lc1.indexOf("add_card_aid");
            if (idx >= 0)
            {
                lc1.remove(idx);
            }
            listedcards = new String[lc1.size()];
            
            
            
        }

        if (lc2 != null && lc2.size() > 0)
        {
            // This array is sized before the placeholder is removed, so it can have one trailing
            // slot. That slot stays null and is skipped when the arrays are merged.
            pinnedcards = new String[lc2.size()];
            int idx = lc2.indexOf("add_card_aid");
            if (idx >= 0)
            {
                lc2.remove(idx);
            }
        }

        for (int i = 0; i < aiList.size(); i++)
        {
            AppInfo appInfo =   (AppInfo) aiList.get(i);
            // A row is loaded unless local flag bit 2 is set without bit 1. Example: bits 2 and 1
            // both set still load the app.
            if (!appInfo.isLocalFlagBit2Set()||appInfo.isLocalFlagBit1Set())
            {
                aids.addElement(appInfo.getAppAid());

                appInfos.put(appInfo.getAppAid(), appInfo);

                // Only apps in one of these states enter a display list; the rest stay in aids and
                // appInfos only.
                if (appInfo.getStatus() == AppInfo.STATUS_NORMAL
                            || appInfo.getStatusLowByte() == 5
                            || appInfo.getStatusLowByte() == 6
                            || appInfo.getStatusHighByte() == 1
                            || appInfo.getWriteSeFlag() == 1
                            || appInfo.isLocalFlagBit0Set()
                            || (appInfo.getStatusLowByte() == 3
                                    && appInfo.getStatusMidByte() == 1))
                {
                    // An AID found in a saved order takes that order's slot, so its saved position
                    // is kept. The card order wins when an AID appears in both orders. Example: a
                    // saved order [B, A] fills listedcards as [B, A], whatever order the rows
                    // arrive in.
                    if (lc1 != null
                                && lc1.indexOf(appInfo.getAppAid()) >= 0)
                    {
                        listedcards[lc1.indexOf(appInfo
                                    .getAppAid())] = appInfo.getAppAid();
                    }
                    else if (lc2 != null
                                && lc2.indexOf(appInfo.getAppAid()) >= 0)
                    {
                        pinnedcards[lc2.indexOf(appInfo
                                    .getAppAid())] = appInfo.getAppAid();
                    }
                    else if (appInfo.isSpecialSpNo())
                    {
                        if (appInfo.isLocalFlagBit0Set())
                        {
                            pinnedAids.add(appInfo.getAppAid());
                        }
                        else
                        {
                            pinnedAids.insertElementAt(appInfo
                                        .getAppAid(), 0);
                        }
                    }
                    else if (appInfo.isLocalFlagBit0Set())
                    {
                        listedAids.add(appInfo.getAppAid());
                    }
                    else
                    {
                        listedAids.insertElementAt(appInfo.getAppAid(), 0);
                    }
                }
            }

        }

        // AIDs with a saved position are appended after the unsaved ones. Slots whose AID had no
        // matching row or qualifying state are skipped. Example: a new app N and a saved order [B,
        // A] give listedAids [N, B, A].
        if (listedcards != null)
        {
            for (int i = 0; i < listedcards.length; i++)
            {
                if (listedcards[i] != null)
                {
                    listedAids.add(listedcards[i]);
                }
            }
        }
        if (pinnedcards != null)
        {
            for (int i = 0; i < pinnedcards.length; i++)
            {
                if (pinnedcards[i] != null)
                {
                    pinnedAids.add(pinnedcards[i]);
                }
            }
        }
    }

    private static final String TAG = "LocalAppMgr";

    /**
     * Moves an app whose status low byte is 1 or 4 to a third byte of 2, keeping the high and mid
     * bytes. It stores the new status and progress, then drops any queued or running operation for
     * the AID. Any other low byte throws an exception, which is caught below, logged and shown as
     * a toast. A null app does nothing.
     */
    public final void suspendApp(AppInfo appInfo)
    {
        try
        {
            if (appInfo != null)
            {
                CardInstallManager op = this.operator;
                if (appInfo.getStatusLowByte() != 1 && appInfo.getStatusLowByte() != 4)
                {
                    Logger2.debug(op.TAG, "doSuspendOperate 应用状态异常  AppState:" + appInfo.getStatus());
                    throw new IllegalStateException("应用状态异常 ");
                }
                int state = AppInfo.packStatus(appInfo.getStatusHighByte(),
                            appInfo.getStatusMidByte(), (byte) 2);
                appInfo.setStatus(state);
                MocamDao.updateProgress(op.context, appInfo.appAid,
                            appInfo.getProgressPercent(), state, appInfo.getProgressMsg());
                // Lookup, cancel and removal run as one step under the operateList lock.
                // The AID's listeners are dropped only when an operation for this AID was found.
                synchronized (op.operateList)
                {
                    String aid = appInfo.getAppAid();
                    int idx = op.indexOfOperate(aid);
                    if (idx >= 0)
                    {
                        // 正在执行的操作需要先取消，排队中的操作直接移除
                        if (op.currOperate != null && op.currOperate.matchesAid(aid))
                        {
                            // The running task is cancelled before its entry is removed and
                            // currOperate is cleared. After this, hasInstallingApp returns false.
                            op.cardOperator.cancelTask(op.currOperate.result);
                            op.operateList.remove(idx);
                            op.currOperate = null;
                        }
                        else
                        {
                            op.operateList.remove(idx);
                        }
                        op.listener.unregisterAll(appInfo.appAid);
                    }
                }
            }
        }
        catch (IllegalStateException e)
        {
            Logger2.error(TAG, e.getMessage());
            showToast(e.getMessage());
        }
    }

    /**
     * Registers the app if its AID is new, then passes the state event to the operator. An AID
     * that is already known keeps its mapped object.
     */
    public final void updateAppState(AppInfo _appInfo, int _state, int _tag2)
    {
        addAppInfo(_appInfo);
        operator.onAppStateEvent(_appInfo, _state, _tag2);
    }

    protected final void setAppFlag(String _aid, byte _flag)
    {
        // Unknown AIDs are ignored. After the flag changes, addToList may place the app at the
        // front of its display list.
        AppInfo ai = getAppInfo(_aid);
        if (ai != null)
        {
            ai.setWriteSeFlag(_flag);
            addToList(_aid, ai);
        }
    }

    public final void setAppState(String _aid, int state)
    {
        // An app that has just become NORMAL or INSTALLING is placed at the front of its display
        // list by addToList.
        AppInfo ai = getAppInfo(_aid);
        if (ai != null)
        {
            ai.setStatus(state);
            addToList(_aid, ai);
        }
    }

    protected final void setAppStatusDetail(String _aid, int percent,
                String msg)
    {
        AppInfo ai = getAppInfo(_aid);
        if (ai != null)
        {
            ai.setProgressPercent(percent);
            // A null msg keeps the previous message, while the percent is still updated.
            if (msg != null)
            {
                ai.setProgressMsg(msg);
            }
        }
    }

    /**
     * 判断是否存在状态为0且客户端名称与gamename相同的应用
     * @param gamename
     * @return
     */

    public final boolean hasAppWithName(String gamename)
    {
        boolean existed = false;

        // A null or empty name returns false without scanning. The name match ignores case.
        if (gamename != null && gamename.length() != 0)
        {
            for (int i = 0; i < aids.size(); i++)
            {
                AppInfo ai = getAppInfo((String) aids.get(i));
                if (ai != null	&& ai.getStatusLowByte() == 0)
                {
                    if (gamename.equalsIgnoreCase(ai.getClientPackageName()))					{

                        existed = true;
                        break;
                    }
                }
            }
        }
        return existed;
    }

    public final AppInfo getAppInfo(String appAid)
    {
        if (appInfos.containsKey(appAid) == false)
        {
            return null;
        }
        return (AppInfo) appInfos.get(appAid);
    }

    /**
     *  获得可操作的客户端列表
     */
    public final List getAvailableApps()
    {
        String aid = null;
        AppInfo ai = null;
        // Builds a new list in aids order with the apps whose isReadyToUse() is true. AIDs with no
        // mapped app are skipped.
        List list = new Vector();
        for (int i = 0; i < aids.size(); i++)
        {
            aid = (String) aids.get(i);
            ai =   (AppInfo) appInfos.get(aid);
            if (ai != null && ai.isReadyToUse())
            {
                list.add(ai);
            }
        }
        return list;
    }

    /**
     * Registers the app if it is new. A special-SP app starts plugin task type 5 unless an
     * operation is running. Any other app must have status NORMAL: its status is stored as bytes
     * 1, mid, 1, and a PendingOperate with high 1 and that mid is queued.
     */
    public final void updateApp(AppInfo appInfo, TaskEventListener listener)
    {
        addAppInfo(appInfo);
        if (appInfo.isSpecialSpNo())
        {
            if (hasInstallingApp())
            {
                showToast(getResString(R.string.st_plugin_isinstalltasking));
            }
            else
            {
                PluginInstaller pluginManager = getMocamApp().getPluginInstaller();
                String aid = appInfo.getAppAid();
                pluginManager.runInstall(new PluginTask(pluginManager, 5, aid, listener));
            }
        }
        else
        {
            try
            {
                CardInstallManager op = this.operator;
                if (appInfo.getStatus() != AppInfo.STATUS_NORMAL)
                {
                    Logger2.debug(op.TAG, "doUpdateApp 应用状态异常  AppState:" + appInfo.getStatus());
                    throw new IllegalStateException("应用状态异常 ");
                }
                // mid is 1 only for an app whose type is not 4 and whose client needs an update.
                // Example: appType 2 with needsUpdate() true gives mid 1, while appType 4 always
                // gives mid 0.
                int mid = 0;
                if (appInfo.appType != 4 && appInfo.getClientInfo() != null
                            && appInfo.getClientInfo().needsUpdate())
                {
                    mid = 1;
                }
                int state = AppInfo.packStatus((byte) 1, (byte) mid, (byte) 1);
                appInfo.setStatus(state);
                MocamDao.updateAppStatus(op.context, appInfo.appAid, state);
                op.enqueue(new PendingOperate(op, appInfo.appAid, (byte) 1, (byte) mid), listener);
            }
            catch (IllegalStateException e)
            {
                Logger2.error(TAG, e.getMessage());
                showToast(e.getMessage());
            }
        }
    }
    

    /**
     * 客户端操作请求 暂停。
     * @param appAid
     */
    public final void pauseApp(String appAid, TaskEventListener listener)
    {

        // Only registers this listener for the AID in the operator's registry; no app state
        // changes here.
        operator.listener.register(appAid, listener);

    }

    /**
     * 恢复状态为-1且未设置本地标志位1的应用，并保存到数据库
     * @param _ai
     */
    public final boolean restoreApp(AppInfo _ai)
    {
        if (_ai != null && (_ai.getStatus() == -1)
                    && _ai.isLocalFlagBit1Set() == false)
        {
            AppInfo ai = getAppInfo(_ai.appAid);
            // When the mapped app has local flag bit 0, only its bit 1 is set and its local
            // property saved, and the method returns true. Otherwise the caller's object is
            // flagged, inserted into the database and registered. The result is then that of
            // addAppInfo, which is false when the AID was already mapped.
            if (ai != null && ai.isLocalFlagBit0Set())
            {
                ai.setLocalFlagBit1((byte) 0x01);
                MocamDao.updateAppLocalProperty(context, ai
                            .appAid, ai.getLocalProperty());
            }
            else
            {
                _ai.setLocalFlagBit1((byte) 0x01);
                MocamDao.insertApp(context, _ai, 1);

                return addAppInfo(_ai);
            }

            return true;
        }
        return false;
    }

    /**
     * Returns 1 when the request is refused or fails, 2 when plugin task type 6 was started, and 3
     * when doUnInstallApp accepted it. Special-SP apps are refused while the current operation has
     * type 0 or 1.
     */
    public final int downloadApp(AppInfo _ai, TaskEventListener listener)
    {
        if (_ai.isSpecialSpNo())
        {
            String aid = getInstallingAid();
            if (aid != null)
            {
                String msg = String
                            .format(getResString(R.string.st_isinstalltasking),
                                        getResString(R.string.st_card_client));

                showToast(msg);
                return 1;
            }
            else
            {
                PluginInstaller pluginManager = getMocamApp().getPluginInstaller();
                String appAid = _ai.getAppAid();
                pluginManager.runInstall(new PluginTask(pluginManager, 6, appAid, listener));
                return 2;
            }
        }
        else
        {
            try
            {
                boolean ret = operator.doUnInstallApp(_ai, listener);
                // A false result from doUnInstallApp shows the busy-task message and returns 1.
                if (!ret)
                {
                    String msg = String.format(
                                getResString(R.string.st_isinstalltasking),
                                getResString(R.string.st_card_client));
                    showToast(msg);
                    return 1;
                }
                return 3;
            }
            catch (IllegalStateException e)
            {
                Logger2.error(TAG, e.getMessage());
                showToast(e.getMessage());
            }
            return 1;
        }
    }


    public final AppInfo findAppByName(String gamename)
    {
        // The reload discards any in-memory change not stored in the provider. The match is the
        // first app in aids order whose client package name equals the name, ignoring case.
        reloadAppLists(); //先做一次全列表刷新
        AppInfo ai = null;
        for (Iterator it = aids.iterator(); it.hasNext();)
        {
            String aid = (String) it.next();
            ai =   (AppInfo) appInfos.get(aid);

            if (ai.getClientInfo() != null)
            {
                if (ai.getClientInfo().getClientPackageName() != null
                            && ai.getClientInfo().getClientPackageName()
                                        .equalsIgnoreCase(gamename))

                {
                    return ai;
                }
            }
        }
        return null;
    }


    public final List getCompletedApps()
    {
        String aid = null;
        AppInfo ai = null;
        List list = new Vector();
        // Collects the apps with local flag bit 1, in aids order.
        for (int i = 0; i < aids.size(); i++)
        {
            aid = (String) aids.get(i);
            ai =   (AppInfo) appInfos.get(aid);
            if (ai.isLocalFlagBit1Set())
            {
                list.add(ai);
            }
        }
        return list;
    }


    //继续任务
    public final void resumeApp(final String aid, final TaskEventListener listener)
    {
        if (operator != null)
        {
            // Only removes this listener for the AID from the operator's registry; nothing else
            // changes.
            operator.listener.unregister(aid, listener);
        }
    }
    

    /**
     * 获得正在操作中的应用列表
     * @return
     */
    public final List getRunningApps()
    {
        String aid = null;
        AppInfo ai = null;
        List list = new Vector();
        for (int i = 0; i < aids.size(); i++)
        {
            aid = (String) aids.get(i);
            ai =   (AppInfo) appInfos.get(aid);
            // Status low bytes 1 to 4 count as running; the result follows aids order.
            if (ai != null
                        && (ai.getStatusLowByte() == 3
                                    || ai.getStatusLowByte() == 1
                                    || ai.getStatusLowByte() == 2 || ai
                                    .getStatusLowByte() == 4))
            {
                list.add(ai);
            }
        }
        return list;
    }

    public final void removeAppById(String aid)
    {
        // Removes the AID from every in-memory collection, and only when it is mapped. Database
        // rows and saved orders are not changed by this method.
        if (appInfos.containsKey(aid))
        {
            appInfos.remove(aid);
            if (listedAids.contains(aid))
            {
                listedAids.remove(aid);
            }
            if (pinnedAids.contains(aid))
            {
                pinnedAids.remove(aid);
            }
            aids.remove(aid);
            Logger2.debug(TAG, "delAppById " + aid);
        }
    }

    /**
     * 客户端操作请求 继续。
     * @param appInfo
     */
    public final void continueApp(AppInfo appInfo, TaskEventListener listener)
    {
        if (appInfo != null)
        {
            if (appInfo.isSpecialSpNo())
            {
                getMocamApp().getPluginInstaller().uninstallPlugin(
                            appInfo.getAppAid(), listener);

            }
            else
            {
                try
                {
                    CardInstallManager op = this.operator;
                    // Only low byte 3 or 2 may continue. The status is repacked with the same high
                    // and mid bytes and 1 as the third byte, stored, and then queued. Example:
                    // high 1, mid 1 and low 2 give packStatus(1, 1, 1) and a queued operation with
                    // high 1 and mid 1.
                    if (appInfo.getStatusLowByte() != 3 && appInfo.getStatusLowByte() != 2)
                    {
                        Logger2.debug(op.TAG, "doContinue 应用状态异常  AppState:" + appInfo.getStatus());
                        throw new IllegalStateException("应用状态异常 ");
                    }
                    byte high = appInfo.getStatusHighByte();
                    byte mid = appInfo.getStatusMidByte();
                    int state = AppInfo.packStatus(high, mid, (byte) 1);
                    appInfo.setStatus(state);
                    MocamDao.updateAppStatus(op.context, appInfo.appAid, state);
                    op.enqueue(new PendingOperate(op, appInfo.appAid, high, mid), listener);
                }
                catch (IllegalStateException e)
                {
                    Logger2.error(TAG, e.getMessage());
                    showToast(e.getMessage());
                }
            }
        }
    }

    public final String getInstallingAid()
    {
        PendingOperate op = operator.currOperate;

        // An operation of any other type, or no current operation, yields null.
        return op != null && (op.opType == 0 || op.opType == 1)
                    ? op.appId
                    : null;
    }

    public final boolean isAppPending(String _aid)
    {
        // True only for a known AID whose mapped app has local flag bit 1 set.
        if (_aid != null && aids.contains(_aid))
        {
            AppInfo ai =   (AppInfo) appInfos.get(_aid);
            return ai != null && ai.isLocalFlagBit1Set();
        }
        return false;
    }


    // 是否安装某个安装程序
    public final boolean hasInstallingApp()
    {
        Logger2.debug(TAG, "isExistInstallingApps "
                    + operator.currOperate);

        // True for a current operation of any type, unlike getInstallingAid.
        return operator.currOperate != null;
    }

    /**
     * Acts only on a known app with status -1 and local flag bit 1, and then returns true. Bit 1
     * is cleared first. If bit 0 is also clear, the app leaves memory and its row is deleted when
     * MocamDao reports it installed; otherwise only the property is saved. With bit 0 set, the app
     * stays and only its property is saved.
     */
    public final boolean discardApp(String _aid)
    {
        if (_aid != null && aids.contains(_aid))
        {
            AppInfo ai =   (AppInfo) appInfos.get(_aid);
            if (ai != null && ai.getStatus() == -1
                        && ai.isLocalFlagBit1Set())
            {
                ai.setLocalFlagBit1((byte) 0);
                if (!ai.isLocalFlagBit0Set())
                {
                    removeAppById(_aid);
                    if (MocamDao
                                .isAppInstalled(context, _aid))
                    {
                        MocamDao.deleteApp(context, _aid);
                    }
                    else
                    {
                        MocamDao.updateAppLocalProperty(context,
                                    ai.appAid, ai.getLocalProperty());
                    }
                }
                else
                {
                    MocamDao.updateAppLocalProperty(context, ai
                                .appAid, ai.getLocalProperty());
                }
                return true;
            }
        }
        return false;
    }

    // 正在安装的AID
    public final String getInstallingAppKey()
    {		
        String key = null;
        // Returns the current operation's AID whenever the operator reports busy, and null
        // otherwise.
        if (operator.isBusy())			{

            key = operator.currOperate.appId;
        }
        return key;
        
    }

    public final void resumeActiveApps()
    {
        // Walks aids from last to first. Each app with status low byte 1 or 4 goes to suspendApp,
        // which sets the third byte to 2 and drops its operation.
        for (int i = aids.size() - 1; i >= 0; i--)
        {
            String aid = (String) aids.get(i);
            AppInfo ai =   (AppInfo) appInfos.get(aid);
            if (ai.getStatusLowByte() == 1
                        || ai.getStatusLowByte() == 4)
            {
                suspendApp(ai);
            }
        }
    }

    //获得就绪的应用列表
    public final List getReadyApps()
    {
        String aid = null;
        AppInfo appInfo = null;
        Vector list = new Vector();
        for (int i = 0; i < aids.size(); i++)
        {
            aid = (String) aids.get(i);
            appInfo =   (AppInfo) appInfos.get(aid);
            if (appInfo == null)
            {
            	Logger2.error(TAG, "appInfo == null aid"+aid);
            }
            else if ((appInfo.getStatusLowByte() == 0)
                        || appInfo.getStatusLowByte() == 5
                        || appInfo.getStatusLowByte() == 6)
            {

                list.addElement(appInfo);
            }
        }
        return list;
    }

    public final List getNormalAppList()
    {
        List l = new Vector();
        // Follows listedAids order; an AID with no mapped app adds a null element.
        for (int i = 0; i < listedAids.size(); i++)
        {
            String aid = (String) listedAids.get(i);
            AppInfo appinfo =   (AppInfo) appInfos.get(aid);
            l.add(appinfo);
        }
        return l;
    }

    public final List getPinnedAppList()
    {
        List l = new Vector();
        // Follows pinnedAids order; an AID with no mapped app adds a null element.
        for (int i = 0; i < pinnedAids.size(); i++)
        {
            String aid = (String) pinnedAids.get(i);
            AppInfo appinfo =   (AppInfo) appInfos.get(aid);
            l.add(appinfo);
        }
        return l;
    }

    @SuppressWarnings("unchecked")
    public final void saveAppLists()
    {

        // Both orders are saved before clearAll empties the lists; reversing these steps would
        // store empty orders.
        MocamSettings mis = MocamSettings.getInstance(context);
        mis.setCardOrder(listedAids);
        mis.setUnionCardOrder(pinnedAids);

        clearAll();
    }

    public final void clearAll()
    {
        // Clears memory only; saved orders and database rows are kept.
        appInfos.clear();
        listedAids.clear();
        aids.clear();
        pinnedAids.clear();
    }

}
