// Stand-in for com.daasuu.mp4compose.composer.Mp4Composer (mp4compose, not served here), with only the
// members the app calls. start() copies the source file to the destination on a background thread, reporting
// the share of bytes written as progress; it does not run the GL filter over the frames.
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.filter.GlFilter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Mp4Composer {

    public interface Listener {
        /** @param progress 0.0 to 1.0 */
        void onProgress(double progress);

        /**
         * Never called here; the library reports the video time written so far, in microseconds.
         */
        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private GlFilter filter;
    private Listener listener;
    private ExecutorService executorService;
    private volatile boolean canceled = false;

    public Mp4Composer(final String srcPath, final String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        executorService = Executors.newSingleThreadExecutor();
        executorService.execute(this::compose);
        executorService.shutdown();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    private void compose() {
        File src = new File(srcPath);
        long total = src.length();
        long written = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (canceled) {
                    new File(destPath).delete();
                    if (listener != null) listener.onCanceled();
                    return;
                }
                out.write(buffer, 0, n);
                written += n;
                if (listener != null) listener.onProgress(total > 0 ? (double) written / total : 1.0);
            }
        } catch (Exception e) {
            if (listener != null) listener.onFailed(e);
            return;
        }
        if (listener != null) {
            listener.onProgress(1.0);
            listener.onCompleted();
        }
    }
}
