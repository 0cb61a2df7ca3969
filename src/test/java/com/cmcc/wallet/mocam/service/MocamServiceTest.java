package com.cmcc.wallet.mocam.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.MasterServiceBinder;
import unnamed.MessageDispatcher;
import unnamed.MocamServiceNative;
import unnamed.MocamServiceStub;
import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class MocamServiceTest {

    /** A client that binds by the service's name alone, without an action, gets no binder and the service keeps running. */
    @Test
    public void aBindingWithoutAnActionGetsNoBinder() throws Exception {
        StartFlowAccess.phoneWithNfc();
        MocamService service = Robolectric.setupService(MocamService.class);
        assertEquals(null, service.onBind(new Intent().setClassName("com.cmcc.wallet", MocamService.class.getName())));
    }

    /** The wallet's binding (ACT_MASTER_SER_NEW) runs the device check and answers it to the registered dispatcher. */
    @Test
    public void masterBinderAnswersTheDeviceCheck() throws Exception {
        StartFlowAccess.phoneWithNfc();
        MocamService service = Robolectric.setupService(MocamService.class);
        MocamServiceStub binder = MocamServiceNative.asInterface(
                service.onBind(new Intent("com.cmcc.wallet.intent.ACT_MASTER_SER_NEW")));
        final List<Integer> answers = new Vector<Integer>();
        final CountDownLatch ended = new CountDownLatch(1);
        binder.registerCallback(new MessageDispatcher() {
            public void onTaskMessage(int taskId, int what, int arg, String data) {
                answers.add(what);
            }

            public void onTaskError(int taskId, int what, int arg, String data) {
                answers.add(-what);
            }

            public void onTaskComplete(int taskId) {
                ended.countDown();
            }

            public IBinder asBinder() {
                return null;
            }
        });

        binder.checkDevice();

        assertTrue(ended.await(20, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(20737), answers);
        assertEquals(MocamSettings.getInstance(service).getSeid(), binder.getSEID());
    }

    /**
     * An outside client asks the master binder for the TSM's app list (command 1) on a phone where no
     * TSM has bound: the request cannot be posted, so the task tells the client and ends.
     */
    @Test
    public void theTsmAppListEndsWhenNoTsmIsBound() throws Exception {
        StartFlowAccess.registerAndStartWithNfc();
        MocamServiceStub binder = MocamServiceNative.asInterface(
                startedService().onBind(new Intent("com.cmcc.wallet.intent.ACT_MASTER_SER_NEW")));
        final List<Integer> answers = new Vector<Integer>();
        final CountDownLatch ended = new CountDownLatch(1);
        binder.registerCallback(new MessageDispatcher() {
            public void onTaskMessage(int taskId, int what, int arg, String data) {
                answers.add(what);
            }

            public void onTaskError(int taskId, int what, int arg, String data) {
                answers.add(-what);
            }

            public void onTaskComplete(int taskId) {
                ended.countDown();
            }

            public IBinder asBinder() {
                return null;
            }
        });

        binder.executeTsmCommand(1, null);

        assertTrue(ended.await(20, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(-71000), answers);
    }

    /**
     * An NFC client's request whose data names no applet (appletAID) is told the data is wrong and
     * gets an error code, not a transaction id.
     */
    @Test
    public void anNfcRequestWithoutTheAppletGetsNoTransaction() throws Exception {
        StartFlowAccess.registerAndStartWithNfc();
        MasterServiceBinder nfc = (MasterServiceBinder) startedService().onBind(new Intent("com.cmcc.wallet.intent.ACT_NFC_SERVICE"));
        long session = nfc.openSession("{\"appaid\":\"A000000333010101\",\"packageName\":\"com.example.nfcclient\"}");
        StartFlowAccess.awaitBackground();
        StartFlowAccess.settle();

        assertEquals(-3, nfc.postMocamRequest(session, 150, 7, "{}"));
    }

    /** An NFC client's command 16, which takes no data, posted without data is told the data is wrong, not failed with an exception. */
    @Test
    public void anNfcRequestWithoutDataGetsAnErrorCode() throws Exception {
        StartFlowAccess.registerAndStartWithNfc();
        MasterServiceBinder nfc = (MasterServiceBinder) startedService().onBind(new Intent("com.cmcc.wallet.intent.ACT_NFC_SERVICE"));
        long session = nfc.openSession("{\"appaid\":\"A000000333010101\",\"packageName\":\"com.example.nfcclient\"}");
        StartFlowAccess.awaitBackground();
        StartFlowAccess.settle();

        assertEquals(-3, nfc.postMocamRequest(session, 16, 7, null));
    }

    /** An NFC client's command that no task on the NFC binder answers (4, the TSM's install) is refused, not given a transaction id to wait on. */
    @Test
    public void anNfcRequestNoTaskAnswersIsRefused() throws Exception {
        StartFlowAccess.registerAndStartWithNfc();
        MasterServiceBinder nfc = (MasterServiceBinder) startedService().onBind(new Intent("com.cmcc.wallet.intent.ACT_NFC_SERVICE"));
        long session = nfc.openSession("{\"appaid\":\"A000000333010101\",\"packageName\":\"com.example.nfcclient\"}");
        StartFlowAccess.awaitBackground();
        StartFlowAccess.settle();

        assertEquals(-2, nfc.postMocamRequest(session, 4, 7, "{\"appletAID\":\"A000000333010101\"}"));
    }

    /** An NFC client that opens its session again gets the session it holds, not a second one. */
    @Test
    public void anNfcClientOpeningAgainKeepsItsSession() throws Exception {
        StartFlowAccess.registerAndStartWithNfc();
        MasterServiceBinder nfc = (MasterServiceBinder) startedService().onBind(new Intent("com.cmcc.wallet.intent.ACT_NFC_SERVICE"));
        String request = "{\"appaid\":\"A000000333010101\",\"packageName\":\"com.example.nfcclient\"}";
        long session = nfc.openSession(request);
        StartFlowAccess.awaitBackground();
        StartFlowAccess.settle();

        assertEquals(session, nfc.openSession(request));
    }

    /** The MocamService that the started app bound. */
    private static MocamService startedService() throws Exception {
        java.lang.reflect.Field remote = unnamed.MocamServiceConnection.class.getDeclaredField("remoteService");
        remote.setAccessible(true);
        return (MocamService) ((unnamed.MocamServiceBinderSub) remote.get(
                com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService())).context;
    }
}
