// Stand-in for the VOD upload demo's types (com.tencent.ugcupload.demo.videoupload, not a served
// artifact): upload parameters, result and listener.
package com.tencent.ugcupload.demo.videoupload;

public class TXUGCPublishTypeDef {
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
        /**
         * Never read by this stub; the real uploader resumes interrupted uploads with it.
         */
        public boolean enableResume;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
