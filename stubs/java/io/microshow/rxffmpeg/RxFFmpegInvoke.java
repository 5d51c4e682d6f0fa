// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, native ffmpeg, not served). No encoder runs here: a
// command with an input (-i) and an output (last argument) copies the input to the output, reports
// 100 % and finishes; anything else reports an error. Callbacks come on the main thread.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        /**
         * Never called here; the real library calls it when a command is cancelled.
         */
        void onCancel();

        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void runCommandAsync(String[] command, IFFmpegListener listener) {
        new Thread(() -> {
            int in = Arrays.asList(command).indexOf("-i");
            if (in < 0 || in + 1 >= command.length - 1) {
                main.post(() -> listener.onError("unsupported command"));
                return;
            }
            File src = new File(command[in + 1]);
            File out = new File(command[command.length - 1]);
            try {
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                Files.copy(src.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> {
                    // Progress jumps straight to 100 with progressTime 0; the real library reports
                    // steps as encoding runs.
                    listener.onProgress(100, 0);
                    listener.onFinish();
                });
            } catch (IOException e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
