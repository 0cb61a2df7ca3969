/*
 * Wraps one card Channel and tracks its use in state: 1 while a client has registered the wrapper
 * but no channel is open yet, 2 when open and idle, and 3 during a transmit. SmartCardClient
 * registers a wrapper in state 1 through the client constructor and opens it later with open. Its
 * closeIdleChannel closes only wrappers whose isReady reports state 2. close shuts both the
 * channel and its session and drops the wrapper from the client's cache.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Session;

public class CardChannel {

    private int state ;

    /**
     * Counts open channels for log output only; it changes just when Logger2.enabled is true.
     */
    private static int openCount = 0;

    Channel channel ;

    private SmartCardClient client;


    protected CardChannel(Channel channel){
        open(channel);
    }

    protected CardChannel(SmartCardClient client){
        state =1;
        client.addChannel(this);
        this.client = client;
    }

    protected final void open(Channel channel){
        state = 2;
        this.channel = channel;
        if(Logger2.enabled){
            openCount++;
            Logger2.debug("CardChannel","open channel:"+openCount);
        }
    }

    final boolean isReady(){
        Logger2.debug("CardChannel","channel states " + state);
        return state == 2 ;
    }

    public byte[] transmit(byte[] cmd){
        byte[] rsp = null ;
        // Failures become two-byte responses instead of exceptions: NullPointerException (for
        // example when no channel was ever opened) gives 00 01, IllegalStateException gives 00 02,
        // and any other exception gives 00 00.
        try {

            if(Logger2.enabled) Logger2.debug("CardChannel","**transmait req:"+new
                    String(Base64Util.encode(cmd),"utf-8"));

            // State 3 marks the channel busy so closeIdleChannel skips it; it returns to 2 after
            // the call whether or not the call failed.
            state = 3;
            rsp = channel.transmit(cmd);

        }catch (NullPointerException npe) {
            npe.printStackTrace();
            rsp = new byte[]{0x00,0x01};
            if(Logger2.enabled) Logger2.error("CardChannel","transmit Exception:"+npe.toString());
        } catch (IllegalStateException ipe) {
            ipe.printStackTrace();
            rsp = new byte[]{0x00,0x02};
            if(Logger2.enabled) Logger2.error("CardChannel","transmit Exception:"+ipe.toString());
        } catch (Exception e) {
            e.printStackTrace();
            rsp = new byte[]{0x00,0x00};
            if(Logger2.enabled) Logger2.error("CardChannel","transmit Exception:"+e.toString());
        }

        state = 2;
        if(Logger2.enabled){
            try {
                Logger2.debug("CardChannel","**transmait rsp:"+new
                        String(Base64Util.encode(rsp),"utf-8"));
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
        return rsp;
    }

    /**
     * closed the channle
     */
    public void close(){

        synchronized (this) {
            // A wrapper whose channel is null counts as closed, so closing it does nothing and
            // leaves it in the client's cache.
            if(!isClosed()){
                Session session = channel.getSession();
                channel.close();
                session.close();
                if(client != null) client.removeChannel(this);
                if(Logger2.enabled){
                    openCount--;
                    Logger2.debug("CardChannel","close channel:"+openCount);
                }
            }
        }
    }

    /**
     * check channel is closed
     */
    public boolean isClosed(){
        return channel != null ? channel.isClosed() : true;
    }

}
