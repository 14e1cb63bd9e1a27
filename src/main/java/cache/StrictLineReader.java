/*
 * Reads text lines from a file stream through an 8192-byte buffer, decoding them as US-ASCII. A
 * line ends at LF, and a CR right before it is dropped. A line that runs past the buffered bytes
 * is gathered in a LineOutputBuffer across further reads. readLine and close both lock the stream,
 * and close discards the buffer, so later readLine calls throw IOException. End of stream before
 * an LF throws EOFException and the partial line is lost.
 */
package cache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StrictLineReader implements Closeable {

    public final Charset charset;

    public byte[] buf;

    public int pos;

    public final InputStream inputStream;

    public int end;

    public StrictLineReader(final FileInputStream inputStream) {
        final Charset charset = StandardCharsets.US_ASCII;
        if (charset == null) {
            throw null;
        }
        if (charset.equals(charset)) {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    public final String readLine() throws IOException {
        synchronized (this.inputStream) {
            final byte[] buf = this.buf;
            if (buf != null) {
                // end starts at 0, so the first call always fills the buffer.
                if (this.pos >= this.end) {
                    final int read = this.inputStream.read(buf, 0, buf.length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read;
                }
                int pos = this.pos;
                int lineEnd;
                while (true) {
                    if (pos == this.end) {
                        break;
                    }
                    if (buf[pos] == 10) {
                        // pos != this.pos keeps the CR check inside the current line instead of
                        // reading the previous line's last byte. Example: the buffer "ab\r\ncd\n"
                        // gives "ab", then "cd".
                        if (pos != this.pos && buf[pos - 1] == 13) {
                            lineEnd = pos - 1;
                        }
                        else {
                            lineEnd = pos;
                        }
                        final String s = new String(buf, this.pos, lineEnd - this.pos, this.charset.name());
                        this.pos = pos + 1;
                        return s;
                    }
                    ++pos;
                }
                // The line continues past the buffer, so collect it chunk by chunk.
                final LineOutputBuffer out = new LineOutputBuffer(this, this.end - this.pos + 80);
                while (true) {
                    pos = this.pos;
                    out.write(buf, pos, this.end - pos);
                    // Marks the buffer spent, so if the read below throws, the next call refills
                    // instead of rereading these bytes.
                    this.end = -1;
                    final int read = this.inputStream.read(buf, 0, buf.length);
                    if (read == -1) {
                        break;
                    }
                    this.pos = 0;
                    this.end = read;
                    int i = 0;
                    int start;
                    // A chunk with no LF is copied whole on the next loop turn; a CR written just
                    // before the LF is stripped by LineOutputBuffer.toString.
                    while (i != this.end) {
                        if (buf[i] == 10) {
                            start = this.pos;
                            if (i != start) {
                                out.write(buf, start, i - start);
                            }
                            this.pos = i + 1;
                            return out.toString();
                        }
                        ++i;
                    }
                }
                throw new EOFException();
            }
            throw new IOException("LineReader is closed");
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            // A second close does nothing.
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }
}
