package app.util;

import java.io.File;

/**
 * File helpers of the birthday screens.
 */
public class FileUtil {

    /** Creates the directory and its missing parents; an existing directory is left as it is. */
    public static boolean createDirs(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }
}
