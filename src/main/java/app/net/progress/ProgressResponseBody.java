/*
 * Response body wrapper that takes content type and length from the original body. When its source
 * is read, it adds up the bytes and reports the running total to the listener.
 */
package app.net.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private final String url;

    public ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.url = url;
    }

    // reports the running byte count on every read; -1 marks the end of the stream
    private Source wrapSource(final Source source) {
        return new ForwardingSource(source) {
            // Running total across reads; it lives on the single wrapped source, which is why
            // source() caches that source.
            public long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream adds nothing, so the last callback repeats the total with done
                // set: a 1000-byte body read as 600 then 400 reports 600/1000, 1000/1000, then
                // 1000/1000 done.
                this.totalBytesRead += bytesRead != -1 ? bytesRead : 0L;
                // contentLength is passed through as the original body reports it, and is -1 when
                // the length is unknown.
                ProgressResponseBody.this.progressListener.onProgress(ProgressResponseBody.this.url, this.totalBytesRead, ProgressResponseBody.this.responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built on the first call only, so later calls share the same count and the original
        // source is never wrapped twice.
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
        }
        return this.bufferedSource;
    }
}
