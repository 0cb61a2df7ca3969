package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public final class XPathExpression {
	private static Hashtable cache = new Hashtable();

	private String expression;

	private Stack steps = new Stack();

	private boolean absolute;

	private XPathExpression(String paramString) throws XPathException {
		this(paramString,
				new InputStreamReader(new ByteArrayInputStream(paramString
						.getBytes())));
	}

	private XPathExpression(String paramString, Reader paramReader)
			throws XPathException {
		try {
			this.expression = paramString;
			XPathLexer localXPathLexer = new XPathLexer(paramReader);
			localXPathLexer.charTypes['/'] = '/';
			localXPathLexer.charTypes['.'] = '.';
			localXPathLexer.allowNameChar(':', ':');
			localXPathLexer.allowNameChar('_', '_');
			boolean descendant;
			if (localXPathLexer.next() == '/') {
				this.absolute = true;
				if (localXPathLexer.next() == '/') {
					descendant = true;
					localXPathLexer.next();
				} else {
					descendant = false;
				}
			} else {
				this.absolute = false;
				descendant = false;
			}
			this.steps.push(new XPathStep(this, descendant, localXPathLexer));
			while (localXPathLexer.current == '/') {
				if (localXPathLexer.next() == '/') {
					localXPathLexer.next();
					descendant = true;
				} else {
					descendant = false;
				}
				this.steps.push(new XPathStep(this, descendant, localXPathLexer));
			}
			if (localXPathLexer.current != -1) {
				throw new XPathException(this, "at end of XPATH expression",
						localXPathLexer, "end of expression");
			}
		} catch (IOException localIOException) {
			throw new XPathException(this, localIOException);
		}
	}

	private XPathExpression(boolean paramBoolean, XPathStep[] paramArrayOfXPathStep) {
		for (int i = 0; i < paramArrayOfXPathStep.length; i++) {
			this.steps.addElement(paramArrayOfXPathStep[i]);
		}
		this.absolute = paramBoolean;
		this.expression = null;
	}

	public static XPathExpression compile(String paramString)
			throws XPathException {
		synchronized (cache) {
			XPathExpression localXPathExpression = (XPathExpression) cache
					.get(paramString);
			if (localXPathExpression == null) {
				localXPathExpression = new XPathExpression(paramString);
				cache.put(paramString, localXPathExpression);
			}
			return localXPathExpression;
		}
	}

	public final boolean isAbsolute() {
		return this.absolute;
	}

	public final boolean isLastAttribute() {
		return ((XPathStep) this.steps.peek()).isAttribute();
	}

	public final Enumeration getSteps() {
		return this.steps.elements();
	}

	@Override
	public final Object clone() {
		XPathStep[] arrayOfXPathStep = new XPathStep[this.steps.size()];
		Enumeration localEnumeration = this.steps.elements();
		for (int i = 0; i < arrayOfXPathStep.length; i++) {
			arrayOfXPathStep[i] = ((XPathStep) localEnumeration
					.nextElement());
		}
		return new XPathExpression(this.absolute, arrayOfXPathStep);
	}

	@Override
	public final String toString() {
		if (this.expression == null) {
			StringBuffer localStringBuffer = new StringBuffer();
			Enumeration localEnumeration = this.steps.elements();
			int i = 1;
			while (localEnumeration.hasMoreElements()) {
				XPathStep localXPathStep = (XPathStep) localEnumeration
						.nextElement();
				if ((i == 0) || (this.absolute)) {
					localStringBuffer.append('/');
					if (localXPathStep.isDescendant()) {
						localStringBuffer.append('/');
					}
				}
				localStringBuffer.append(localXPathStep.toString());
				i = 0;
			}
			this.expression = localStringBuffer.toString();
		}
		return this.expression;
	}
}
