/*
 * Deactivates active AID groups on a secure element, in list order, until it reaches a requested
 * AID or hits a problem. The constructor sets phase 10001, so the first onTask calls openSe. When
 * the smart-card service connects, onServiceConnected opens a channel to MocamApp.AID and records
 * step 1. onTask's case 1 then reads the activated group list over that channel, deactivates each
 * active group ahead of the requested one and clears its default-group record. Each path through
 * case 1 ends by calling finishTask and then releaseChannel.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.HashMap;
import java.util.List;

public final class UnActivateAIDTask extends ApduTask
{
    String aid;
    
    /**
     * Starts in state 10001, so the first onTask opens the secure element (openSe) before any channel work.
     */
    private UnActivateAIDTask(final Context context, final TaskScheduler taskScheduler) {
        super(context, taskScheduler, 51);
        this.setPhase(10001);
    }
    
    public static UnActivateAIDTask createUnActivateAIDTask(final Context context, final TaskScheduler taskScheduler, final String aid) {
        final UnActivateAIDTask unActivateAIDTask = new UnActivateAIDTask(context, taskScheduler);
        unActivateAIDTask.aid = aid;
        return unActivateAIDTask;
    }
    
    /**
     * Nothing in this class sends a protocol request; handleResult ignores its arguments and
     * returns false.
     */
    @Override
    public final boolean handleResult(final int execStatus, final XmlNode xmlNode) {
        return false;
    }
    
    @Override
    public final void onServiceConnected(final SmartCardClient smartCardClient) {
        // A null client means the task cannot proceed: the error is reported and the task ends
        // without opening a channel.
        if (smartCardClient == null) {
            this.notifyErrorCode(25345, 16777222);
            this.finishTask();
        }
        else {
            try {
                // If openChannel throws, the error is reported and the task finishes, so step 1 is
                // never recorded.
                this.openChannel(MocamApp.AID);
                this.setStep(1);
            }
            catch (Exception ex) {
                Logger2.debug("UnActivateAIDTask", "openChannel:" + ex.getMessage());
                ex.printStackTrace();
                this.reportError(ex);
                this.finishTask();
            }
        }
    }
    
    @Override
    public final void onTask() {
        switch (this.getPhase()) {
            case 1: {
                // deactivate every other active group AID before the requested one
                deactivate: {
                    try {
                        final HashMap activateAidGroup = SeApdu.getActivateAidGroup(this.channel, null);
                        // 36864 == 0x9000, the success status word
                        if (((Integer) activateAidGroup.get("sw")).intValue() == 36864) {
                            final List list = (List) activateAidGroup.get("ActivateAIDGroup");
                            // Only entries whose state is 1 are handled. For example, with active
                            // entries [X, Y, requested, Z], X and Y are deactivated, the match
                            // then ends the loop, and Z stays active.
                            for (int i = 0; i < list.size(); ++i) {
                                final AidGroupInfo aidGroupInfo = (AidGroupInfo) list.get(i);
                                final String aid = aidGroupInfo.aid;
                                if (aidGroupInfo.state == 1) {
                                    // The comparison ignores case. Reaching the requested AID
                                    // finishes the task and still releases the channel.
                                    if (this.aid.equalsIgnoreCase(aid)) {
                                        this.finishTask();
                                        break deactivate;
                                    }
                                    // If the group has no stored app record, or the record lacks
                                    // an app AID or industry family id, or is not activated, the
                                    // task stops without touching this or any later group. Groups
                                    // already deactivated stay that way.
                                    final AppInfo appByGroupAid = MocamDao.getAppByGroupAid(this.context, aid, 1);
                                    if (appByGroupAid == null) {
                                        this.finishTask();
                                        break deactivate;
                                    }
                                    final String industryFamilyId = appByGroupAid.getIndustryFamilyId();
                                    if (appByGroupAid.getAppAid() == null || industryFamilyId == null || !appByGroupAid.isActivated()) {
                                        this.finishTask();
                                        break deactivate;
                                    }
                                    Logger2.debug("UnActivateAIDTask", "actiGroupAID = " + aid);
                                    final int deactivateAid = SeApdu.deactivateAid(this.channel, aid);
                                    if (deactivateAid != 36864) {
                                        Logger2.error("UnActivateAIDTask", "do unActivate card error:" + Integer.toHexString(deactivateAid) + "," + aid);
                                        this.finishTask();
                                        break deactivate;
                                    }
                                    // Runs only after the card returns 0x9000, so the stored
                                    // default for this family is cleared only once the change on
                                    // the element succeeded.
                                    MocamDao.updateDefaultGroup(this.context, industryFamilyId, null);
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        // An exception anywhere in the loop stops it, and groups already
                        // deactivated are not restored; the task still finishes and releases the
                        // channel.
                        ex.printStackTrace();
                        this.reportException(ex);
                    }
                    // Reached when the list is exhausted or the group query's status word is not
                    // 0x9000. The early exits skip this line because they have already called
                    // finishTask.
                    this.finishTask();
                }
                this.releaseChannel();
                break;
            }
            case 10001: {
                this.openSe();
                break;
            }
            default: {
                break;
            }
        }
    }
}
