package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits an XPath expression into tokens. current holds the last token: a character that stands
 * for itself (charTypes maps such a character to its token), NAME with the text in value, STRING
 * for a quoted literal (its text in value), NUMBER with the digits in value, or END (-1).
 */
final class XPathLexer {
	static final int END = -1;
	static final int NAME = -2;
	static final int STRING = -3;
	static final int NUMBER = -4;

	/** For each character below 128: its token when it stands for itself, NAME for a name character, 0 for space. */
	final char[] charTypes = new char[128];
	int current;
	String value;

	private final Reader reader;
	private int pending = -2;

	XPathLexer(Reader reader) {
		this.reader = reader;
		for (char c = '!'; c < 128; c++) {
			charTypes[c] = c;
		}
		allowNameChar('a', 'z');
		allowNameChar('A', 'Z');
		allowNameChar('0', '9');
		allowNameChar('-', '-');
	}

	/** Marks the characters from low to high as parts of names. */
	void allowNameChar(char low, char high) {
		for (char c = low; c <= high; c++) {
			charTypes[c] = (char) NAME;
		}
	}

	private int read() throws IOException {
		if (pending != -2) {
			int c = pending;
			pending = -2;
			return c;
		}
		return reader.read();
	}

	private boolean isNameChar(int c) {
		return c >= 128 ? Character.isLetterOrDigit(c) : c >= 0 && charTypes[c] == (char) NAME;
	}

	/** Reads the next token into current (and value) and returns it. */
	int next() throws IOException {
		int c = read();
		while (c != -1 && c < 128 && charTypes[c] == 0) {
			c = read();
		}
		value = null;
		if (c == -1) {
			current = END;
		} else if (c == '\'' || c == '"') {
			StringBuilder text = new StringBuilder();
			int d = read();
			while (d != -1 && d != c) {
				text.append((char) d);
				d = read();
			}
			if (d == -1) {
				throw new IOException("unterminated string in XPath expression");
			}
			value = text.toString();
			current = STRING;
		} else if (isNameChar(c)) {
			StringBuilder text = new StringBuilder();
			boolean digits = true;
			while (isNameChar(c)) {
				digits &= c >= '0' && c <= '9';
				text.append((char) c);
				c = read();
			}
			pending = c;
			value = text.toString();
			current = digits ? NUMBER : NAME;
		} else {
			current = c < 128 ? charTypes[c] : c;
		}
		return current;
	}

	/** The current token as a reader would name it, for error messages. */
	String describe() {
		switch (current) {
			case END:
				return "end of expression";
			case NAME:
			case NUMBER:
				return value;
			case STRING:
				return "'" + value + "'";
			default:
				return String.valueOf((char) current);
		}
	}
}
