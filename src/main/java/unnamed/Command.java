/*
 * Holds an application AID and a set of command ids, built by create with an SE id or by
 * createWithPackage with a package name, and written by writeTo as a prefixed Command element.
 */
package unnamed;

/**
 * 描述调用宿主指令
 */
public final class Command implements XmlConvertible {
	String packageName;
	String appAid;
	String seId;
	String originalSeId;
	String[] commandIds;


	public static Command create(final String appAID,
			final String seID, final String[] commandID) {
		Command command = new Command();
		command.appAid = appAID;
		command.seId = seID;
		command.commandIds = commandID;
		return command;
	}
	
	public static Command createWithPackage(final String appAID,
			final String packageName, final String[] commandID) {
		Command command = new Command();
		command.appAid = appAID;
		command.packageName = packageName;
		command.commandIds = commandID;
		return command;
	}

	@Override
	public final void readFrom(XmlNode xmlNode) {

	}

	@Override
	public final void writeTo(StringBuffer buffer) {
		XmlWriter.appendStartTag(buffer, "Command", XmlWriter.MOCAM_NAMESPACE);
		XmlWriter.appendElement(buffer, "AppAID", appAid);
		
		StringBuffer commandIdBuf = new StringBuffer();
		// Joins the ids with commas and no trailing comma. Example: {"01", "02", "03"} becomes
		// 01,02,03, and an empty array writes an empty CommandID element.
		for (int i = 0; i < commandIds.length; i++) {
			commandIdBuf.append(commandIds[i]);
			if(i < (commandIds.length - 1)) {
				commandIdBuf.append(",");
			}
		}
		XmlWriter.appendElement(buffer, "CommandID", commandIdBuf.toString());
		// Optional elements are written only when they are non-null and non-empty.
		if (originalSeId != null && originalSeId.length() > 0) {
			XmlWriter.appendElement(buffer, "OriginalSEID", originalSeId);
		}
		
		if (packageName != null && packageName.length() > 0) {
			XmlWriter.appendElement(buffer, "PackageName", packageName);
		}
		XmlWriter.appendEndTag(buffer, "Command", XmlWriter.MOCAM_NAMESPACE);
	}
}
