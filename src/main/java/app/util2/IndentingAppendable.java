package app.util2;

import java.io.IOException;

/**
 * Prefixes every line written through it with two spaces.
 */
public final class IndentingAppendable implements Appendable {
    public final Appendable out;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable out) {
        this.out = out;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        // The two-space prefix is written lazily, just before the first character of a line, so a
        // trailing newline never leaves a dangling indent.
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }

        // 10 is the newline character; only a newline arms the prefix for the next write.
        this.atLineStart = c == 10;
        this.out.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence cs) throws IOException {
        if (cs == null) {
            cs = "";
        }

        // A null sequence is written as nothing.
        this.append(cs, 0, cs.length());
        return this;
    }

    @Override
    public final Appendable append(CharSequence cs, int start, int end) throws IOException {
        if (cs == null) {
            cs = "";
        }

        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }

        // Each character goes through append(char), so a newline inside the range also gets the
        // prefix after it.
        for (int i = start; i < end; i++) {
            this.append(cs.charAt(i));
        }
        return this;
    }
}
