/*
 * Static helpers for screen metrics, path strings, local files, copying assets and reading URLs.
 * CopyAllFile walks an asset tree recursively and hands each file to createFile, which builds the
 * target folders and streams the bytes through WriteFile, skipping targets that already exist.
 * DeleteFolder dispatches to deleteFile or the recursive deleteDirectory. The other methods are
 * independent and keep no state. Most I/O failures are printed or logged and then reported as
 * false, null or nothing done; they are not thrown.
 */
package com.AlsaVan.Util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FSUtil {
    /**
     * IsDir treats any asset name containing this prefix as a file, even when it has no dot.
     */
    private static final String CACHE_FILENAME_PREFIX = "cache_";
    public static final String TAG="FSUtil";

    /**
     * Index 0 holds the width and index 1 the height, in pixels, as reported by the context's
     * current display metrics.
     */
    public static int[] getScreenSize(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int[] size={dm.widthPixels,dm.heightPixels};
        return  size;
    }
    public static int getScreenW(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    public static int getScreenH(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * The top edge of the window's visible display frame is returned as the status bar height.
     */
    public static int getStatusBarH(Activity activity){
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }
    /**
     * Joins RootPath to the external storage path with a "/": "maps" gives "<storage>/maps". If
     * the storage directory is null, the result is an empty string.
     */
    public  static  String getRootPath(String RootPath){
        File file = Environment.getExternalStorageDirectory();

        String strRootPath="";
        if(file!=null){
            strRootPath=file.getAbsolutePath();
            strRootPath+="/"+ RootPath;
        }
        return strRootPath;
    }
    /**
     * Each nested directory is copied in its own recursive call with its own try, so a listing
     * error stops only that branch. Files keep their asset-relative path under _DstDirPath, and
     * strMap renames them by bare file name. Whether an entry is a folder is guessed by IsDir from
     * its name alone.
     */
    public static void CopyAllFile(AssetManager _AssetManager,String _RootDir,String _DstDirPath,Map<String,String> strMap){
        try {
            String[] listFile = _AssetManager.list(_RootDir);

            for( int i=0;i<listFile.length;i++){
                if(IsDir(listFile[i])){
                    CopyAllFile(_AssetManager,	_RootDir+"/"+listFile[i], _DstDirPath,strMap);
                }else{
                    Log.v("Assets:", _RootDir+"/"+listFile[i]);
                    createFile(_AssetManager,_DstDirPath, _RootDir+"/"+listFile[i],strMap);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a path that does not exist; otherwise a regular file goes to deleteFile
     * and anything else to deleteDirectory.
     */
    public static boolean DeleteFolder(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }
    /**
     * "/a/b.txt" gives "b.txt". With no "/", lastIndexOf gives -1 and the increment makes it 0, so
     * the whole string is returned. A trailing "/" gives "".
     */
    public static String GetFileName( String filePath)
    {
        int pos = filePath.lastIndexOf("/");
        pos++;
        String strFileName = filePath.substring( pos, filePath.length());
        return strFileName;
    }
    /**
     * Only the last dot counts: "x.tar.gz" gives "x.tar" and ".hidden" gives "".
     */
    public static String GetFileNameNoExt( String filePath)
    {
        String fileName=GetFileName(filePath);
        int  pos=fileName.lastIndexOf(".");
        if (-1 == pos) {
            return fileName;
        }
        String noExtName = fileName.substring(0, pos);
        return noExtName;
    }


    /**
     * A null path gives false; any existing file or directory gives true.
     */
    public  static boolean IsFileExsit( String filePath) {
        boolean bRet = false;

        if (filePath != null) {
            File objFile = new File(filePath);

            if (objFile != null) {
                if (objFile.exists()) {
                    bRet = true;
                }

            }
        }
        return  bRet;
    }
    /**
     * Puts pre in front of the last path segment: ("/sd/x/img.png", "tmp_") gives
     * "/sd/x/tmp_img.png". With no "/" the folder part is empty, so "img.png" gives
     * "/tmp_img.png". The file is not created.
     */
    public static  String CreateTempFile(String filePath,String pre){
        int nPos;
        int nPos0;
        String tempRootPath;
        String tempTitleName;

        nPos = filePath.lastIndexOf("/");
        nPos0 = nPos;
        nPos0++;
        tempRootPath = filePath.substring(0, (nPos0 - 1 == -1) ? 0 : (nPos0-1));
        tempTitleName = filePath.substring(nPos0,filePath.length());
        String strNewPath = tempRootPath + "/" + pre + tempTitleName;
        return strNewPath;
    }
    public static String unCapsFileExt(String filePath)
    {
        int   	nPos;
        int   	nPos0;

        String 	tempRootPathName;
        String 	tempFileExt;
        String 	strPath = filePath;

        // Only the text after the last dot is lowercased: "/A/B.JPG" gives "/A/B.jpg". A path
        // with no dot is returned as it is.
        nPos = strPath.lastIndexOf(".");
        if (-1 == nPos) {
            return strPath;
        }

        nPos0 = nPos;
        nPos0++;
        tempRootPathName = strPath.substring(0, (nPos0-1 == -1) ? 0 : (nPos0-1));
        tempFileExt = strPath.substring(nPos0, strPath.length());
        strPath = tempRootPathName + "." + tempFileExt.toLowerCase();
        return strPath;
    }
    public static boolean IsFileNet(String filePath){
        // Matches a leading "http", so "https" URLs also count.
        return filePath.startsWith("http");
    }

    /**
     * File drops a trailing separator, so this is true for an existing plain file too, not only a
     * directory.
     */
    public static boolean IsDirExist(String dir) {
        boolean bRet = false;
        File objFile = new File(dir + File.separator);
        if (objFile != null) {
            if (objFile.exists()) {
                bRet = true;
            }
        }
        return bRet;
    }

    public static boolean IsDirExistFiles(String dir) {
        boolean bRet = false;
        File objFile = new File(dir + File.separator);
        if (objFile != null) {
            if (objFile.exists()) {
                String[] filelist = objFile.list();
                // Any entry counts, including hidden files and subdirectories. A regular file has
                // no list.
                if (filelist != null && filelist.length > 0) {
                    bRet = true;
                }
            }
        }
        return bRet;
    }

    /**
     * Overwrites filePath with the rest of ins in 1 KB chunks. ins is left open for the caller to
     * close, and errors are only printed. A copy that fails is deleted, so a later copy writes it
     * again.
     */
    public static void WriteFile(String filePath, InputStream ins) {
        File file = new File(filePath);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            int count = 0;
            byte[] sfbuf = new byte[1024];
            while ((count = ins.read(sfbuf)) > 0) {
                fos.write(sfbuf, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * The whole image is decoded at full size. Without a Context the bitmap is set on the calling
     * thread. The stream is closed whether or not decoding gave a bitmap.
     */
    public static void updateImageViewFromPath(final ImageView img,String path,final Context ct) {
        try {
            if (IsFileExsit(path)) {
                FileInputStream in = new FileInputStream(new File(path));
                if (in != null) {
                    final Bitmap bmp = BitmapFactory.decodeStream(in);
                    if (bmp != null){

                        if (ct != null)// 有Context时通过主线程Handler设置图片，可在子线程中调用
                        {
                            Handler handler = new Handler(ct.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    img.setImageBitmap(bmp);
                                }
                            });
                        } else {
                            img.setImageBitmap(bmp);
                        }
                    }

                    in.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Non-success HTTP responses make getInputStream throw, which also ends in null. An empty body
     * with no announced length gives a zero-length array, not null.
     */
    public static byte[] LoadHttpUrl(String url) {
        // On any failure null is returned, so a truncated body can't pass for a complete one.
        byte[] returnBuffer = new byte[0];
        HttpURLConnection conn = null;
        try {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            // One 1 MB buffer serves every read; only the count bytes of each read are kept.
            byte readbuffer[] = new byte[1024 * 1024];
            boolean isLoop = true;
            while (isLoop) {
                int count = is.read(readbuffer);
                if (count < 0) {
                    isLoop = false;
                    break;
                }
                // Each chunk builds a new array holding all the bytes so far: reads of 3000 and
                // then 2000 bytes give arrays of 3000 and then 5000.
                byte tempBuffer[] = new byte[returnBuffer.length + count];
                System.arraycopy(returnBuffer, 0, tempBuffer, 0,
                        returnBuffer.length);
                System.arraycopy(readbuffer, 0, tempBuffer, returnBuffer.length,
                        count);
                returnBuffer = tempBuffer;
            }
            is.close();
            // A body shorter than its announced length was cut off.
            if (conn.getContentLength() > returnBuffer.length) {
                throw new IOException("body cut off at " + returnBuffer.length + " bytes");
            }

        } catch (Exception e) {
            Log.v("FSUtil", "LoadHttpUrl", e);
            returnBuffer = null;
        } finally {
            // Disconnecting also releases a stream left open by a failed read.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return returnBuffer;
    }

    /**
     * Folders are made one level at a time, so each parent exists before its child. The first
     * segment is only used as the starting point and is never created; for "/data/x/y" it is
     * empty, and File resolves the next segment against the root, giving "/data", then "/data/x",
     * then "/data/x/y". mkdir failures are ignored.
     */
    public static void CreateDir(String path) {
        String[] strArray = path.split("/");
        int l = (strArray == null) ? 0 : strArray.length;
        if (l >= 1) {
            int j = 1;
            File dir = new File(strArray[0]);
            for (j = 1; j < l; j++) {
                dir = new File(dir, strArray[j]);
                if (!dir.exists()) {
                    dir.mkdir();
                }
            }
        }
    }

    /**
     * Works like CreateDir, except that the last segment is created as an empty file. split drops
     * trailing empty strings, so "a/b/" makes b a file. An existing last entry is left untouched,
     * whatever it is.
     */
    public static void CreateFile(String filePath) {
        String[] strArray = filePath.split("/");
        int l = (strArray == null) ? 0 : strArray.length;
        if (l >= 1) {
            int j = 1;
            File dir = new File(strArray[0]);
            for (j = 1; j < l; j++) {
                dir = new File(dir, strArray[j]);
                if (!dir.exists()) {
                    if (j == l - 1) {
                        try {
                            dir.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dir.mkdir();
                    }
                }
            }
        }
    }

    /**
     * The base is app-private cache storage when external storage is not mounted, and the external
     * storage root otherwise.
     */
    public static String genCacheDir(String cacheRelPath, Context context) {
        File dir;
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            dir = context.getCacheDir();
        } else {
            dir = Environment.getExternalStorageDirectory();
        }
        String cachePath = dir.getAbsolutePath();

        int i = 0;
        String[] strArray = cacheRelPath.split("/");
        int l = (strArray == null) ? 0 : strArray.length;

        // Stops at the first segment that does not appear anywhere in the base path text. Example:
        // base "/sdcard" and "sdcard/app/img" skip "sdcard" and stop at "app", so i is 1.
        for (i = 0; i < l; i++) {
            int j = cachePath.indexOf(strArray[i]);
            if (-1 == j) {
                break;
            }
        }
        // Every segment from i onward is created under the base, even ones that also occur in it.
        // If all segments were found, nothing is created and the base path itself is returned.
        for (int j = i; j < l; j++) {
            dir = new File(dir, strArray[j]);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir.getAbsolutePath();
    }

    // 名称中既无扩展名也无缓存前缀的视为目录
    private static boolean IsDir(String FileName) {
        int nPos1 = -1;
        int	nPos2 =-1;
        nPos1 = FileName.lastIndexOf(".");
        nPos2 = FileName.indexOf(CACHE_FILENAME_PREFIX);
        if (-1 == nPos1 && -1 == nPos2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * CopyAllFile always passes a path that contains "/". Example: "web/img/a.png" and a map of
     * "a.png" to "b.png" write "<dst>/web/img/b.png". The rename applies only to the file name,
     * never to the folders.
     */
    private static void createFile(	AssetManager	_AssetManager,String DstDirPath ,String FileName,Map<String,String> strMap){
        int nPos;

        nPos = FileName.lastIndexOf("/");
        if (-1==nPos) nPos = 0;

        String DstFileName=FileName;
        if (-1!=nPos) DstFileName = FileName.substring(nPos + 1, FileName.length());
        Log.d("DFSD", DstFileName);
        if(strMap!=null && strMap.containsKey(DstFileName)){
            DstFileName=strMap.get(DstFileName);
            Log.d("DFSD11", DstFileName);
        }

        String DirPath=DstDirPath + "/" + FileName.substring(0,nPos);
        String filePath= DirPath+ "/" + DstFileName;


        try{
            File dir = new File(DirPath);
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    System.out.println("mk dir");
                }
            }
            File file=new File(filePath);

            // An existing target is never overwritten, so rerunning the copy keeps earlier or
            // edited files.
            if(null!=file && file.exists()){

            }else{
                InputStream ins=_AssetManager.open(FileName);
                WriteFile(filePath, ins);
                // WriteFile leaves the stream open, so it is closed here. If open throws, nothing
                // is written and the error is printed.
                ins.close();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only regular files are removed; a directory or a missing path gives false.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
    /**
     * Depth first: children are removed before their parent. The first failed child stops the walk
     * and returns false, leaving what was already deleted gone and the rest in place.
     */
    private static boolean deleteDirectory(String filePath) {
        boolean flag=false;

        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }

        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return flag;
        }

        flag = true;
        File[] files = dirFile.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        // The directory itself is deleted only after every child went, since delete fails on a
        // folder that is not empty.
        if (!flag) {
            return false;
        }

        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

}
