/*
 * Connects to the SEService, keeps its readers, and opens and tracks card channels. connectService
 * must run first: it creates the service and waits on lock until ServiceConnectionListener fills
 * readers, readerNames and service. Logical channels are registered in channels before they open,
 * so closeIdleChannel and closeAllChannels can reach them; basic channels are not registered.
 * shutdown releases the service and drops the reader map and the channel list.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;

public class SmartCardClient {

    Hashtable readers;

    SEService service;

    String [] readerNames;

    /**
     * the lock for the service
     */
    Object lock = new Object();

    /**
     * cache for all the channel
     */
    List channels = new LinkedList();

    public CardChannel openBasicChannel2(String readerName, byte[] aid){
        Channel channel = null;
        // An unknown readerName makes readers.get return null, so this line throws
        // NullPointerException. The wrapper is built with no client, so it is never cached or
        // removed.
        channel = ((Reader)readers.get(readerName)).openSession().openBasicChannel(aid);
        return channel != null ? new CardChannel(channel) : null;
    }

    public boolean hasChannels(){
        Logger2.debug("SmartCardClient","channelCache size: "+channels.size());
        synchronized (channels) {
            return !channels.isEmpty();
        }
    }



    /**
     * shuts down the service and clears the channel cache
     */
    public void shutdown(){
        if(service != null){
            service.shutdown();
            readers.clear();
            service = null;
            readers = null;
        }

        if(channels != null){
            channels.clear();
            channels = null;
        }

    }



    public boolean connectService(Context context){
        // The lock is held while the service is created and wait releases it. A listener callback
        // on another thread therefore blocks on lock until this thread waits, so its notifyAll is
        // not missed.
        synchronized (lock) {
            long t1 = System.currentTimeMillis();

            Logger2.debug("SmartCardClient","start connectService");
            try {
                new SEService(context,new ServiceConnectionListener(this));
                // Waits at most 20 seconds; interrupts and other exceptions are swallowed, and the
                // result is read from service afterwards.
                lock.wait(20*1000);
            } catch (InterruptedException e) {
            } catch (Exception e){
            }

            Logger2.debug("SmartCardClient","----------connectService time:"+(System.currentTimeMillis() - t1));
        }

        boolean isConn = false;

        // service stays null if the callback never ran or failed before publishing, and then false
        // is returned.
        if(service != null){
            isConn = service.isConnected();
        }else{
            Logger2.debug("SmartCardClient","connectService mSEService is null");
        }
        return isConn;
    }

    boolean addChannel(CardChannel chn){
        boolean ret = false;
        if(chn != null){
            synchronized (channels) {
                if(!channels.contains(chn)){
                    Logger2.debug("SmartCardClient","add channel");
                    ret = channels.add(chn);
                }
            }
        }
        return ret;
    }

    public boolean isReaderPresent(String name){
        boolean isPr =false;
        if(readers != null && readers.containsKey(name)){
            // An unknown name, or no reader map at all, gives false instead of an exception.
            isPr = ((Reader)readers.get(name)).isSecureElementPresent();
        }
        return isPr;
    }


    /**
     * open  channel
     */
    public CardChannel openLogicalChannel2(String readerName, byte[] aid){
        CardChannel smartCardChannel = null;
        Channel channel = null;
        try {
            Reader reader = (Reader)readers.get(readerName);
            // The wrapper is registered in state 1 before the session opens, so closeIdleChannel
            // treats it as busy until open moves it to state 2.
            smartCardChannel = new CardChannel(this);
            try {
                channel = reader.openSession().openLogicalChannel(aid);
            } catch (Exception e) {
                // On failure, including the NullPointerException from a null reader for an unknown
                // name, the wrapper leaves the cache before the exception is rethrown.
                removeChannel(smartCardChannel);
                Logger2.error("SmartCardClient","openLogicalChannel "+e.getMessage());
                throw e;
            }

            Logger2.debug("SmartCardClient","openLogicalChannel "+readerName+" aid: "+new String(Base64Util.encode(aid),"utf-8"));
            // A null channel from openLogicalChannel unregisters the wrapper and makes this method
            // return null.
            if(channel == null){
                removeChannel(smartCardChannel);
                smartCardChannel = null;
                Logger2.debug("SmartCardClient","openLogicalChannel channel == null");
            }else{
                smartCardChannel.open(channel);
            }

        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return smartCardChannel;
    }


    /**
     * close an idle channel
     */
    public boolean closeIdleChannel(){
        CardChannel channel = null;
        synchronized (channels) {
            // Only the oldest cached channel is examined. Closing it removes it from channels, so
            // repeated calls work through the cache in order.
            if(!channels.isEmpty()){
                channel = (CardChannel) channels.get(0);
            }
        }

        // Returns true when the cache is empty or the channel was closed, and false when the
        // channel is still opening or transmitting.
        boolean closed = true;
        if(channel != null) {
            if(channel.isReady()){
                channel.close();
            }else{
                closed = false;
            }
        }
        return closed;

    }

    boolean removeChannel(CardChannel chn){
        boolean ret = false;
        if(chn != null){
            synchronized (channels) {
                if(channels.contains(chn)){
                    Logger2.debug("SmartCardClient", "remove channel");
                    ret = channels.remove(chn);
                }
            }
        }
        return ret;
    }


    /**
     * close all channels
     */
    public void closeAllChannels(){
        List copy;
        synchronized (channels) {
            copy = new ArrayList(channels);
        }
        if(!copy.isEmpty()){
            // closing a channel removes it from the cache, so iterate over a copy
            Iterator it = copy.iterator();
            while (it.hasNext()) {
                CardChannel chn = (CardChannel) it.next();
                if(chn != null){
                    chn.close();
                }
            }
        }
    }

    public boolean isConnected(){
        return service != null ? service.isConnected() : false;
    }

    public String [] getReaderNames(){
        return isConnected() ? readerNames : null;
    }

}
