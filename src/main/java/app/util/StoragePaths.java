package app.util;

import android.os.Environment;
import android.text.TextUtils;

import cc.popin.aladdin.assistant.AladdinScreenApp;

import java.io.File;

public class StoragePaths {
    private static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * These paths are built during class loading, so AladdinScreenApp.getInstance() must already be usable
     * when this class is first touched.
     */
    public static final String cacheRootDir=AladdinScreenApp.getInstance().getCacheDir()+ File.separator+"aladdin"+File.separator;
    public static final String albumDir  = cacheRootDir+"album"+File.separator;
    private static final String bigImgDir=cacheRootDir+"bigimg"+File.separator;
    /**
     * Unlike the other directories, this one has no trailing separator.
     */
    public static final String holidayDir=cacheRootDir+"holiday";

    /**
     * 通过子目录获取完全路径
     */
    public static String getSubDir(String subDir){
        // A null or empty subDir falls back to the album directory. Any other value gets a
        // trailing separator.
        if(TextUtils.isEmpty(subDir)){
            return albumDir;
        }else{
            return cacheRootDir+subDir+ File.separator;
        }
    }
}
