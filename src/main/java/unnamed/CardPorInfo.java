/*
 * Carries the outcome of an APDU run: the status word, the APDU count, the last data, the last
 * APDU and an index. writeTo serializes it as a simota: CardPOR element, and readFrom reads
 * nothing.
 */
package unnamed;

import java.io.IOException;

public final class CardPorInfo implements XmlConvertible {

	public byte[] lastData;
	public int apduSum, lastSw;
	public byte[] lastApdu;
	public int index = 0;

	public final static CardPorInfo create(int sw, int apduSum, byte[] data,
			byte[] apdu, int idx) {
		CardPorInfo porInfo = new CardPorInfo();
		porInfo.lastSw = sw;
		porInfo.lastApdu = apdu;
		porInfo.lastData = data;
		porInfo.apduSum = apduSum;
		porInfo.index = idx;
		return porInfo;
	}

	@Override
	public void readFrom(XmlNode xmlnode) {
	}

	@Override
	public void writeTo(StringBuffer sb) {
		// LastApduSW is written as lowercase hex without padding, so 0x1F becomes "1f". Both byte
		// arrays are hex-encoded, and index is not written.
		try {
			XmlWriter.appendStartTag(sb, "CardPOR", "simota:");
			XmlWriter.appendElement(sb, "APDUSum",
					String.valueOf(this.apduSum));
			XmlWriter.appendElement(sb, "LastApduSW",
					Integer.toHexString(this.lastSw));
			XmlWriter.appendElement(sb, "LastData", new String(HexUtil
					.encode(this.lastData), "utf-8"));
			XmlWriter.appendElement(sb, "LastApdu", new String(HexUtil
					.encode(this.lastApdu), "utf-8"));
			XmlWriter.appendEndTag(sb, "CardPOR",
					"simota:");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
