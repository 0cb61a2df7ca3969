package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartCardClientTest {

    /** The wallet's SE client connects, finds the SIM reader and talks over a logical channel. */
    @Test
    public void connectsOpensAChannelAndClosesIt() {
        SmartCardClient client = new SmartCardClient();
        long start = System.currentTimeMillis();

        assertTrue(client.connectService(RuntimeEnvironment.getApplication()));
        assertTrue("connecting must not wait out the 20 s timeout", System.currentTimeMillis() - start < 10000);
        String reader = client.getReaderNames()[0];
        assertTrue(reader.toUpperCase().contains("UICC"));
        assertTrue(client.isReaderPresent(reader));

        CardChannel channel = client.openLogicalChannel2(reader, new byte[] {(byte) 0xA0, 0, 0, 0, 3});
        assertNotNull(channel);
        assertTrue(client.hasChannels());
        assertArrayEquals(new byte[] {(byte) 0x90, 0}, channel.transmit(new byte[] {0, (byte) 0xB0, 0, 0, 0}));

        channel.close();
        assertFalse(client.hasChannels());
        assertTrue(channel.isClosed());
    }
}
