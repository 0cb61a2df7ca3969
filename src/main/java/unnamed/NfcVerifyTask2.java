/*
 * Checks whether a calling app package may use an NFC wallet entry, and reports the outcome to the
 * service's NFC binder as command 140. The task is a phase machine. Phase 0 looks up the stored
 * app for the AID and compares the package's signing-certificate digest with the stored hash.
 * Phase 3 checks that the wallet has a mobile number and an SMS number. Phase 1 runs a child
 * version task, and phase 2 runs a caller-supplied signing task. Both child tasks report back
 * through this object's listener methods, and results from onSuccess and onError go through
 * mapErrorCode and notifyFromMaster before finish().
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.cmcc.wallet.mocam.service.MocamService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import org.json.JSONObject;

public final class NfcVerifyTask2 extends ProtocolTask implements
        TaskEventListener {
    /**
     * Shared by all instances; each constructor overwrites it with the runtime class's simple
     * name, so the initial value only shows before the first task is built.
     */
    public static String TAG = "NfcVerifyTask";
    String aid;
    String extraData;
    String packageName;
    /**
     * Set by create; onStatus compares every incoming state with its taskId, so it must be
     * non-null before any status arrives.
     */
    ProtocolTask signTask;
    NfcVerifyTask versionTask;
    /**
     * Put into the message only when buildMessage is called with type 1, which phase 0 uses for a
     * matching signature.
     */
    long sessionId;

    /**
     * Builds the version child task up front. It starts at phase 0 when the service's bank state
     * is 0 and at phase 1 for any other value, and it reports back to this task.
     */
    private NfcVerifyTask2(Context context, TaskScheduler scheduler,
            String aid, String packageName) {
        super(context, scheduler, 61536);
        TAG = getClass().getSimpleName();
        this.aid = aid;
        this.packageName = packageName;
        NfcVerifyTask task = new NfcVerifyTask(context, scheduler);
        MocamService service = (MocamService) task.context;
        int state = service.getBankStateValue();

        if (state == 0) {
        	task.setPhase(0);
        } else {
        	task.setPhase(1);
        }
        this.versionTask = task;
        this.versionTask.eventListener = this;
    }

    /**
     * The constructor is private, so this is the way to build the task. It fills the fields the
     * constructor leaves empty and sets phase 0, so the first runPhase does the signature lookup.
     */
    public static NfcVerifyTask2 create(long sessionId, Context context,
            TaskScheduler scheduler, String aid, String packageName,
            ProtocolTask signTask, String extraData) {
        NfcVerifyTask2 verifyTask = new NfcVerifyTask2(context, scheduler, aid,
                packageName);
        verifyTask.signTask = signTask;
        verifyTask.sessionId = sessionId;
        verifyTask.extraData = extraData;
        verifyTask.setPhase(0);
        return verifyTask;
    }

    /**
     * Serialises a Hashtable to JSON, so msg must not be null because Hashtable rejects null
     * values. Type 1 adds the session id and any other type leaves it out; for example,
     * buildMessage("", 2) gives msgType 2, commandID 140 and an empty msg.
     */
    private String buildMessage(String msg, int type) {
        Hashtable map = new Hashtable();
        map.put("msgType", Integer.valueOf(2));
        map.put("commandID", Integer.valueOf(140));
        if (type == 1) {
            map.put("sessionId", Long.valueOf(this.sessionId));
        }
        map.put("msg", msg);
        return new JSONObject(map).toString();
    }

    /**
     * Returns true only when the hex-encoded SHA digest of the package's first signing certificate
     * equals out, ignoring case. A null package name, a package with no signatures, an unknown
     * package or any certificate or digest error all give false rather than an exception.
     */
    private boolean verifySignature(String packageName, String out) {
    	Signature sig = null;
        if (packageName == null) {
        	//未知应用
            return false;
        }
        try {
            // The flag value 64 is passed so that packageInfo.signatures, read next, is filled;
            // without it the check below finds no signatures and returns false.
            PackageInfo packageInfo = ((MocamService) context).getPackageManager()
                    .getPackageInfo(packageName, 64);
            if (packageInfo.signatures != null
                    && packageInfo.signatures.length > 0) {
                sig = packageInfo.signatures[0];
                byte[] signBytes = sig.toByteArray();
                InputStream input = new ByteArrayInputStream(signBytes);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate cert = (X509Certificate)cf.generateCertificate(input);
                MessageDigest sha = MessageDigest.getInstance("SHA");
                // The digest is taken over the DER encoding of the re-parsed X.509 certificate, so
                // out must be the hex SHA digest of that certificate.
                byte[] digest = sha.digest(cert.getEncoded());
                String hexString = new String(HexUtil.encode(digest), "utf-8");
                Logger2.debug(TAG, "out: " + hexString.toUpperCase());
                
                // equalsIgnoreCase lets the stored hash be upper or lower case; a null out never
                // matches.
                return hexString.equalsIgnoreCase(out);
            }
            return false;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns internal codes into the codes sent to the binder: 4096 gives 0, 4097 gives 16005, 17
     * gives 16000, and the five listed error types give 16002. Any other code is mapped by the
     * current phase; for example, the -1 raised in phase 3 gives 16002 and an unknown code in
     * phase 0 gives 16001.
     */
    private int mapErrorCode(int code) {
        switch (code) {
            case 4096:
                return 0;
            case 4097:
                return 16005;
            case 17:
                return 16000;
            case 259:
            case 260:
            case 261:
            case 265:
            case 513:
                return 16002;
            default:
                if (getPhase() == 1) {
                    return 16003;
                }
                if (getPhase() == 3) {
                    return 16002;
                }
                if (getPhase() == 2) {
                    return 16004;
                }
                return 16001;
        }
    }

    @Override
    public final void onStatus(int state) {
        // Only a status matching the signing task's id ends this task; other statuses, including
        // the version task's, are ignored.
        if (state == this.signTask.taskId) {
            finish();
        }
    }

    @Override
    public final void onSuccess(int taskId, int phase, int phaseIndex, Object data) {
        // Child results steer the machine: phase code 256 sends it to phase 1, which submits the
        // version task again.
        if (phase == 256) {
            gotoPhase(1);
        } else if (phaseIndex == 61511 && phase == 1282) {
            gotoPhase(2);
        } else if (phase == 4096 || phase == 17 || phase == 4097) {
            ((MocamService) this.context).getNfcBinder().notifyFromMaster(140,
                    mapErrorCode(phase), 1, this.packageName, (String) data);
            // Reached only for codes 4096, 17 and 4097, after the binder has been told with result
            // type 1; any other code leaves the task running. data must be a String or null for
            // the cast.
            finish();
        }
    }

    @Override
    protected final void handleException(Exception e) {
        onError(this.taskId, getPhase(), getTaskName(), e.getMessage());
        super.handleException(e);
    }

    @Override
    public final void onError(int taskId, int errType, int phase, Object data) {
        Object d = data;
        switch (errType) {
            case 259:
                if (data == null) {
                    d = "登录失败超过3次";
                } else {
                    d = data;
                }
                break;
            case 260:
                if (data == null) {
                    d = "注册短信发送失败";
                } else {
                    d = data;
                }
                break;
            case 261:
                if (data == null) {
                    // Types 261 and 265 default to an empty message.
                    d = "";
                } else {
                    d = data;
                }
                break;
            case 265:
                if (data == null) {
                    d = "";
                } else {
                    d = data;
                }
                break;
            case 513:
                if (data == null) {
                    d = "和包状态激活失败";
                } else {
                    d = data;
                }
                break;
        }
        ((MocamService) this.context).getNfcBinder().notifyFromMaster(140,
                mapErrorCode(errType), 2, this.packageName, (String) d);
        finish();
    }

    @Override
    public final void runPhase() {
    	Logger2.debug(TAG, "---------------------phaes:" + getPhase() + "-----");
        // A cancelled task does nothing further in any phase.
        if (this.cancelled) {
            Logger2.debug(TAG, "onTask cancel");
            return;
        }
        switch (getPhase()) {
            case 0:
            	// Looks up the stored app for this AID in area 7. No record sends the task to
            	// phase 3 to check wallet activation instead of failing.
            	AppInfo app = MocamDao.getAppByAidAndArea(context, aid, 7);
            	if(app == null){
                    gotoPhase(3);
                    return;
            	}
            	
            	if (app == null) {
            		reportResult(4097, buildMessage("", 2));
            		return;
            	}
            	
                ClientInfo ci = app.getClientInfo();
                // A record without client info cannot be checked, so 4097 is reported directly
                // through reportResult rather than through onSuccess, and the binder is not
                // notified here.
                if(ci==null){
                	reportResult(4097, buildMessage("", 2));
            		break;
                }
                String signStr = extraData;
                // A match goes through onSuccess as 4096, sent as 0 with the session id; a
                // mismatch goes as 4097, sent as 16005. Both paths notify the binder and finish
                // the task.
                if (verifySignature(packageName, app.getClientInfo().getCertHash())) {
                    onSuccess(this.taskId, 4096, getTaskName(), buildMessage("", 1));
                    return;
                } else {
                    onSuccess(this.taskId, 4097, getTaskName(), buildMessage("", 2));
                    return;
                }
                
            case 1:
            	Logger2.debug(TAG, "checkVersion");
                // The listener and UI handler are set again before each submit so the version
                // task's results come back to this task.
                versionTask.eventListener = this;
            	versionTask.uiHandler = uiHandler;
                scheduler.submit(versionTask);
                return;
                
            case 2:
            	Logger2.debug(TAG, "checkSign");
                // Phase 2 hands the caller's signing task to the scheduler; its status later ends
                // this task through onStatus.
                this.signTask.eventListener = this;
                this.signTask.uiHandler = uiHandler;
                scheduler.submit(this.signTask);
                return;
                
            case 3:
				MocamSettings settings = MocamSettings.getInstance(context);
				// Both a mobile number and an SMS number must be stored. If either is missing, the
				// task fails with type -1, which phase 3 maps to 16002; otherwise it goes on to
				// the version check.
				if (settings.getMobileNo() == null
						|| settings.getSmsNo() == null) {
					onError(taskId, -1, getTaskName(), "和包没有激活");
				} else {
					gotoPhase(1);
				}
                return;
                
            default:
        }
    }

    @Override
    public final boolean handleResult(int phase, XmlNode xmlNode) {
        return false;
    }
}
