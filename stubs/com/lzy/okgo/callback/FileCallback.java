/*
 * Stand-in for OkGo's com.lzy.okgo.callback.FileCallback, which no reachable registry serves.
 * Writes the downloaded body to destFileDir/destFileName (creating the folder), reporting
 * downloadProgress with status Progress.LOADING on the main thread while bytes arrive (at most
 * every 300 ms, as OkGo does); the File is then handed to onSuccess. downloadProgress does
 * nothing and onError only logs the failure, unless overridden.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback implements Callback<File> {

    private static final String TAG = "FileCallback";
    private static final long REFRESH_TIME = 300;

    private final String mDestFileDir;
    private final String mDestFileName;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(mDestFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, mDestFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                long now = System.currentTimeMillis();
                if (now - lastReport >= REFRESH_TIME) {
                    lastReport = now;
                    final Progress progress = new Progress();
                    progress.status = Progress.LOADING;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(progress);
                        }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    @Override
    public void onError(Response<File> response) {
        Log.w(TAG, "download failed", response.getException());
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
