// Stand-in for the Open Mobile API session (org.simalliance.openmobileapi.Session): opens channels to the stand-in card.
package org.simalliance.openmobileapi;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private final Reader reader;
    private final List<Channel> channels = new ArrayList<Channel>();
    private boolean closed;

    Session(Reader reader) {
        this.reader = reader;
    }

    public Reader getReader() {
        return reader;
    }

    public Channel openBasicChannel(byte[] aid) {
        return open(aid, true);
    }

    public Channel openLogicalChannel(byte[] aid) {
        return open(aid, false);
    }

    private Channel open(byte[] aid, boolean basic) {
        if (closed) {
            throw new IllegalStateException("session closed");
        }
        Channel channel = new Channel(this, reader.card, aid, basic);
        synchronized (channels) {
            channels.add(channel);
        }
        return channel;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        List<Channel> open;
        synchronized (channels) {
            open = new ArrayList<Channel>(channels);
            channels.clear();
        }
        for (Channel channel : open) {
            channel.close();
        }
    }
}
