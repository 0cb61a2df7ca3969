// Stand-in for the Open Mobile API reader (org.simalliance.openmobileapi.Reader): a slot that always holds the stand-in card.
package org.simalliance.openmobileapi;

import java.util.ArrayList;
import java.util.List;

public class Reader {
    private final SEService service;
    private final String name;
    final SecureElementCard card;
    private final List<Session> sessions = new ArrayList<Session>();

    Reader(SEService service, String name, String owner) {
        this.service = service;
        this.name = name;
        this.card = new SecureElementCard(owner);
    }

    public String getName() {
        return name;
    }

    public SEService getSEService() {
        return service;
    }

    public boolean isSecureElementPresent() {
        return service.isConnected();
    }

    public Session openSession() {
        if (!service.isConnected()) {
            throw new IllegalStateException("service not connected");
        }
        Session session = new Session(this);
        synchronized (sessions) {
            sessions.add(session);
        }
        return session;
    }

    void closeSessions() {
        List<Session> open;
        synchronized (sessions) {
            open = new ArrayList<Session>(sessions);
            sessions.clear();
        }
        for (Session session : open) {
            session.close();
        }
    }
}
