// Stand-in for the card in the secure element that the Open Mobile API reaches: answers each command with status 9000, and a
// command without header (the wallet's identity read) with the card's identity record.
package org.simalliance.openmobileapi;

import java.security.MessageDigest;

final class SecureElementCard {
    private final byte[] seid;

    SecureElementCard(String owner) {
        byte[] id = new byte[10];
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(("SE:" + owner).getBytes("UTF-8"));
            System.arraycopy(digest, 0, id, 0, id.length);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        seid = id;
    }

    synchronized byte[] process(byte[] aid, byte[] command) {
        if (command == null || command.length == 0) {
            // Record: tag 9F 7F, a reserved byte, the length, then the identity, then 90 00.
            byte[] response = new byte[5 + seid.length + 2];
            response[0] = (byte) 0x9F;
            response[1] = (byte) 0x7F;
            response[2] = 0;
            response[3] = 0;
            response[4] = (byte) seid.length;
            System.arraycopy(seid, 0, response, 5, seid.length);
            response[response.length - 2] = (byte) 0x90;
            response[response.length - 1] = 0;
            return response;
        }
        return new byte[] {(byte) 0x90, 0};
    }
}
