// Stand-in for the app's attendance server, which cannot be had: reads the app's multipart uploads.
package stubserver;

import java.nio.charset.StandardCharsets;

/**
 * Finds the first part of a multipart/form-data body that carries a file name. Bytes are
 * mapped one to one onto ISO-8859-1 chars, so the file comes back unchanged.
 */
final class Multipart {
    private Multipart() {
    }

    static final class FilePart {
        final String fileName;
        final byte[] bytes;

        FilePart(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static FilePart firstFile(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + boundary, headersEnd + 4);
            if (headersEnd < 0 || end < 0) {
                return null;
            }
            String headers = text.substring(start, headersEnd);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                // Only the last path segment, so a name cannot reach outside the file store.
                fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
                if (!fileName.isEmpty()) {
                    return new FilePart(fileName, text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            start = text.indexOf(boundary, end);
        }
        return null;
    }
}
