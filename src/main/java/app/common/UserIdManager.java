/*
 * Provides a per-install user id as a 36-character random UUID string. The id is cached in memory
 * and persisted in three places: a SharedPreferences file named uid, a .user file in the directory
 * from FileUtils.getExternalDir, and a hidden file at the external storage root. getUserId looks
 * in memory, then preferences, then the files, and copies a value found in the files back into
 * preferences. A new UUID is made only when none of them holds a 36-character value. The method is
 * synchronized, so concurrent first calls in one process end with the same id.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class UserIdManager {

    /**
     * Set after a lookup finishes; a null or empty value makes the next call repeat the lookup.
     */
    private static String cachedUserId;

    public static final String uidFileSuffix = File.separator + "._u_i_d_f_k";

    private static String readPrefString(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("uid", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }

    public static synchronized String getUserId(Context context) {
        try {
            if (!TextUtils.isEmpty(cachedUserId)) {
                return cachedUserId;
            }
            String uid = readPrefString(context, "user_id", null);
            // 36 is the length of the standard UUID text form (32 hex digits and four hyphens). A
            // preference value of any other length is treated as missing.
            if (TextUtils.isEmpty(uid) || uid.length() != 36) {
                uid = readUserIdFromFiles(context);
                if (!TextUtils.isEmpty(uid) && uid.length() == 36) {
                    savePrefString(context, "user_id", uid);
                } else {
                    // A new UUID is stored in preferences and in both files before it is returned.
                    String newUid = UUID.randomUUID().toString();
                    String result = null;
                    if (!TextUtils.isEmpty(newUid)) {
                        if (newUid.length() == 36) {
                            savePrefString(context, "user_id", newUid);
                            saveUserIdToFiles(context, newUid);
                            result = newUid;
                        }
                    } else {
                        result = uid;
                    }
                    uid = result;
                }
            }
            cachedUserId = uid;
            // A null uid is returned as an empty string. Any exception, e.g. from a null Context,
            // also gives an empty string and leaves the cache unchanged.
            return uid == null ? "" : uid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String readUserIdFromFiles(Context context) {
        // The storage-root file is read only when the app-directory .user file gives null and
        // external storage is mounted. readAll drops a trailing newline, so a saved id still reads
        // back as 36 characters.
        String uid = FileUtils.readTextFile(FileUtils.getExternalDir(context, "/") + "/.user");
        if (uid == null && FileUtils.isExternalStorageMounted()) {
            uid = FileUtils.readTextFile(Environment.getExternalStorageDirectory().getAbsolutePath() + uidFileSuffix);
        }
        return uid;
    }

    private static void savePrefString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("uid", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }

    private static void saveUserIdToFiles(Context context, String uid) {
        try {
            // Both writes share one try, so a failure on the first write skips the second.
            FileUtils.writeTextFile(FileUtils.getExternalDir(context, "/") + "/.user", uid);
            FileUtils.writeTextFile(Environment.getExternalStorageDirectory().getAbsolutePath() + uidFileSuffix, uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
