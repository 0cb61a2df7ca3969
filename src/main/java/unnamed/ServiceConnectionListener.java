/*
 * Callback for the SEService connection. It copies the readers into a name-to-reader map and a
 * name array kept in reader order, then publishes both, together with the service, on the
 * SmartCardClient. It notifies client.lock at the end even for a null service or a failure, so
 * SmartCardClient.connectService stops waiting early instead of running into its 20 second
 * timeout.
 */
package unnamed;

import java.util.Hashtable;

import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;

final class ServiceConnectionListener implements SEService.CallBack
{


    final SmartCardClient client;

    ServiceConnectionListener(SmartCardClient client){
        this.client = client;
    }

    public final void serviceConnected(SEService seService)
    {
        Logger2.debug("SmartCardClient", "serviceConnected:" + seService);
        if (seService != null) {
            try {
                Hashtable filled = new Hashtable();
                Reader[] readers = seService.getReaders();
                String[] names = new String[readers.length];
                for(int i = 0; i < readers.length; i++){
                    Reader reader = readers[i];
                    // Readers with equal names keep only the last one in the map, while names
                    // keeps every entry.
                    filled.put(reader.getName(),reader);

                    names[i] = reader.getName();
                    if(Logger2.enabled) Logger2.debug("SmartCardClient", "----------Reader Name:"+names[i]);
                }
                // Published once filled: a second connection's callback (another task connecting while the
                // first waits) must not leave a reader map empty under the thread opening a channel.
                client.readers = filled;
                client.readerNames = names;
                client.service = seService;

            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error("SmartCardClient", "serviceConnected: " + e.getMessage());
            }
        }
        synchronized (client.lock) {
            client.lock.notifyAll();
        }
    }
}
