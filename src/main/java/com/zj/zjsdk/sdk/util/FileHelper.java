/*
 * Plugin file helpers: they locate the app-private plugin directory, which Context.getDir creates
 * on demand, and copy a named asset out to a file on disk.
 */
package com.zj.zjsdk.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {

    /**
     * 插件目录，不存在时创建
     */
    public static String getPluginDir(Context context) {
        return context.getDir("zj_plugin", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * 将assets中的插件复制到out，没有该插件时抛出异常
     */
    public static void extractPlugin(Context context, String name, File out) throws IOException {
        // Copies in 8 KB chunks until read returns -1. FileOutputStream overwrites any existing
        // out file. A missing asset surfaces as IOException, and try-with-resources closes both
        // streams even when open or write throws.
        try (InputStream in = context.getAssets().open(name); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
    }
}
