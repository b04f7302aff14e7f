/*
 * Carries album figures: a file list, a count, a total size, free and total space, a light
 * version, an action code and a file path. fillAttrs fills list, count, size and freeSpace from
 * the local file system. filterList then narrows that filled list by the names found at another
 * path. The whole object is reported under type code 2.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ListFilter;

public class Album extends BaseProtocol {

    /**
     * Starts as DEL_IMG (0); REQUEST_HOLIDAY_IMG (1) is the other named value.
     */
    private int actionCode = DEL_IMG;
    private int count;
    private double size;

    private String filePath;
    private List<FileHead> list;

    public static final int DEL_IMG = 0;
    public static final int REQUEST_HOLIDAY_IMG = 1;//请求节假日的图片
    private long freeSpace;//剩余空间
    private long totalSpace;//总空间
    private String lightVersion;

    /**
     * Returns the entry names of a directory, or the single name of a plain file. A missing path
     * gives an empty list, and a directory that cannot be listed is treated as empty.
     */
    private List<String> getFileNames(String path) {
        List<String> nameList = new ArrayList<>();
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                files = new File[0];
            }
            for (File f : files) {
                nameList.add(f.getName());
            }
        } else if (file.exists()) {
            nameList.add(file.getName());
        }
        return nameList;
    }

    /**
     * Resets list, count and size before scanning, so repeated calls do not accumulate. A
     * directory with entries of 10, 20 and 30 bytes gives count 3 and size 60.0; a single file
     * gives count 1; a missing path leaves both at 0. totalSpace is not touched.
     */
    public void fillAttrs(String path) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        count = 0;
        size = 0;
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                files = new File[0];
            }
            count = files.length;
            for (File f : files) {
                FileHead head = new FileHead();
                head.setName(f.getName());
                head.setSize(f.length());
                list.add(head);
                size += head.getSize();
            }
        } else if (file.exists()) {
            FileHead head = new FileHead();
            head.setName(file.getName());
            head.setSize(file.length());
            list.add(head);
            count = 1;
            size = head.getSize();
        }
        // Free space is read from the external storage directory, not from the scanned path.
        freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
    }

    /**
     * With include true, keeps the list entries whose name exists at path; with include false,
     * keeps those whose name does not. For entries a.jpg and b.jpg and a path holding only a.jpg,
     * true yields a.jpg and false yields b.jpg.
     */
    public List<FileHead> filterList(String path, final boolean include){
        final List<String> filteredList = getFileNames(path);
        return ListFilter.filter(list, new ListFilter.ItemFilter<FileHead>() {
            @Override
            public boolean matches(FileHead item) {
                return include ? filteredList.contains(item.getName()) : !filteredList.contains(item.getName());
            }
        });
    }

    public int getActionCode() {
        return actionCode;
    }


    public int getCount() {
        return count;
    }

    /**
     * An unset path comes back as an empty string, never null.
     */
    public String getFilePathName() {
        return filePath == null ? "" : filePath;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public String getLightVersion() {
        return lightVersion;
    }

    public List<FileHead> getList() {
        return list;
    }

    public double getSize() {
        return size;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setLightVersion(String lightVersion) {
        this.lightVersion = lightVersion;
    }

    public void setList(List<FileHead> list) {
        this.list = list;
    }

    /**
     * Takes a long, which is widened into the double field.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public String toString() {
        return "AlbumAttrs{count=" + count + ", size=" + size + ", list=" + list + ", freeSpace=" + freeSpace + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 2;
    }

}
