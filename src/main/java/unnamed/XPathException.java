package unnamed;

/** An XPath expression that cannot be read, with where reading stopped. */
public final class XPathException extends Exception {

	XPathException(XPathExpression xpath, String where, XPathLexer lexer, String expected) {
		super(where + " got \"" + lexer.describe() + "\" instead of expected " + expected + " in \"" + xpath + "\"");
	}

	XPathException(XPathExpression xpath, Exception cause) {
		super(cause + " in \"" + xpath + "\"", cause);
	}
}
