/*
 * Receives the URL, bytes read so far, total length and an end flag.
 */
package app.net.progress;

public interface ProgressListener {
    void onProgress(String url, long bytesRead, long contentLength, boolean done);
}
