/*
 * Card channel with no underlying Channel: transmit always answers 00 01, close does nothing and
 * isClosed always reports true.
 */
package unnamed;

public final class StubCardChannel 
extends CardChannel
{
    protected StubCardChannel(SmartCardClient client) {
        super(client);
    }

    @Override
    public final byte[] transmit(byte[] cmd) {
    	return new byte[]{0x00,0x01};
        	      	
    }

    @Override
    public final void close(){
    }

    @Override
    public final boolean isClosed() {
        return true;
    }

}
