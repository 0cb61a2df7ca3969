/*
 * HTTP entity whose body is the byte arrays and input streams added to it, joined in insertion
 * order. Each part is an EntityPart tagged BYTES or STREAM. For a stream, a non-negative length
 * limits how many bytes are read, and a negative length means reading to end of stream. getContent
 * buffers the whole body in memory, while writeTo copies the parts straight to the output and
 * closes each stream it reads. Both read the streams through, and isRepeatable reports false.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.entity.AbstractHttpEntity;

public final class MultiPartEntity extends AbstractHttpEntity {

    /** Part holding a byte array. */
    static final int BYTES = 1;
    /** Part holding an input stream. */
    static final int STREAM = 2;
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    /**
     * The add methods ignore null arguments, so every stored part has non-null data.
     */
    private List<EntityPart> parts = new LinkedList<EntityPart>();

    public final void addStream(InputStream inputStream, int length) {
        if (inputStream != null) {
            EntityPart entityPart = new EntityPart(this, STREAM);
            entityPart.data = inputStream;
            entityPart.length = length;
            parts.add(entityPart);
        }
    }

    public final void addBytes(byte[] bValues) {
        if (bValues != null) {
            EntityPart entityPart = new EntityPart(this, BYTES);
            entityPart.data = bValues;
            entityPart.length = -1;
            parts.add(entityPart);
        }
    }

    public final InputStream getContent() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        EntityPart entityPart;
        for (i = 0; i < parts.size(); i++) {
            entityPart = parts.get(i);
            if (entityPart.type == BYTES) {
                byte[] bValues = (byte[]) entityPart.data;
                // A length of zero or less writes the whole array. addBytes stores -1, so a
                // 10-byte array contributes all 10 bytes.
                byteArrayOutputStream.write(bValues, 0, entityPart.length > 0 ? entityPart.length : bValues.length);
            } else if (entityPart.type == STREAM) {
                InputStream inputStream = (InputStream) entityPart.data;
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                if (entityPart.length < 0) {
                    while (true) {
                        int n = inputStream.read(buffer);
                        if (n == -1) break;
                        byteArrayOutputStream.write(buffer, 0, n);
                    }
                } else {
                    long length = (long) entityPart.length;
                    while (length > 0) {
                        // Each read asks for at most the remaining count, so a length of 5000 asks
                        // for 2048, 2048, then 904 bytes when each read is full. An early end of
                        // stream leaves the part short.
                        int n = inputStream.read(buffer, 0, (int) Math.min(DEFAULT_BUFFER_SIZE, length));
                        if (n == -1) break;
                        byteArrayOutputStream.write(buffer, 0, n);
                        length -= n;
                    }
                }
            }
        }
        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }

    /**
     * Sums the part lengths in an int and uses an array's size when its length is negative. The
     * first stream part with a negative length makes the result -1, meaning unknown.
     */
    public final long getContentLength() {
        int i;
        int result = 0;
        for (i = 0; i < parts.size(); i++) {
            EntityPart entityPart = parts.get(i);
            // After writeTo, a stream that was read to its end holds the counted bytes, so a later
            // call no longer returns -1 for that part.
            if (entityPart.length < 0 && entityPart.type == BYTES) {
                result += ((byte[]) entityPart.data).length;
            } else if (entityPart.length < 0) {
                return -1;
            } else {
                result += entityPart.length;
            }
        }
        return result;
    }

    public final boolean isRepeatable() {
        return false;
    }

    public final boolean isStreaming() {
        return false;
    }

    public final void writeTo(OutputStream outputStream) throws IOException {
        int i;
        EntityPart entityPart;
        if (outputStream == null)
            throw new IllegalArgumentException("Output stream may not be null");

        for (i = 0; i < parts.size(); i++) {
            entityPart = parts.get(i);
            if (entityPart.type == BYTES) {
                byte[] bValues = (byte[]) entityPart.data;
                outputStream.write(bValues, 0, entityPart.length > 0 ? entityPart.length : bValues.length);
            } else if (entityPart.type == STREAM) {
                InputStream inputStream = (InputStream) entityPart.data;
                if (inputStream != null) {
                    byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                    try {
                    if (entityPart.length < 0) {
                        // Replaces the unknown length with the number of bytes actually copied.
                        entityPart.length = 0;
                        while (true) {
                            int n = inputStream.read(buffer);
                            if (n == -1) break;
                            outputStream.write(buffer, 0, n);
                            entityPart.length += n;
                        }
                    } else {
                        long length = (long) entityPart.length;
                        while (length > 0) {
                            int n = inputStream.read(buffer, 0, (int) Math.min(DEFAULT_BUFFER_SIZE, length));
                            if (n == -1) break;
                            outputStream.write(buffer, 0, n);
                            length -= n;
                        }
                    }

                    } finally {
                    // Closes each stream even if a copy step throws, so the part cannot be read
                    // again afterwards.
                    inputStream.close();
                    }
                }
            }
        }

        outputStream.flush();
    }

}
