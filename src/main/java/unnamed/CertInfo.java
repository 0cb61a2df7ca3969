/*
 * Holds a client certificate hash and package name read from the CertHash and PackageName
 * elements. writeTo writes them back inside a ClientCertHash element with the simota: prefix.
 */
package unnamed;

public class CertInfo implements XmlConvertible {

	public final String getCertHash() {
		return certHash;
	}

	String certHash;
	String packageName;

	@Override
	public final void readFrom(XmlNode xmlnode) {
		certHash = XmlUtils.getText(xmlnode, "CertHash");
		packageName = XmlUtils.getText(xmlnode, "PackageName");
	}

	@Override
	public final void writeTo(StringBuffer sb) {

		XmlWriter.appendStartTag(sb, "ClientCertHash",
				"simota:");
		XmlWriter.appendElement(sb, "CertHash", certHash);
		XmlWriter.appendElement(sb, "PackageName", packageName);
		XmlWriter.appendEndTag(sb, "ClientCertHash",
				"simota:");

	}

	public final String getPackageName() {
		return packageName;
	}

}
