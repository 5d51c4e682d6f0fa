package app.net.progress;

import j.g0;
import j.x;

import java.io.IOException;

import l.c.a.d_2;

/**
 * Passes the chain on and swaps in a ProgressResponseBody, so every read of the result reports
 * progress.
 */
public class ProgressInterceptor implements x {
    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    @d_2
    public g0 intercept(@d_2 x.a_2 chain) throws IOException {
        g0 originalResponse = chain.a(chain.request());
        // The string built from the request becomes the url argument in every onProgress call for
        // this response.
        return originalResponse.P().b(new ProgressResponseBody(chain.request().q().a0().toString(), originalResponse.w(), this.progressListener)).c();
    }
}
