/*
 * Downloads an APK from the URL in the start intent, then opens the system installer on the saved
 * file. startService puts the URL into an intent. onHandleIntent reads it back and passes it to
 * goDownload, which deletes any earlier "eryida.apk" and starts an OkGo file download into the
 * directory FileUtil gives. The download callbacks post COMPLETE or ERROR messages to mHandler,
 * whose COMPLETE branch rebuilds the File from its path and hands it to installAPK.
 */
package com.mineren.eryida.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mineren.eryida.base.IntentFlag;
import com.mineren.eryida.utils.FileProvider7;
import com.mineren.eryida.utils.FileUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class VersionUpdateService extends IntentService {

    private static final String TAG = "VersionUpdateService";
    /**
     * Message "what" codes shared between the download callbacks and mHandler.
     */
    private static final int COMPLETE = 1;
    private static final int ERROR = 2;

    public VersionUpdateService() {
        super("VersionUpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        goDownload(intent.getStringExtra(IntentFlag.UPDATE_URL));
    }

    private void goDownload(String url) {
        String filePath = FileUtil.getFileDirName(this);
        // The previous file with the same name is deleted first, so FileCallback writes a new
        // "eryida.apk" into the same directory.
        FileUtil.removeFile(filePath + File.separator + "eryida.apk");
        OkGo.<File>get(url).execute(new FileCallback(filePath, "eryida.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                // response.body() is the saved File; its path string travels as the message object
                // and becomes a File again in mHandler.
                mHandler.obtainMessage(COMPLETE, response.body().toString()).sendToTarget();
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                mHandler.obtainMessage(ERROR).sendToTarget();
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Runs on every progress callback in LOADING status, so the toast can be shown
                // many times during one download.
                if (progress.status == Progress.LOADING) {
                    ToastUtil.show("正在下载中...");
                }
            }
        });
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * service, so install requests are handled there.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what){
                case COMPLETE:
                    File file = new File(message.obj.toString());
                    installAPK(file);
                    break;
                case ERROR:
                    // A failed download ends here with no retry and no message to the user.
                    break;
            }
        }
    };

    /**
     * 通过 FileProvider 打开下载好的 apk 进行安装
     */
    private void installAPK(File file) {
        // A missing file means nothing happens and no installer opens.
        if(file.exists()){
            Intent intent = new Intent();
            // NEW_TASK is required because the activity is started from a Service context rather
            // than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            FileProvider7.setIntentDataAndType(getApplicationContext(),
                    intent, "application/vnd.android.package-archive",file, true);
            startActivity(intent);
        }
    }

    /**
     * Callers pass the download URL, which onHandleIntent reads back under the same
     * IntentFlag.UPDATE_URL key.
     */
    public static void startService(Context context, String url) {
        Intent updateIntent = new Intent(context, VersionUpdateService.class);
        updateIntent.putExtra(IntentFlag.UPDATE_URL, url);
        context.startService(updateIntent);
    }
}
