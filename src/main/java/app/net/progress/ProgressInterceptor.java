/*
 * OkHttp interceptor that sends the request on unchanged, then replaces the response body with one
 * that reports download progress to the listener, tagged with the request URL.
 */
package app.net.progress;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class ProgressInterceptor implements Interceptor {
    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Status and headers are kept as received; progress is reported only while the caller
        // reads the new body.
        return originalResponse.newBuilder().body(new ProgressResponseBody(chain.request().url().toString(), originalResponse.body(), this.progressListener)).build();
    }
}
