/*
 * Wraps an Apache multipart entity so that, while writeTo streams the body, each byte passes
 * through a CountingOutputStream. That stream keeps a running total and hands it to the
 * ProgressListener after every write. The listener therefore receives cumulative counts, not
 * per-write sizes, and is called on whatever thread does the writing.
 */
package com.fentefen.tiktcok.video.Activity;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * A multipart entity that reports the bytes written so far while it is sent.
 */
public class AndroidMultiPartEntity extends MultipartEntity {

    private final ProgressListener listener;

    public AndroidMultiPartEntity(ProgressListener listener) {
        super(HttpMultipartMode.BROWSER_COMPATIBLE);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // A new counter is built on each writeTo call, so a second write of the same entity starts
        // its total at zero again.
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }

    public interface ProgressListener {
        void transferred(long num);
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        /**
         * Running byte total, kept as a long so bodies larger than an int can hold do not overflow
         * it.
         */
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // A cancelled upload interrupts its thread, which stops the writing here.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            // The whole slice goes to the wrapped stream in one call instead of through
            // FilterOutputStream's byte-by-byte default, so each byte is counted once, here, and
            // not again in write(int).
            out.write(b, off, len);
            this.transferred += len;
            this.listener.transferred(this.transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }
}
