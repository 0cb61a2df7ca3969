/*
 * SmartCardClient that never contacts an SEService. It always reports itself connected, with one
 * reader named UICC that is always present, and both open methods return a new StubCardChannel.
 * Because addChannel only returns true, those channels are never cached, and the close, remove and
 * shutdown methods have nothing to act on.
 */
package unnamed;

import android.content.Context;

public final class StubSmartCardClient 
extends SmartCardClient
{

	@Override
	public final CardChannel openBasicChannel2(String readerName,byte[] aidNoReset)
	{
		return new StubCardChannel(this);
		
	}

	@Override
    public final boolean hasChannels(){
        return false;
    }

    @Override
	public final boolean connectService(Context context) {
        return true;
    }

    @Override
	final boolean addChannel(CardChannel chn) {
		return true;
    }

    @Override
	public final boolean isReaderPresent(String name) {
    	
        return true;
    }


    @Override
	public final CardChannel openLogicalChannel2(String name, byte[] aidCardType)
	{
        return new StubCardChannel(this);
    }

    @Override
    public final boolean closeIdleChannel(){
        return true;
	}

	@Override
	final boolean removeChannel(CardChannel chn){
		return true;
	}

    @Override
	public final void closeAllChannels(){
	
    }

    @Override
	public final void shutdown(){
		
	}

    @Override
	public final boolean isConnected(){
        return true;
    }

	@Override
	public final String[] getReaderNames() {
		return new String[]{"UICC"};
	}

    

}
