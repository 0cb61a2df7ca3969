/*
 * Runs PIN operations against a secure element over a card channel and reports one success or
 * failure code per task. A factory picks the operation by task name, 33 to 37. Every task starts
 * at phase 10001, which opens the SE, and onServiceConnected then opens a channel and moves to
 * phase 1 to 5 for that name. Phases 1 to 5 send their commands, keep the service's PIN copy and
 * the stored PIN state in step with the card, and report the result. Failed status words share
 * handleResponse, which turns them into a PIN failure or an error code.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class PinTask extends ApduTask {
    public static int maxPinTries = 10;
    /**
     * New PIN for the change task. For createDisable it is the only PIN given, and phase 5 uses it
     * as the target.
     */
    String newPin;
    /**
     * Current PIN for the verify, change and both check tasks. createDisable leaves it null.
     */
    String pin;

    /**
     * Every task starts at phase 10001, so the first runPhase opens the SE rather than sending any
     * command.
     */
    private PinTask(Context context, TaskScheduler scheduler, int name) {
        super(context, scheduler, name);
        setPhase(10001);
    }

    public static PinTask createVerify(Context context, TaskScheduler scheduler, String pin) {
        PinTask pinTask = new PinTask(context, scheduler, 33);
        pinTask.pin = pin;
        return pinTask;
    }

    public static PinTask createChange(Context context, TaskScheduler scheduler, String pin, String newPin) {
        PinTask pinTask = new PinTask(context, scheduler, 34);
        pinTask.pin = pin;
        pinTask.newPin = newPin;
        return pinTask;
    }

    /**
     * cached picks name 36, which runs phase 4 (enable the PIN and store it). Otherwise the name
     * is 35, which runs phase 3 (send the PIN and set the stored state to 0).
     */
    public static PinTask createCheck(Context context, TaskScheduler scheduler, String pin, boolean cached) {
        PinTask taskId;
        if (cached) {
            taskId = new PinTask(context, scheduler, 36);
        } else {
            taskId = new PinTask(context, scheduler, 35);
        }
        taskId.pin = pin;
        return taskId;
    }

    public static PinTask createDisable(Context context, TaskScheduler scheduler, String pin) {
        PinTask pinTask = new PinTask(context, scheduler, 37);
        pinTask.newPin = pin;
        return pinTask;
    }

    @Override
    public final void onServiceConnected(SmartCardClient client) {
        boolean done;
        String pinPsw = this.pin;
        if (getTaskName() != 33 || !((MocamService) this.context).isSdkReady()) {
            done = false;
        } else {
            Logger2.debug("", "verifyPin by mocam");
            if (pinPsw.equals(((MocamService) this.context).getPinPsw())) {
                reportSuccess(8448);
            } else {
                reportPinFailure(100);
            }
            finish();
            done = true;
        }
        if (!done) {
            if (client == null) {
                // Without a client no channel can be opened, so the task fails through
                // failWithCode(25345, 16777222) and ends before any phase is chosen.
                failWithCode(25345, 16777222);
                finish();
                return;
            }
            try {
                // Opening on MocamApp.RID may throw or leave channel null; both end the task as an
                // error before any phase runs.
                openChannel(MocamApp.RID);
                if (this.channel == null) {
                    reportError(new NullPointerException("channel == null"));
                    finish();
                    return;
                }
            } catch (Exception e) {
                reportError(e);
                finish();
                return;
            }
            switch (getTaskName()) {
                case 33:
                    gotoPhase(1);
                    break;
                case 34:
                    gotoPhase(2);
                    break;
                case 35:
                    gotoPhase(3);
                    break;
                case 36:
                    gotoPhase(4);
                    break;
                case 37:
                    gotoPhase(5);
                    break;
            }
        }
    }

    @Override
    public final boolean handleResult(int requestId, XmlNode result) {
        return false;
    }

    @Override
    public final void runPhase() {
        // Only phase 5 reads this flag. It is cleared when the card's enable state is anything
        // other than 0, so true means the PIN is first enabled with the built-in value.
        boolean isPinEnabled = true;
        switch (getPhase()) {
            case 1:
                String pin = this.pin;
                try {
                    Hashtable localState = new Hashtable();
                    CardChannel channel = this.channel;
                    if (Logger2.enabled) {
                        Logger2.debug("MOCAM-SE", "-------------verify Pin -------------");
                    }
                    // The command holds the PIN's UTF-8 byte length as one byte, followed by those
                    // bytes. write(int) keeps only the low 8 bits, so "1234" gives the byte 4 and
                    // then four ASCII digits.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(24);
                    byte[] pinBytes = pin.getBytes("utf-8");
                    byteArrayOutputStream.write(new byte[]{});
                    byteArrayOutputStream.write(pinBytes.length);
                    byteArrayOutputStream.write(pinBytes);
                    byte[] response = channel.transmit(byteArrayOutputStream.toByteArray());
                    // The status word is stored under the empty key. For anything but 36864,
                    // putResponseCode adds the extra fields that handleResponse reads.
                    localState.put("", Integer.valueOf(SeApdu.getStatusWord(response)));
                    if (SeApdu.getStatusWord(response) != 36864) {
                        SeApdu.putResponseCode(SeApdu.getStatusWord(response), localState);
                    }
                    int responseCode = ((Integer) localState.get("")).intValue();
                    // On 36864, a stored state read back as "4" (which handleResponse sets for
                    // response -3) is reset to -1, and the PIN is handed to the service's
                    // setPinPsw before reporting 8448.
                    if (responseCode == 36864) {
                        String pinState = MocamSettings.getInstance(this.context).getPinState();
                        if (pinState != null && pinState.equals("4")) {
                            MocamSettings.getInstance(this.context).setPinState(-1);
                        }
                        ((MocamService) this.context).setPinPsw(pin);
                        reportSuccess(8448);
                    } else {
                        handleResponse(responseCode, localState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reportException(e);
                }
                // Every outcome of phase 1, including an exception, ends the task.
                finish();
                return;
            case 2:
                String oldPin = this.pin;
                String newPin = this.newPin;
                try {
                    Hashtable map = new Hashtable();
                    // changePin must leave the status word under the empty key. Success makes the
                    // new PIN the service's copy and reports 8704.
                    SeApdu.changePin(this.channel, oldPin, newPin, map);
                    int res = ((Integer) map.get("")).intValue();
                    if (res == 36864) {
                        ((MocamService) this.context).setPinPsw(newPin);
                        reportSuccess(8704);
                    } else {
                        handleResponse(res, map);
                    }
                } catch (Exception e) {
                    reportException(e);
                }
                finish();
                return;
            case 3:
                String cachedPin = this.pin;
                try {
                    Hashtable hashtableState = new Hashtable();
                    CardChannel cardChannel = this.channel;
                    if (Logger2.enabled) {
                        Logger2.debug("MOCAM-SE", "-------------disable Pin -------------");
                    }
                    // Same command layout as phase 1, but a 36864 status sets the stored PIN state
                    // to 0 and reports 8960 without changing the service's PIN copy.
                    ByteArrayOutputStream pinStream = new ByteArrayOutputStream(24);
                    byte[] cachedPinBytes = cachedPin.getBytes("utf-8");
                    pinStream.write(new byte[]{});
                    pinStream.write(cachedPinBytes.length);
                    pinStream.write(cachedPinBytes);
                    byte[] apduCmd = cardChannel.transmit(pinStream.toByteArray());
                    hashtableState.put("", Integer.valueOf(SeApdu.getStatusWord(apduCmd)));
                    if (SeApdu.getStatusWord(apduCmd) != 36864) {
                        SeApdu.putResponseCode(SeApdu.getStatusWord(apduCmd), hashtableState);
                    }
                    int statusWord = ((Integer) hashtableState.get("")).intValue();
                    if (statusWord == 36864) {
                        MocamSettings.getInstance(this.context).setPinState(0);
                        reportSuccess(8960);
                    } else {
                        handleResponse(statusWord, hashtableState);
                    }
                } catch (Exception e) {
                    reportException(e);
                }
                finish();
                return;
            case 4:
                String pinPsw = this.pin;
                try {
                    Hashtable results = new Hashtable();
                    // enablePin must leave the status word under the empty key. On 36864 the
                    // stored state becomes 1 and the PIN becomes the service's copy.
                    SeApdu.enablePin(this.channel, pinPsw, results);
                    int result = ((Integer) results.get("")).intValue();
                    if (result == 36864) {
                        MocamSettings.getInstance(this.context).setPinState(1);
                        ((MocamService) this.context).setPinPsw(pinPsw);
                        reportSuccess(9216);
                    } else {
                        handleResponse(result, results);
                    }
                } catch (Exception e) {
                    reportException(e);
                }
                finish();
                return;
            case 5:
                String defPin = this.newPin;
                Hashtable pinResults = new Hashtable();
                try {
                    // An enable state of 5 stops with the unknown-error text. State 0 means the
                    // PIN is first enabled with a fixed built-in value; any other value skips that
                    // step.
                    int pinState = SeApdu.getPinEnableState(this.channel);
                    if (pinState == 5) {
                        failWithMessage(9492, this.context.getString(R.string.pin_unknown_error));
                        return;
                    }
                    if (pinState != 0) {
                        isPinEnabled = false;
                    }
                    if (isPinEnabled) {
                        SeApdu.enablePin(this.channel, "123456", pinResults);
                        if (((Integer) pinResults.get("")).intValue() != 36864) {
                            failWithMessage(9492, this.context.getString(R.string.pin_unknown_error));
                            return;
                        } else {
                            ((MocamService) this.context).setPinPsw("123456");
                            MocamSettings.getInstance(this.context).setPinState(1);
                        }
                    }
                    // The map is cleared so the status word read next comes from changePin, not
                    // from the enable step. The change always starts from the built-in value and
                    // reports 8704 on success, as phase 2 does.
                    pinResults.clear();
                    SeApdu.changePin(this.channel, "123456", defPin, pinResults);
                    if (((Integer) pinResults.get("")).intValue() == 36864) {
                        ((MocamService) this.context).setPinPsw(defPin);
                        reportSuccess(8704);
                        return;
                    } else {
                        failWithMessage(9492, this.context.getString(R.string.pin_unknown_error));
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    reportException(e);
                    return;
                }
            // Start phase set by the constructor for every task. It only calls openSe; the
            // operation's phase is chosen later in onServiceConnected.
            case 10001:
                openSe();
                return;
            default:
                return;
        }
    }

    /**
     * Chooses the failure from the fields putResponseCode left. Response -4 passes 10 minus
     * residue to reportPinFailure, so residue 7 gives 3. Response -3 stores PIN state 4 and fails
     * with 8466. Any other response, or no response field, fails with 8467 and the status word
     * with bit 24 set; for example, 27266 becomes 16804482.
     */
    private void handleResponse(int statusWord, Hashtable result) {
        if (result.containsKey("response")) {
            switch (((Integer) result.get("response")).intValue()) {
                case -4:
                    reportPinFailure(10 - ((Integer) result.get("residue")).intValue());
                    return;
                case -3:
                    MocamSettings.getInstance(this.context).setPinState(4);
                    failWithMessage(8466, (String) null);
                    return;
                default:
                    failWithCode(8467, 16777216 | statusWord);
                    return;
            }
        } else {
            failWithCode(8467, 16777216 | statusWord);
        }
    }
}
