/*
 * Builds smart-card command APDUs, sends them over a CardChannel and turns the responses into
 * status words, maps and AidGroupInfo objects. Every command reads its result through
 * getStatusWord, so each response must hold at least two bytes. The PIN commands share
 * putResponseCode to record failures. The AID-group query joins multi-block responses and splits
 * them with parseTlvList and parseTlv. All methods are static and need a channel obtained from
 * openChannel.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public final class SeApdu {
    /**
     * Sends the decoded AID as a 0x4F TLV and returns the raw status word, such as 0x9000, without
     * interpreting it; activateAid builds the same body.
     */
    public static int deactivateAid(CardChannel channel, String aid) throws IOException {
        if (Logger2.enabled) { Logger2.info("MOCAM-SE", "-------------UnActivateAID -------------"); }
        int status;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(0x18);
        stream.write(new byte[] {});
        byte[] aidBytes = HexUtil.decode(aid);
        // The length byte covers the tag, length and AID bytes: a 7-byte AID writes 9, then 4F 07
        // and the AID. The trailing zero written after it is not counted.
        stream.write(0xFF & (aidBytes.length + 2));
        stream.write(0xFF & 0x4F);
        stream.write(0xFF & aidBytes.length);
        stream.write(aidBytes);
        stream.write(0);
        byte[] recv = channel.transmit(stream.toByteArray());
        status = getStatusWord(recv);
        return status;
    }

    /**
     * Joins the last two bytes big-endian, so a response ending 63 C2 gives 0x63C2; the 0xFF masks
     * stop sign extension. Fewer than two bytes throws ArrayIndexOutOfBoundsException.
     */
    public static int getStatusWord(byte[] apdu) {
        return ((apdu[apdu.length - 2] & 0xFF) << 8) | (apdu[apdu.length - 1] & 0xFF);
    }

    // Parses one BER-TLV at index into outTlv and returns the number of bytes consumed.
    private static int parseTlv(byte[] data, int index, Tlv outTlv) {
        if (outTlv == null) {
            outTlv = new Tlv();
        }
        int pos = index;
        int tag = 0xFF & data[pos++];
        // When the low five bits are all set, the tag takes two bytes: 9F 70 becomes 0x9F70.
        if ((tag & 0x1F) == 0x1F) {
            tag = (tag << 8) | (0xFF & data[pos++]);
        }
        int len = 0xFF & data[pos++];
        int vidx = pos;
        // When the top bit is set, the real length follows in one or two bytes: 81 90 gives 144
        // and 82 01 00 gives 256, and vidx moves past those bytes to the value.
        if ((len & 0x80) == 0x80) {
            int lenLens = len & 0x7F;
            if (1 == lenLens) {
                len = 0xFF & data[vidx];
                vidx++;
            } else if (2 == lenLens) {
                len = ((0xFF & data[vidx]) << 8)|(0xFF & data[vidx + 1]);
                vidx += 2;
            }
        }
        byte[] value = subBytes(data, vidx, len);
        outTlv.tag = tag;
        outTlv.value = value;
        // The count is header plus value, so 4F 02 A0 00 consumes 4. A value running past the
        // array throws in subBytes.
        return ((vidx - index) + len);
    }

    /**
     * Returns null when the client is not connected or lists no readers. Only the first reader
     * reporting a card is used: names containing UICC or SIM, in any case, get a logical channel
     * and all others a basic one. Exceptions are printed and then rethrown.
     */
    public static CardChannel openChannel(SmartCardClient sc, byte[] aid) {
        CardChannel ch = null;
        boolean declared = sc.isConnected();
        try {
            if (declared) {
                String[] readers = sc.getReaderNames();
                if (readers == null) {
                    return ch;
                }
                for (String r : readers) {
                    if (Logger2.enabled) { Logger2.info("MOCAM-SE", "openChannel:" + r + ":isCardPresent:" + sc.isReaderPresent(r)); }
                    if (sc.isReaderPresent(r) == true) {
                        if (r.toUpperCase().contains("UICC") || r.toUpperCase().contains("SIM")) {
                            ch = sc.openLogicalChannel2(r, aid);
                        } else {
                            ch = sc.openBasicChannel2(r, aid);
                        }
                        return ch;
                    }
                }

            }
            return ch;
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    public static String getSeId(CardChannel ch) throws UnsupportedEncodingException {
        if (Logger2.enabled) { Logger2.info("MOCAM-SE", "-------------getSEID -------------"); }
        byte[] resp = ch.transmit(new byte[] {});
        // On 0x9000, byte 4 gives the identifier length and the bytes from index 5 are returned as
        // uppercase hex. Any other status word gives null.
        return (getStatusWord(resp) == 0x9000) ? new String(HexUtil.encode(subBytes(resp, 5, resp[4])), "utf-8").toUpperCase() : null;
    }

    /**
     * Returns resp holding the status word, plus putResponseCode entries when the command fails. A
     * null resp is replaced by a new Hashtable, so callers must use the return value.
     */
    public static Hashtable changePin(CardChannel ch, String oldPin, String newPin, Hashtable resp) throws IOException {
        if (Logger2.enabled) { Logger2.debug("MOCAM-SE", "-------------change Pin -------------"); }
        byte[] recv;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(0x18);
        byte[] oldPinBytes = oldPin.getBytes("utf-8");
        byte[] newPinBytes = newPin.getBytes("utf-8");
        stream.write(new byte[] {});
        // The length counts both PINs and the 0xFF separator: "1234" and "5678" give 9, followed
        // by 31 32 33 34 FF 35 36 37 38.
        stream.write(oldPinBytes.length + newPinBytes.length + 1);
        stream.write(oldPinBytes);
        stream.write(0xFF);
        stream.write(newPinBytes);
        recv = ch.transmit(stream.toByteArray());
        if (resp == null) {
            resp = new Hashtable();
        }
        resp.put("",getStatusWord(recv));
        if (getStatusWord(recv) != 0x9000) {
            putResponseCode(getStatusWord(recv), resp);
        }
        return resp;
    }

    /**
     * Sends one PIN as a length byte followed by its UTF-8 bytes; resp is filled the same way as
     * in changePin.
     */
    public static Hashtable enablePin(CardChannel ch, String pin, Hashtable resp) throws IOException {
        if (Logger2.enabled) { Logger2.debug("MOCAM-SE", "-------------enable Pin -------------"); }
        byte[] recv;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(0x18);
        byte[] pinBytes = pin.getBytes("utf-8");
        stream.write(new byte[] {});
        stream.write(pinBytes.length);
        stream.write(pinBytes);
        recv = ch.transmit(stream.toByteArray());
        if (resp == null) {
            resp = new Hashtable();
        }
        resp.put("",getStatusWord(recv));
        if (getStatusWord(recv) != 0x9000) {
            putResponseCode(getStatusWord(recv), resp);
        }
        return resp;
    }

    /**
     * Parses TLVs from index 0 until the consumed count reaches length. Returns null if data is
     * shorter than length and an empty list if length is 0. A TLV that crosses length is still
     * added whole.
     */
    private static List parseTlvList(byte[] data, int length) {
        if (data.length < 0 + length) {
            return null;
        }
        int index = 0;
        List tlvList = new Vector();
        while (index < length) {
            Tlv outTlv = new Tlv();
            index += parseTlv(data, 0 + index, outTlv);
            tlvList.add(outTlv);
        }
        return tlvList;
    }

    /**
     * Maps 0x6983 to -3 and 0x6A88 to -2. Maps 0x63C0 to 0x63C9 to -4, with residue set to the low
     * digit, so 0x63C3 gives 3. Any other code leaves resp unchanged.
     */
    public static void putResponseCode(int statusWord, Hashtable resp) {
        if (statusWord == 0x6983) {
            resp.put("response", -3);
        } else if (statusWord == 0x6A88) {
            resp.put("response", -2);
        } else if (statusWord >= 0x63C0 && statusWord <= 0x63C9) {
            resp.put("response", -4);
            resp.put("residue",statusWord - 0x63C0);
        }
    }

    private static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }


    /**
     * Returns 5 for any status other than 0x9000. Otherwise it walks tag/state byte pairs from
     * byte 3, with byte 2 giving their total length, and returns the state paired with tag 0x21,
     * or 1 if no pair has that tag.
     */
    public static int getPinEnableState(CardChannel ch) {
        Logger2.debug("MOCAM-SE", "-------------get Pin Enable Sate -------------");
        int status;
        byte tag;
        byte state = 0x05;
        byte[] apdu = new byte[]{};
        Logger2.debug("MOCAM-SE", "channel.transmit:" + bytesToHex(apdu));
        byte[] recv = ch.transmit(apdu);
        if ((status = getStatusWord(recv)) == 0x9000) {
            int length = recv[2];
            int recvIndex = 3;
            // A length of 04 followed by 20 00 21 01 reads two pairs and returns 1 from the
            // second. An odd length drops its last byte.
            for (int i = 0; i < (length / 2); i++) {
                tag = recv[recvIndex++];
                state = recv[recvIndex++];
                if (tag == 0x21) {
                    return state;
                }
            }
        } else {
            Logger2.debug("MOCAM-SE", "" + bytesToHex(recv));
            return state;
        }
        return 1;
    }

    public static int activateAid(CardChannel channel, String aid) throws IOException {
        if (Logger2.enabled) { Logger2.info("MOCAM-SE", "-------------ActivateAID -------------"); }
        int status;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(0x18);
        stream.write(new byte[] {});
        byte[] aidBytes = HexUtil.decode(aid);
        stream.write(0xFF & (aidBytes.length + 2));
        stream.write(0xFF & 0x4F);
        stream.write(0xFF & aidBytes.length);
        stream.write(aidBytes);
        stream.write(0);
        byte[] recv = channel.transmit(stream.toByteArray());
        status = getStatusWord(recv);
        return status;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        String mStringHex = "";
        builder.append(mStringHex);
        for (byte b : bytes) {
            builder.append(String.format("",0xFF & b));
        }
        return builder.toString();
    }

    /**
     * Tag 0x4F sets aid. Tag 0xA2 sets label from its first inner TLV when that is tagged 0x4F
     * (79). Tag 0xA3 collects its inner 0x4F AIDs as hex, and 0x9F70 sets state. Other tags are
     * skipped, and a repeated tag overwrites the earlier value.
     */
    private static AidGroupInfo parseAidGroupEntry(byte[] data) throws UnsupportedEncodingException {
        Logger2.info("MOCAM-SE", "");

        List l = parseTlvList(data, data.length);
        if (Logger2.enabled) {
            for (int i = 0; i < l.size(); i++) {
                Logger2.info("MOCAM-SE", ((Tlv)l.get(i)).toString());
            }
        }
        AidGroupInfo info = new AidGroupInfo();
        for (int i = 0; i < l.size(); i++) {
            Tlv t = (Tlv)l.get(i);
            switch (t.tag) {
                case 0x4f:
                    info.aid = new String(HexUtil.encode(t.value), "utf-8");
                    break;
                case 0xa2:
                    Tlv ta = new Tlv();
                    parseTlv(t.value, 0, ta);
                    if (ta.tag == 79) {
                        info.label = new String(HexUtil.encode(ta.value), "utf-8");
                    }
                    break;
                case 0xa3:
                    List aidTlvs = parseTlvList(t.value, t.value.length);
                    List aids = new Vector();
                    for (int j = 0; j < aidTlvs.size(); j++){
                        Tlv aidTlv = (Tlv)aidTlvs.get(j);
                        if (aidTlv.tag==0x4f){
                            aids.add(new String(HexUtil.encode(aidTlv.value), "utf-8"));
                        }
                    }
                    info.aids = aids;
                    break;
                case 0x9F70:
                    // Keeps only the second value byte, so 07 01 sets state 1; a shorter value
                    // throws.
                    info.state = t.value[1];
                    break;
                default:
                    break;
            }
        }
        return info;
    }

    /**
     * The map always holds the ActivateAIDGroup list and the final status word under sw. The list
     * fills only on 0x9000, and ActivateAID appears only if a listed entry has state 1. A null
     * wsdResp sends 4F 00 with length byte 2.
     */
    public static HashMap getActivateAidGroup(CardChannel ch, String wsdResp) throws IOException {
        if (Logger2.enabled) { Logger2.info("MOCAM-SE", "-------------doGetActivateAIDGroup -------------"); }
        int status;
        int p2ByteValue;
        byte[] resp;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(0x18);
        outStream.write(new byte[]{});
        byte[] aidBytes;
        if (wsdResp == null){
            aidBytes = new byte[0];
        }else{
            aidBytes = HexUtil.decode(wsdResp);
        }
        outStream.write(aidBytes.length + 2);
        outStream.write(0xFF & 0x4F);
        outStream.write(0xFF & aidBytes.length);
        outStream.write(aidBytes);
        byte[] apdu = outStream.toByteArray();
        byte[] recv = ch.transmit(apdu);
        outStream.flush();
        outStream.close();
        outStream = new ByteArrayOutputStream();
        status = getStatusWord(recv);
        Logger2.info("MOCAM-SE", "" + status);
        // 0x6310: more data available, request the next block
        while (status == 0x6310) {
            // Each 0x6310 block's data is kept without its status word. Byte 3 of the same command
            // is then set to 1 and the command is resent.
            outStream.write(subBytes(recv, 0, recv.length - 2));
            apdu[3] = 1;
            recv = ch.transmit(apdu);
            status = getStatusWord(recv);
            Logger2.info("MOCAM-SE", "" + status);

        }
        // The last response is kept whole, so parsing stops two bytes early. Blocks are joined in
        // order, so a TLV split across blocks parses as one.
        outStream.write(recv);
        resp = outStream.toByteArray();
        Logger2.info("MOCAM-SE", "" + new String(HexUtil.encode(resp), "utf-8"));
        HashMap output = new HashMap();
        List activateAids = new Vector();
        output.put("ActivateAIDGroup", activateAids);
        if (status == 0x9000) {
            List l = parseTlvList(resp, resp.length - 2);
            for (int m = 0; m < l.size(); m++) {
                Tlv mt = (Tlv)l.get(m);
                if (mt.tag == 0x61) {
                    AidGroupInfo entry = parseAidGroupEntry(mt.value);
                    // Only unlabelled entries are listed; when several have state 1, the last one
                    // processed wins.
                    if (entry.label == null) {
                        activateAids.add(entry);
                        if (entry.state == 1) {
                            output.put("ActivateAID", entry);
                        }
                    }
                }
            }
        }
        p2ByteValue = status;
        output.put("sw", p2ByteValue);
        return output;
    }

}
