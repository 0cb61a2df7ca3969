/*
 * Collects Command objects in insertion order, creating the list on the first add. writeTo writes
 * them one after another inside a prefixed CommandList element, which is emitted even when no
 * command was added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommandList implements XmlConvertible {
	private List commands;

	public final void addCommand(Command c) {
		if (commands == null) {
			commands = new ArrayList();
		}
		commands.add(c);
	}

	@Override
	public final void readFrom(final XmlNode xmlNode) {

	}

	@Override
	public final void writeTo(StringBuffer buffer) {
		XmlWriter.appendStartTag(buffer, "CommandList", XmlWriter.MOCAM_NAMESPACE);
		if (commands != null) {
			for(int i = 0; i < commands.size(); i++) {
				Command c = (Command)commands.get(i);
				c.writeTo(buffer);
			}
		}
		XmlWriter.appendEndTag(buffer, "CommandList", XmlWriter.MOCAM_NAMESPACE);
	}
}
