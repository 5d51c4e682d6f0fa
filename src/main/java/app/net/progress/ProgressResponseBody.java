package app.net.progress;

import j.h0;
import j.y;

import java.io.IOException;

import k.a0;
import k.m_2;
import k.o;
import k.o0;
import k.s;

/**
 * Type and length are delegated to responseBody; only reads made through source() are counted.
 */
public class ProgressResponseBody extends h0 {
    private o bufferedSource;
    private final h0 responseBody;
    private final ProgressListener progressListener;
    private final String url;

    public ProgressResponseBody(String key, h0 responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.url = key;
    }

    // reports the running byte count on every read; -1 marks the end of the stream
    private o0 wrapSource(final o0 source) {
        return new s(source) {
            // Running total over every read of this one wrapper.
            public long totalBytesRead = 0;

            @Override
            public long X(m_2 sink, long byteCount) throws IOException {
                long bytesRead = super.X(sink, byteCount);
                // A -1 result adds nothing, so the final report repeats the last total with done
                // set to true.
                this.totalBytesRead += bytesRead != -1 ? bytesRead : 0L;
                ProgressResponseBody.this.progressListener.onProgress(ProgressResponseBody.this.url, this.totalBytesRead, ProgressResponseBody.this.responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

    @Override
    public y contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    public o source() {
        // Built once and cached, so repeated source() calls share one buffer and one running
        // total.
        if (this.bufferedSource == null) {
            this.bufferedSource = a0.d(wrapSource(this.responseBody.source()));
        }
        return this.bufferedSource;
    }
}
