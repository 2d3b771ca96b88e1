/*
 * Puts a file's URI and MIME type on an intent. From Android N on it uses a FileProvider content
 * URI and grants read permission, plus write when asked, to the receiver. Below N it uses a plain
 * file URI.
 */
package com.mineren.eryida.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Android 7.0 及以上通过 FileProvider 共享文件，authority 为 包名 + ".android7.fileprovider"（见 AndroidManifest）
 */
public class FileProvider7 {

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        // Data and type are set together because Intent.setData clears the type and setType clears
        // the data.
        intent.setDataAndType(uri, type);
    }
}
