package unnamed;

import java.io.IOException;

/**
 * One step of an XPath expression: "." (this node), ".." (the parent), "*" or a name (child
 * elements), "@name" or "@*" (attributes), or a node function such as text(), with an optional
 * predicate in brackets such as [@type='card'] or [2].
 */
final class XPathStep {
	private final boolean descendant;
	private final boolean attribute;
	private final String test;
	private final String predicate;

	/** Reads one step starting at the lexer's current token; leaves the lexer after it. */
	XPathStep(XPathExpression xpath, boolean descendant, XPathLexer lexer) throws XPathException, IOException {
		this.descendant = descendant;
		boolean isAttribute = false;
		String nodeTest;
		if (lexer.current == '.') {
			if (lexer.next() == '.') {
				nodeTest = "..";
				lexer.next();
			} else {
				nodeTest = ".";
			}
		} else {
			if (lexer.current == '@') {
				isAttribute = true;
				lexer.next();
			}
			if (lexer.current == '*') {
				nodeTest = "*";
				lexer.next();
			} else if (lexer.current == XPathLexer.NAME) {
				nodeTest = lexer.value;
				if (lexer.next() == '(' && !isAttribute) {
					if (lexer.next() != ')') {
						throw new XPathException(xpath, "after " + nodeTest + "(", lexer, "\")\"");
					}
					nodeTest += "()";
					lexer.next();
				}
			} else {
				throw new XPathException(xpath, "at start of step", lexer, "a name, \"*\", \"@\" or \".\"");
			}
		}
		this.attribute = isAttribute;
		this.test = nodeTest;
		if (lexer.current == '[') {
			StringBuilder text = new StringBuilder();
			lexer.next();
			while (lexer.current != ']') {
				if (lexer.current == XPathLexer.END) {
					throw new XPathException(xpath, "in predicate", lexer, "\"]\"");
				}
				text.append(lexer.describe());
				lexer.next();
			}
			lexer.next();
			this.predicate = text.toString();
		} else {
			this.predicate = null;
		}
	}

	boolean isAttribute() {
		return attribute;
	}

	boolean isDescendant() {
		return descendant;
	}

	@Override
	public String toString() {
		return (attribute ? "@" : "") + test + (predicate == null ? "" : "[" + predicate + "]");
	}
}
