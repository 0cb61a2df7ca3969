package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * A small pull reader for the wallet's XML messages. nextToken() moves to the next event and
 * returns its type: 1 end of document, 2 start tag, 3 end tag, 4 text (CDATA included), 7
 * whitespace-only text; declarations, comments and processing instructions are skipped. Names
 * are given without their namespace prefix, so "simota:ExecStatus" reads as "ExecStatus".
 * After a start tag, attributes holds name/value pairs (attributeCount of them); an empty
 * element gives a start tag and then an end tag.
 */
public final class XmlReader {
    public String name;
    public int eventType;
    public int attributeCount;
    public String[] attributes = new String[16];

    private final Reader reader;
    private int peeked = -2;
    private String text;
    private boolean pendingEnd;
    private String pendingEndName;

    public XmlReader(Reader reader) throws IOException {
        this.reader = reader;
    }

    public String getText() {
        return text;
    }

    private int peek() throws IOException {
        if (peeked == -2) {
            peeked = reader.read();
        }
        return peeked;
    }

    private int read() throws IOException {
        int c = peek();
        peeked = -2;
        return c;
    }

    private static String localName(String qualified) {
        int colon = qualified.indexOf(':');
        return colon >= 0 ? qualified.substring(colon + 1) : qualified;
    }

    public int nextToken() throws IOException {
        attributeCount = 0;
        text = null;
        if (pendingEnd) {
            pendingEnd = false;
            name = pendingEndName;
            return eventType = 3;
        }
        while (true) {
            int c = peek();
            if (c == -1) {
                name = null;
                return eventType = 1;
            }
            if (c != '<') {
                StringBuilder sb = new StringBuilder();
                while (peek() != -1 && peek() != '<') {
                    sb.append((char) read());
                }
                text = decode(sb.toString());
                name = null;
                return eventType = text.trim().length() == 0 ? 7 : 4;
            }
            read();
            c = peek();
            if (c == '?') {
                skipPast("?>");
            } else if (c == '!') {
                read();
                if (peek() == '[') {
                    expect("[CDATA[");
                    text = readUntil("]]>");
                    name = null;
                    return eventType = 4;
                } else if (peek() == '-') {
                    skipPast("-->");
                } else {
                    skipPast(">");
                }
            } else if (c == '/') {
                read();
                name = localName(readName());
                skipPast(">");
                return eventType = 3;
            } else {
                return readStartTag();
            }
        }
    }

    private int readStartTag() throws IOException {
        name = localName(readName());
        while (true) {
            skipSpace();
            int c = peek();
            if (c == -1) {
                throw new IOException("unexpected end in tag " + name);
            }
            if (c == '/') {
                read();
                skipPast(">");
                pendingEnd = true;
                pendingEndName = name;
                return eventType = 2;
            }
            if (c == '>') {
                read();
                return eventType = 2;
            }
            String attributeName = localName(readName());
            skipSpace();
            String value = "";
            if (peek() == '=') {
                read();
                skipSpace();
                int quote = read();
                value = decode(readUntil(String.valueOf((char) quote)));
            }
            if ((attributeCount + 1) * 2 > attributes.length) {
                String[] grown = new String[attributes.length * 2];
                System.arraycopy(attributes, 0, grown, 0, attributes.length);
                attributes = grown;
            }
            attributes[attributeCount * 2] = attributeName;
            attributes[attributeCount * 2 + 1] = value;
            attributeCount++;
        }
    }

    private String readName() throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = peek();
            if (c == -1 || Character.isWhitespace(c) || c == '>' || c == '/' || c == '=') {
                return sb.toString();
            }
            sb.append((char) read());
        }
    }

    private void skipSpace() throws IOException {
        while (peek() != -1 && Character.isWhitespace(peek())) {
            read();
        }
    }

    private void expect(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            if (read() != s.charAt(i)) {
                throw new IOException("expected " + s);
            }
        }
    }

    private String readUntil(String end) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw new IOException("unexpected end, expected " + end);
            }
            sb.append((char) c);
            if (sb.length() >= end.length() && sb.substring(sb.length() - end.length()).equals(end)) {
                return sb.substring(0, sb.length() - end.length());
            }
        }
    }

    private void skipPast(String end) throws IOException {
        readUntil(end);
    }

    private static String decode(String s) {
        if (s.indexOf('&') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            int semicolon = c == '&' ? s.indexOf(';', i) : -1;
            if (semicolon < 0) {
                sb.append(c);
                i++;
                continue;
            }
            String entity = s.substring(i + 1, semicolon);
            if (entity.equals("amp")) {
                sb.append('&');
            } else if (entity.equals("lt")) {
                sb.append('<');
            } else if (entity.equals("gt")) {
                sb.append('>');
            } else if (entity.equals("quot")) {
                sb.append('"');
            } else if (entity.equals("apos")) {
                sb.append('\'');
            } else if (entity.startsWith("#x")) {
                sb.append((char) Integer.parseInt(entity.substring(2), 16));
            } else if (entity.startsWith("#")) {
                sb.append((char) Integer.parseInt(entity.substring(1)));
            } else {
                sb.append(s, i, semicolon + 1);
            }
            i = semicolon + 1;
        }
        return sb.toString();
    }
}
