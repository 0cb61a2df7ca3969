// Stand-in for the Open Mobile API channel (org.simalliance.openmobileapi.Channel): sends command APDUs to the stand-in card.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Channel {
    private final Session session;
    private final SecureElementCard card;
    private final byte[] aid;
    private final boolean basic;
    private boolean closed;

    Channel(Session session, SecureElementCard card, byte[] aid, boolean basic) {
        this.session = session;
        this.card = card;
        this.aid = aid;
        this.basic = basic;
    }

    public byte[] transmit(byte[] command) throws IOException {
        if (closed) {
            throw new IllegalStateException("channel closed");
        }
        return card.process(aid, command);
    }

    public Session getSession() {
        return session;
    }

    public boolean isBasicChannel() {
        return basic;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
