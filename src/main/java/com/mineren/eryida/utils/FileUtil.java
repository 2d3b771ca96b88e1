/*
 * Picks a writable directory for downloads and deletes files by path.
 */
package com.mineren.eryida.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 下载安装包的目录：应用的外部 files 目录（外部存储不可用时用 cache 目录），不存在则创建。
     * 两者都在 FileProvider 的 file_paths（external-files-path / cache-path "."）范围内。
     */
    public static String getFileDirName(Context context) {
        // A null argument means the app's top external files directory, not a typed subfolder.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            // The result of mkdirs is not checked before the path is returned.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除文件（不存在则什么也不做）
     */
    public static void removeFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // A failed delete is silent; callers get no signal either way.
            file.delete();
        }
    }
}
