/*
 * Parses a restricted path expression into a stack of XPathStep objects and caches compiled
 * results by their string. The parser reads an optional leading "/" or "//", then a step, then one
 * more step after each further "/" or "//" separator; steps after "//" are marked as descendant,
 * and anything left over is an error. clone copies the step list without the source text, and
 * toString rebuilds that text from the steps the first time it is needed.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public final class XPathExpression {
	/**
	 * Shared by all callers; compile synchronizes on it, and nothing shown removes entries.
	 */
	private static Hashtable cache = new Hashtable();

	private String expression;

	private Stack steps = new Stack();

	private boolean absolute;

	private XPathExpression(String expression) throws XPathException {
		// Reads the expression through a byte stream in the platform default charset.
		this(expression,
				new InputStreamReader(new ByteArrayInputStream(expression
						.getBytes())));
	}

	private XPathExpression(String expression, Reader reader)
			throws XPathException {
		try {
			this.expression = expression;
			XPathLexer lexer = new XPathLexer(reader);
			// '/' and '.' get their own character types so that next() can return them as the
			// tokens compared below.
			lexer.charTypes['/'] = '/';
			lexer.charTypes['.'] = '.';
			lexer.allowNameChar(':', ':');
			lexer.allowNameChar('_', '_');
			boolean descendant;
			// For "//a/b", the first next() is '/' and the second '/' marks step a as descendant,
			// and a third next() moves on to the name; for "/a", the second next() already reads
			// the name.
			if (lexer.next() == '/') {
				this.absolute = true;
				if (lexer.next() == '/') {
					descendant = true;
					lexer.next();
				} else {
					descendant = false;
				}
			} else {
				this.absolute = false;
				descendant = false;
			}
			this.steps.push(new XPathStep(this, descendant, lexer));
			// The loop reads lexer.current after each step, so XPathStep must stop on the token
			// that follows it.
			while (lexer.current == '/') {
				if (lexer.next() == '/') {
					lexer.next();
					descendant = true;
				} else {
					descendant = false;
				}
				this.steps.push(new XPathStep(this, descendant, lexer));
			}
			// -1 marks the end of input; any text left after the last step raises an
			// XPathException.
			if (lexer.current != -1) {
				throw new XPathException(this, "at end of XPATH expression",
						lexer, "end of expression");
			}
		} catch (IOException e) {
			throw new XPathException(this, e);
		}
	}

	/**
	 * Used only by clone; expression stays null so that toString rebuilds it.
	 */
	private XPathExpression(boolean absolute, XPathStep[] steps) {
		for (int i = 0; i < steps.length; i++) {
			this.steps.addElement(steps[i]);
		}
		this.absolute = absolute;
		this.expression = null;
	}

	public static XPathExpression compile(String expression)
			throws XPathException {
		// Compiling under the lock means two threads cannot both build and store the same
		// expression.
		synchronized (cache) {
			XPathExpression compiled = (XPathExpression) cache
					.get(expression);
			if (compiled == null) {
				compiled = new XPathExpression(expression);
				cache.put(expression, compiled);
			}
			return compiled;
		}
	}

	public final boolean isAbsolute() {
		return this.absolute;
	}

	public final boolean isLastAttribute() {
		// Looks at the last pushed step; the parser always pushes at least one, so peek has
		// something to return.
		return ((XPathStep) this.steps.peek()).isAttribute();
	}

	public final Enumeration getSteps() {
		return this.steps.elements();
	}

	@Override
	public final Object clone() {
		// The clone shares its step objects with the source; only the stack is new.
		XPathStep[] stepArray = new XPathStep[this.steps.size()];
		Enumeration elements = this.steps.elements();
		for (int i = 0; i < stepArray.length; i++) {
			stepArray[i] = ((XPathStep) elements
					.nextElement());
		}
		return new XPathExpression(this.absolute, stepArray);
	}

	@Override
	public final String toString() {
		if (this.expression == null) {
			StringBuffer buffer = new StringBuffer();
			Enumeration elements = this.steps.elements();
			int first = 1;
			while (elements.hasMoreElements()) {
				XPathStep step = (XPathStep) elements
						.nextElement();
				// Every step after the first gets a '/' prefix, or "//" if it is descendant, and
				// the first gets one only when the expression is absolute; absolute steps a and
				// descendant b give "/a//b".
				if ((first == 0) || (this.absolute)) {
					buffer.append('/');
					if (step.isDescendant()) {
						buffer.append('/');
					}
				}
				buffer.append(step.toString());
				first = 0;
			}
			// Cached, so later calls return the same string.
			this.expression = buffer.toString();
		}
		return this.expression;
	}
}
