/*
 * Per-key record of a disk cache: for each of the cache's valueCount values it keeps a length, a
 * clean file and a temporary dirty file, plus a ready flag and the current EntryEditor.
 */
package cache;

import java.io.File;

import editor.EntryEditor;

public final class CacheEntry {

    public final File[] cleanFiles;
    public boolean ready;
    public EntryEditor currentEditor;
    public final CacheStore cache;
    public final String key;
    public final long[] lengths;
    public final File[] dirtyFiles;

    public CacheEntry(final CacheStore cache, final String key) {
        this.cache = cache;
        this.key = key;
        final int y = cache.valueCount;
        this.lengths = new long[y];
        this.cleanFiles = new File[y];
        this.dirtyFiles = new File[y];
        final StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        final int length = sb.length();
        // The builder holds the key plus a dot and is cut back to that after each index; for key
        // "a" and i = 0 the files are a.0 and a.0.tmp.
        for (int i = 0; i < cache.valueCount; ++i) {
            sb.append(i);
            final File[] cleanFiles = this.cleanFiles;
            final CacheStore cache2 = this.cache;
            cleanFiles[i] = new File(cache2.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(cache2.directory, sb.toString());
            sb.setLength(length);
        }
    }

    public final String getLengths() {
        final StringBuilder sb = new StringBuilder();
        // Each length gets a leading space: {3, 10} gives " 3 10", and no lengths give an empty
        // result.
        for (final long n : this.lengths) {
            sb.append(' ');
            sb.append(n);
        }
        return sb.toString();
    }
}
