// Stand-in for the VOD upload demo (com.tencent.ugcupload.demo.videoupload; the cloud VOD service can't
// be reached here). The video goes to the app's own upload endpoint (NetConfig.uploadVideo) as a
// multipart POST (file, cover, signature); a reply {code: 0, data: {videoId, videoUrl}} completes with
// retCode 0, anything else with retCode -1. Callbacks come on the main thread.
package com.tencent.ugcupload.demo.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;

import app.net2.NetConfig;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TXUGCPublish {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    /**
     * Context and customKey are ignored in this stub; the real uploader keeps both.
     */
    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** 0 when the upload started; -1 when the video file is missing. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        File video = new File(param.videoPath == null ? "" : param.videoPath);
        if (!video.isFile()) return -1;
        new Thread(() -> upload(param, video)).start();
        return 0;
    }

    private void upload(TXUGCPublishTypeDef.TXPublishParam param, File video) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = -1;
        long total = video.length();
        // Progress is reported only here as 0 and, after a successful reply, as the full size; the
        // real uploader reports bytes as they are sent.
        main.post(() -> { if (listener != null) listener.onPublishProgress(0, total); });
        MediaType octet = MediaType.parse("application/octet-stream");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", video.getName(), RequestBody.create(video, octet))
                .addFormDataPart("signature", param.signature == null ? "" : param.signature);
        if (param.coverPath != null && new File(param.coverPath).isFile()) {
            File cover = new File(param.coverPath);
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(cover, octet));
        }
        Request request = new Request.Builder().url(NetConfig.INSTANCE.getUrl(NetConfig.uploadVideo)).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            result.descMsg = json.optString("msg");
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code", -1) == 0 && data != null) {
                result.retCode = 0;
                result.videoId = data.optString("videoId");
                result.videoURL = data.optString("videoUrl");
            }
        } catch (Exception e) {
            result.descMsg = String.valueOf(e.getMessage());
        }
        main.post(() -> {
            if (result.retCode == 0 && listener != null) listener.onPublishProgress(total, total);
            if (listener != null) listener.onPublishComplete(result);
        });
    }
}
