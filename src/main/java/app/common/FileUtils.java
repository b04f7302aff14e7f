/*
 * File helpers: reading and writing whole text files, creating a file or directory by first
 * removing whatever other kind of entry holds the path, recursive deletion, and picking an
 * external app directory with an internal fallback. Most methods catch I/O errors, print the stack
 * trace and report failure as false or null instead of throwing. createFileIfAbsent and writeBytes
 * can still throw IOException, and so can writeTextFile through its createFileIfAbsent call.
 */
package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;

/**
 * 文件工具类，用于进行文件操作
 */
public class FileUtils {


    public static boolean isExternalStorageMounted() {
        try {
            // Any exception while reading the storage state is treated as not mounted.
            return String.valueOf(Environment.MEDIA_MOUNTED).equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除目录及子目录
     *
     * @param fileOrDir 要删除的文件
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(File fileOrDir) {
        // A null or missing path counts as already deleted. Children are deleted first and their
        // results are ignored, so only the final delete of the top entry decides the return value.
        if (fileOrDir == null || !fileOrDir.exists()) {
            return true;
        }
        if (fileOrDir.isDirectory()) {
            File[] children = fileOrDir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
            // Before deletion the entry is renamed to its absolute path with the current
            // millisecond time appended, e.g. /data/x becomes /data/x followed by those digits.
            // The renamed path is the one deleted.
            File to = new File(fileOrDir.getAbsolutePath() + System.currentTimeMillis());
            fileOrDir.renameTo(to);
            return to.delete();
        } else {
            File to = new File(fileOrDir.getAbsolutePath() + System.currentTimeMillis());
            fileOrDir.renameTo(to);
            return to.delete();
        }
    }

    /**
     * 创建指定路径的文件，如果文件不存在，先确保所在文件夹存在；如果该路径不是文件，就删除后重新创建，返回文件实例
     *
     * @param filePath 文件路径
     * @return 文件实例
     */
    public static File createFileIfAbsent(String filePath) throws IOException {
        File file = new File(filePath);

        // The parent directory is prepared only when nothing exists yet at the path.
        if (!file.exists()) {
            ensureDirectory(file.getParent());
        }

        // Anything at the path that is not a regular file, including nothing at all, is deleted
        // and replaced by a new empty file. An existing regular file keeps its contents.
        if (!file.isFile()) {
            file.delete();
            file.createNewFile();
        }

        return file;
    }

    /**
     * 确保指定路径存在一个文件夹。如果该路径不存在，就创建，如果已经存在，但不是文件目录，那么删除该文件，然后创建一个目录
     *
     * @param directoryPath 目录路径
     * @return 文件实例，目录文件
     */
    public static File ensureDirectory(String directoryPath) {
        File dir = new File(directoryPath);

        // mkdirs also creates missing ancestors. A regular file already at the path is removed
        // through deleteRecursively before the directory is made. The same File is returned
        // whatever mkdirs reports.
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!dir.isDirectory()) {
            deleteRecursively(dir);
            dir.mkdirs();
        }

        return dir;
    }

    public static File getExternalDir(Context context, String type) {
        File dir = null;
        try {
            dir = context.getExternalFilesDir(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback applies when getExternalFilesDir throws or returns null. It uses the usual
        // Android/data/<package>/files/<type> layout under the external storage root.
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files/" + type);
        }
        // If the directory is still missing or not writable after the create attempt, the app's
        // private internal directory for the same type is used instead.
        ensureDirectory(dir.getAbsolutePath());
        if (!dir.exists() || !dir.canWrite()) {
            return getInternalDir(context, type);
        }
        return dir;
    }

    public static File getInternalDir(Context context, String type) {
        // Android creates this directory if needed and names it with an app_ prefix.
        return context.getDir(type, Context.MODE_PRIVATE);
    }

    /**
     * 将Reader中的内容全部读取出来
     */
    public static String readAll(Reader reader) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined with a single \n, so \r\n endings are normalised and a trailing
            // newline is dropped; e.g. "a\nb\n" reads back as "a\nb".
            while ((line = bufferedReader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(line);
            }
            // The finally block closes the BufferedReader, which also closes the wrapped reader.
            // Empty input gives an empty string; an IOException gives null.
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 读取文本文件的所有文本
     */
    public static String readTextFile(String path) {
        File file = new File(path);
        String text = null;
        // Returns null when the path is missing, is a directory, cannot be opened or cannot be
        // read. readAll has already closed the reader, so the close in finally is a second close.
        if (file.exists() && file.isFile()) {
            FileReader reader = null;
            try {
                reader = new FileReader(file);
                text = readAll(reader);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return text;
    }

    /**
     * Writes the text to file
     */
    public static void writeBytes(byte[] bytes, String path) throws IOException {
        // Creates the parent directory, then overwrites the file with the bytes. Write errors
        // propagate, and try-with-resources closes the stream.
        ensureDirectory(new File(path).getParent());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            out.write(bytes);
        }
    }

    /**
     * FileWriter replaces any existing content using the platform default charset. An IOException
     * while writing is printed and gives false.
     */
    public static boolean writeTextFile(String path, String content) throws IOException {
        File file = createFileIfAbsent(path);
        FileWriter fileWriter = null;

        try {
            fileWriter = new FileWriter(file);
            fileWriter.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }

        return false;
    }
}
