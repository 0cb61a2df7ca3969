/*
 * Handles three card events, codes 1286, 1285 and 18, each carrying an app ID, and decides how to
 * tell the user. onSuccess maps them to event types 2, 5 and 3 and calls handleCardEvent. That
 * method takes one of three paths. It opens DefaultCardActivity when a recognised app is in the
 * foreground and VerifyPINActivity is not on top. It posts a notification when the foreground app
 * is not recognised. Otherwise, with VerifyPINActivity on top, it stores a DefaultCardInfo on
 * MocamApp.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.DefaultCardActivity;
import com.cmcc.wallet.mocam.activity.SetDefCardActivity;
import com.cmcc.wallet.mocam.activity.VerifyPINActivity;

import java.util.List;

public final class DefaultCardHandler extends BaseWalletHandler {
    public DefaultCardHandler(Context pContext) {
        super(pContext);
    }

    /**
     * pEventType is 2, 5 or 3; defaultFlag stays -1 unless the type is 5, which sets
     * AppInfo.STATUS_NORMAL.
     */
    private void handleCardEvent(Object pAppId, int pEventType) {
        int defaultFlag = -1;

        // When the defcard alert setting is on, every event except type 2 stops here.
        if (MocamSettings.getInstance(this.context).isDefcardAlert() && pEventType != 2) {
            return;
        }

        Context currentActivity = this.getMocamApp().getTopActivity();
        boolean isTopSpeedPay = currentActivity != null && (currentActivity instanceof VerifyPINActivity);

        // equals is called on this value below, so it must not be null.
        String foregroundPackage = AppUtils.getForegroundPackage(this.context);
        // the foreground app is this wallet, the TSM app, the installer (event 2 only) or a known local app
        boolean hasAppName = foregroundPackage.equals(this.context.getPackageName())
                || foregroundPackage.equals("com.unionpay.mobile.tsm")
                || (foregroundPackage.equals("com.android.packageinstaller") && pEventType == 2)
                || this.getAccountService().hasAppWithName(foregroundPackage);

        // Branch order matters: with a recognised app and VerifyPINActivity on top, the third
        // branch runs; with an unrecognised app, the notification is posted even if the PIN screen
        // is on top.
        if (!isTopSpeedPay && hasAppName) {
            AppInfo appInfo = this.getAccountService().getAppInfo(pAppId.toString());
            // Nothing happens if the app is unknown or has no industry family ID.
            if (appInfo != null && appInfo.getIndustryFamilyId() != null) {
                String primaryText = appInfo.getIndustryFamilyId();
                String secondaryText = appInfo.getIndustryCode();
                if (pEventType == 5) {
                    defaultFlag = AppInfo.STATUS_NORMAL;
                }
                List defaultCardList = MocamDao.getAllDefaultGroupAids(currentActivity);
                // True when the first stored default group AID equals this app's group AID,
                // ignoring case; an empty or null list gives false.
                boolean hasConfirmedCard = (defaultCardList != null && (defaultCardList.size() > 0) &&
                        (((String) defaultCardList.get(0)).equalsIgnoreCase(appInfo.getGroupAid())));
                List confirmsedCardList = MocamDao.getActivatedApps(currentActivity, null);
                // The chooser opens only when more than one app is activated and this app is not
                // already first in the default list. For example, two activated apps with a
                // different default open it, while a single activated app never does.
                if ((confirmsedCardList != null && confirmsedCardList.size() > 1)
                        && !hasConfirmedCard) {
                    Intent defaultCardIntent = DefaultCardActivity.createIntent(currentActivity, primaryText, secondaryText, defaultFlag);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing DefaultCardActivity in the task
                    // and closes the activities above it, instead of stacking a new one.
                    defaultCardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    currentActivity.startActivity(defaultCardIntent);
                }
            }
        } else if (!hasAppName) {
            // The app ID and event type go to the notification manager instead of opening any
            // screen.
            this.getWalletService().showNotification(pAppId.toString(), pEventType);
        } else if (isTopSpeedPay) {
            AppInfo appInfo1 = this.getAccountService().getAppInfo(pAppId.toString());
            if (appInfo1 != null) {
                // The texts are copied even if null here, and defaultFlag follows the same rule
                // for type 5 as the first branch.
                DefaultCardInfo info = new DefaultCardInfo();
                info.primaryText = appInfo1.getIndustryFamilyId();
                info.secondaryText = appInfo1.getIndustryCode();
                if (pEventType == 5) {
                    info.defaultFlag = AppInfo.STATUS_NORMAL;
                } else {
                    info.defaultFlag = -1;
                }
                this.getMocamApp().setDefaultCardInfo(info);
            }
        }
    }

    @Override
    public final void onSuccess(int type, int code, Object data) {
        // Event mapping: 1286 becomes type 2, 1285 becomes 5 and 18 becomes 3; a null data skips
        // handleCardEvent.
        if (type == 1286) {
            if (data != null) {
                this.handleCardEvent(data, 2);
            }
        } else if (type == 1285) {
            // For 1285, an open SetDefCardActivity reloads its list first, even when data is null.
            Context currentActivity = this.getMocamApp().getTopActivity();
            if (currentActivity != null && (currentActivity instanceof SetDefCardActivity)) {
                ((SetDefCardActivity) currentActivity).refreshAppList(false, null);
            }
            if (data != null) {
                this.handleCardEvent(data, 5);
            }
        } else if (type == 18) {
            if (data != null) {
                this.handleCardEvent(data, 3);
            }
        }
    }

    @Override
    public final boolean isFilterMessageCode(int pCode) {
        // Must list the same three codes that onSuccess checks, since onEvent drops every other
        // code.
        if (pCode == 1286 || pCode == 1285 || pCode == 18) {
            return true;
        }
        return false;
    }
}
