package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The SWP plug-in's APDU service (com.cmcc.swpplugin.ACT_APDU_SERVICE): runs APDUs on the SIM. */
public interface ApduService extends IInterface {
    String transmit(String command) throws RemoteException;

    String query(String command) throws RemoteException;

    void registerCallback(RemoteCallback3 callback) throws RemoteException;
}
