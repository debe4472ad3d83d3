/*
 * Handles the app's file storage. It checks whether external storage is mounted and saves bitmaps
 * as JPEG in the internal files directory or as PNG under external storage. It also adds up the
 * bytes in the app's cache and files directories, formats that total for display, and deletes
 * those directories. getCacheSize and both delete methods cover the same four directories:
 * internal cache, external cache, internal files and external files. Deletion runs through a
 * Handler two seconds after the call and also clears ImageLoader's memory and disc caches.
 * deleteCache additionally shows a loading dialog until the work is done.
 */
package org.pelsaria.basketball.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;

import org.pelsaria.basketball.R;

/**
 * 判断是否有SD卡
 */
public class SdcardUtil {
    /**
     * * 判断是否存在sd卡  
     */
    public static boolean sdCardIsExit() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only is treated as absent.
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }
    /** 获取SDCard的目录路径功能 */
    public  static  String getSDCardPath(){
        // Returns null when storage isn't mounted. Otherwise the root path ends with a separator,
        // so a relative path can be appended directly.
        String path = null;
        if(sdCardIsExit()){//判断是否有SD卡
            path = Environment.getExternalStorageDirectory().toString()+File.separator;
        }
        return path;
    }
    public static void saveBitmapApp(Context mContext, String bitmapName,Bitmap bm) {
        // The file goes into the internal files directory, which deleteCache and deleteCaches also
        // wipe. It is JPEG at quality 100, and failures are only printed.
        File f = new File(mContext.getFilesDir(), bitmapName);
        try {
            OutputStream os = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes exactly as saveBitmapApp does: JPEG at quality 100 into the internal files directory.
     */
    public static void saveBitmapAppCompress(Context mContext, String bitmapName,Bitmap bm) {
        File f = new File(mContext.getFilesDir(), bitmapName);
        try {
            OutputStream os = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * * 在sd卡中创建文件路径  
     */
    private static String creatDir(String dirPath) {
        // mkdirs also creates missing parents. Its result is ignored, so a failure only shows up
        // when the file is opened.
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }


    /**
     * 保存一个bitmap到sd卡中 格式为PNG
     *
     */
    public static boolean saveBitmapToSdInPng(Context context, Bitmap bitmap, String path, String imgName) {
        boolean state = false;
        // This is built before the mount check and may start with "null", but it is used only in
        // the mounted branch.
        String fileDir=SdcardUtil.getSDCardPath()+path;
        StringBuilder imgFile = new StringBuilder();
        if (!sdCardIsExit()) {
            Toast.makeText(context, context.getResources().getString(R.string.without_sdcard), Toast.LENGTH_SHORT).show();
        } else {
            creatDir(fileDir);
            // ".png" is added here, so imgName should have no extension. For example, path "pics"
            // and name "a" give pics/a.png under the storage root.
            imgFile.append(imgName);
            imgFile.append(".png");
            File f = new File(fileDir, imgFile.toString());
            OutputStream outStream = null;
            try {
                outStream = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                // True once the stream has opened and compress has returned. Otherwise false, with
                // a toast when there is no card.
                state = true;
                LogUtils.e("state",state+"");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return state;
    }


    /**
     * 读取单个缓存文件大小
     *
     */
    private static int  getFileSize(File f){
        // For a file stream, available() gives the remaining bytes, which is the file length here,
        // as an int. It is 0 for a null or missing file.
        int size = 0;
        FileInputStream iss = null;
        try {
            if(f != null && f.exists()){
                iss = new FileInputStream(f);
                size = iss.available();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(iss != null){
                try {
                    iss.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * 获取多个缓存文件大小
     *
     */
    private static int getFilesSize(File f){
        int size = 0;
        if(f != null && f.exists()){
            // Goes into subdirectories, so nested files count toward the total.
            File[] files = f.listFiles();
            for(int i = 0;i < files.length; i++){
                File temp = files[i];
                if(temp.exists()){
                    if(temp.isFile()){
                        size += getFileSize(temp);
                    }else if(temp.isDirectory()){
                        size += getFilesSize(temp);
                    }
                }
            }
        }
        return size;
    }

    /**
     * 获取所有缓存大小
     *
     */
    public static int getCacheSize(Context context){
        File cacheDir = context.getCacheDir();
        File externalCacheDir = context.getExternalCacheDir();
        File filesDir = context.getFilesDir();
        File externalFilesDir = context.getExternalFilesDir(null);
        // Adds up the four directories in bytes as an int. A null external directory contributes
        // 0.
        int size = getFilesSize(cacheDir);
        size += getFilesSize(externalCacheDir);
        size += getFilesSize(filesDir);
        size += getFilesSize(externalFilesDir);
        return size;
    }

    /**
     * 数值转字符串
     *
     */
    public static String valueToString(int value) {
        // Below 512 bytes shows blank. Below 512 KB the value is shown in KB, otherwise in MB. For
        // example, 300 gives "", 2048 gives "2.0KB", and 614400 gives "0.6MB".
        DecimalFormat fnum = new DecimalFormat("0.0");
        if(value < 512){
            return "";
        }else if(value < 512 * 1024){
            return fnum.format(value / 1024f)+"KB";
        }else {
            return fnum.format(value / 1024f / 1024f)+"MB";
        }
    }

    /**
     * 删除文件夹及其下所有文件
     *
     * @param d
     *            目录
     */
    private static void deleteDir(File d) {
        // The external directories are null when storage is unavailable.
        if (d == null) {
            return;
        }
        File[] filelist = d.listFiles();
        // listFiles returns null when d isn't a readable directory, so a plain file passed here is
        // left in place.
        if(filelist == null){
            return;
        }
        if(filelist.length == 0){
            d.delete();
            return;
        }
        // Children are removed first, because File.delete fails on a directory that isn't empty.
        for (int i = 0; i < filelist.length; i++) {
            if (filelist[i].isDirectory()) {
                deleteDir(filelist[i]);
            } else {
                filelist[i].delete();
            }
        }
        d.delete();
    }

    /**
     * 清理缓存
     *
     */
    public static void deleteCache(final Activity context){
        final File cacheDir = context.getCacheDir();
        final File externalCacheDir = context.getExternalCacheDir();
        final File filesDir = context.getFilesDir();
        final File externalFilesDir = context.getExternalFilesDir(null);
        // The dialog is shown now and dismissed at the end of the posted Runnable.
        final Dialog dialog = LoadingDialogShow.loading(context,R.string.clearing);
        Handler handler =new Handler ();
        // After a 2000 ms delay, the deletion runs on the thread whose Looper the Handler bound
        // to, so that thread is blocked while files are removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteDir(cacheDir);
                deleteDir(externalCacheDir);
                deleteDir(filesDir);
                deleteDir(externalFilesDir);
                // Clears ImageLoader's memory and disc caches as well, since they may hold images
                // outside the four directories.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiscCache();
                dialog.dismiss();
            }
        },2000);
    }

    /**
     * 清理缓存
     *
     */
    public static void deleteCaches(final Activity context){
        final File cacheDir = context.getCacheDir();
        final File externalCacheDir = context.getExternalCacheDir();
        final File filesDir = context.getFilesDir();
        final File externalFilesDir = context.getExternalFilesDir(null);
        Handler handler =new Handler ();
        // Same two-second delayed cleanup as deleteCache, but with no dialog and nothing to
        // dismiss.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteDir(cacheDir);
                deleteDir(externalCacheDir);
                deleteDir(filesDir);
                deleteDir(externalFilesDir);
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiscCache();
            }
        },2000);
    }
}
